/*
 * Abstract binding base for a dialog layout that exposes its Button and EditText views and holds a
 * DialogActions listener, which a concrete subclass stores through setListener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.handler.DialogActions;

public abstract class DialogBinding extends ViewDataBinding {
    public final Button button;
    public final EditText input;
    protected DialogActions listener;

    public abstract void setListener(DialogActions DialogActions);

    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button2, EditText input2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button2;
        this.input = input2;
    }
}
