/*
 * Abstract data-binding base that exposes a layout's EditText and title TextView as public fields
 * and holds a ConfirmClickListener presenter. Subclasses supply setPresenter; EditorBinding does
 * so by storing the listener and scheduling a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import listeners.ConfirmClickListener;

public abstract class BaseEditorBinding extends ViewDataBinding {
    public final EditText editText;
    public final TextView titleView;
    protected ConfirmClickListener presenter;

    protected BaseEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.titleView = titleView;
    }

  public abstract void setPresenter(ConfirmClickListener presenter);

}
