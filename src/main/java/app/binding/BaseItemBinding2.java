/*
 * Abstract binding base holding an Effect view model in a protected field, which subclasses set
 * through their setViewModel implementation.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Effect;

public abstract class BaseItemBinding2 extends ViewDataBinding {

    protected Effect viewModel;

    protected BaseItemBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);}

    public abstract void setViewModel(Effect viewModel);

}
