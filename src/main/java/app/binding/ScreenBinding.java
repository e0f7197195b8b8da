/*
 * Abstract base holding a ConfirmClickListener model and a name for a subclass's setters to store
 * and bind; it declares no views of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listeners.ConfirmClickListener;

public abstract class ScreenBinding extends ViewDataBinding  {

    // variables
    protected ConfirmClickListener mModel;
    protected String mName;

    protected ScreenBinding(Object bindingComponent, View root, int localFieldCount
) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setModel(ConfirmClickListener Model);

    public abstract void setName(String Name);

}
