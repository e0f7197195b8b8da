/*
 * Declares a binding with no views of its own and one ItemPresenter variable, which is set through
 * an abstract setItem that a subclass implements.
 */
package app.binding;

import presenter.ItemPresenter;

public abstract class SimpleBaseBinding extends androidx.databinding.ViewDataBinding {

    protected ItemPresenter item;
    protected SimpleBaseBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }

    public abstract void setItem(ItemPresenter Item);
}
