/*
 * Abstract data-binding base for a font item. It holds a FontEntry item and an enabled flag, each
 * filled through an abstract setter that subclasses implement, and hands construction arguments to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import font.FontEntry;

abstract public class ItemBaseBinding extends ViewDataBinding {
    protected FontEntry item;

    public abstract void setItem(FontEntry Item);

    protected boolean enabled;

    public abstract void setEnabled(boolean Enabled);

    /**
     * This constructor is used in the auto generated databinding classes.
     */
    protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
