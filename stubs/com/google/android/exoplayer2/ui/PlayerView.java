// Stand-in for com.google.android.exoplayer2.ui.PlayerView (ExoPlayer 2 UI, not served): a plain
// FrameLayout so layouts and bindings that hold one inflate and compile.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

public class PlayerView extends android.widget.FrameLayout {
    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
