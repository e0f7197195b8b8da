/*
 * Base type for an image row binding. It exposes textView and imageView and keeps a
 * ConfirmClickListener, which ImageItemBinding stores through setItem and calls on click.
 */
package app.binding;

import listener.ConfirmClickListener;

public abstract class ImageItemBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written by setItem and read only when a click arrives.
     */
    protected ConfirmClickListener presenter;
    // views
    public final android.widget.TextView textView;

    public final com.branotia.subtitle.ui.viewutil.FitWidthImageView imageView;
    protected ImageItemBaseBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView textView
        , com.branotia.subtitle.ui.viewutil.FitWidthImageView imageView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }

    public abstract void setItem(ConfirmClickListener Item);
}
