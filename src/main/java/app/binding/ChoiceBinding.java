/*
 * Abstract data binding for one choice row, holding an AlignmentItem and a selected flag whose
 * setters subclasses implement to refresh the bound views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AlignmentItem;

public abstract class ChoiceBinding extends ViewDataBinding {
    protected AlignmentItem choice;
    protected boolean selected;

    protected ChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setChoice(AlignmentItem item);

    public abstract void setSelected(boolean isSelected);
}
