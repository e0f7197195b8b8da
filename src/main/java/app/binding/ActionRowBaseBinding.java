/*
 * Abstract data-binding base for an action row: it holds the ConfirmClickListener item that
 * subclasses route clicks to, and exposes five TextViews that a subclass constructor supplies
 * once. Subclasses implement setItem to store the listener and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import listeners.ConfirmClickListener;

abstract public class ActionRowBaseBinding extends ViewDataBinding {
    /**
     * Subclasses read this at click time rather than copying it into views, so it is null until
     * setItem runs.
     */
    protected ConfirmClickListener item;

    public abstract void setItem(ConfirmClickListener Item);

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView leftView;
    public final TextView rightView;
    public final TextView footerView;

    /**
     * This constructor is used in the auto generated databinding classes.
     */
    protected ActionRowBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView TitleView
            , android.widget.TextView SubtitleView, android.widget.TextView LeftView, android.widget.TextView RightView
            , android.widget.TextView FooterView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = TitleView;
        this.subtitleView = SubtitleView;
        this.leftView = LeftView;
        this.rightView = RightView;
        this.footerView = FooterView;
    }
}
