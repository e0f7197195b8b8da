/*
 * Abstract data binding that carries an item's int index and an ItemClickAction model, leaving
 * both setters for subclasses to implement and rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.ItemClickAction;

public abstract class IndexedBinding extends ViewDataBinding {
    protected int index;
    protected ItemClickAction model;

    protected IndexedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(ItemClickAction model);

    public abstract void setIndex(int index);
}
