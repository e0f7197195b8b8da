// Stand-in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView, not served): a plain
// View so layouts and bindings that hold one inflate and compile.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;

public class AVLoadingIndicatorView extends android.view.View {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
