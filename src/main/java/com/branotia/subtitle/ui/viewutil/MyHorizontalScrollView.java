/*
 * Horizontal scroll view whose user scrolling can be switched off and which reports each scroll
 * change to one optional listener. While disabled it refuses the down event and never intercepts
 * touches, so gestures go to child views instead of scrolling it. Scroll calls made from code are
 * not gated by the flag, and the listener hears those changes too.
 */
package com.branotia.subtitle.ui.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class MyHorizontalScrollView extends HorizontalScrollView {
    private OnScrollChangedListener mOnScrollChangedListener;
    /**
     * Scrolling is enabled until setScrollingEnabled(false) is called.
     */
    private boolean isScrollable = true;

    public interface OnScrollChangedListener {
        void onScrolled(HorizontalScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // With scrolling disabled only the down event is refused.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Later events of a gesture still reach the superclass.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning false for the down event means the view does not receive the rest of that
            // gesture.
            return this.isScrollable && super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of short-circuiting, the superclass intercept logic runs only while scrolling is
        // enabled.
        if (!this.isScrollable || !super.onInterceptTouchEvent(ev)) {
            return false;
        }
        return true;
    }

    public final void setScrollingEnabled(boolean isScrollable) {
        this.isScrollable = isScrollable;
    }

    public final void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        OnScrollChangedListener onScrollChangedListener = this.mOnScrollChangedListener;
        if (onScrollChangedListener != null) {
            // Passes this view with the new and old scroll offsets as given to onScrollChanged.
            onScrollChangedListener.onScrolled(this, l, t, oldl, oldt);
        }
    }
}
