/*
 * Abstract binding base holding an ItemViewState item, which a concrete subclass stores and binds
 * to its views in its implementation of setItem.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Effect.ItemViewState;

public abstract class ItemListBinding extends ViewDataBinding {
    protected ItemViewState item;

    public abstract void setItem(ItemViewState ItemViewState);

    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
