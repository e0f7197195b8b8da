/*
 * Abstract binding for a text row with a title and confirm/cancel callbacks; subclasses implement
 * the two setters that store these values and schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listeners.ConfirmClickListener;

public abstract class ItemTextBinding extends ViewDataBinding {
    protected ConfirmClickListener callbacks;

    protected String title;

    public abstract void setCallbacks(ConfirmClickListener confirmClickListener);

    public abstract void setTitle(String str);

    protected ItemTextBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
