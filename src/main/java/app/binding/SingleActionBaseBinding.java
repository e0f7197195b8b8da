/*
 * Abstract data-binding base for an action layout. It holds the ConfirmClickListener item that
 * subclasses implement setItem for, and hands construction arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listeners.ConfirmClickListener;

abstract public class SingleActionBaseBinding extends ViewDataBinding {
    protected ConfirmClickListener item;

    public abstract void setItem(ConfirmClickListener Item);

    /**
     * This constructor is used in the auto generated databinding classes.
     */
    protected SingleActionBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
