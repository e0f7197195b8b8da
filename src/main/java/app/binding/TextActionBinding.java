/*
 * Abstract binding base exposing a TextView and holding a ConfirmClickListener that a concrete
 * subclass stores through setListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import listeners.ConfirmClickListener;

public abstract class TextActionBinding extends ViewDataBinding {
    protected ConfirmClickListener listener;
    /**
     * Final, so the view taken from the layout stays fixed for the binding's life.
     */
    public final TextView text;

    public abstract void setListener(ConfirmClickListener ConfirmClickListener);

    protected TextActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text2;
    }
}
