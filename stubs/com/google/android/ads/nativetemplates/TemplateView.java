// Stand-in for com.google.android.ads.nativetemplates.TemplateView (AdMob native templates, not served): a plain
// FrameLayout so layouts and bindings that hold one inflate and compile.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;

public class TemplateView extends android.widget.FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
