/*
 * Abstract binding base holding an Announcement item; ItemDetailBinding implements setItem to
 * store it and schedule a rebind of its views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Announcement;

public abstract class BaseItemBinding extends ViewDataBinding {
    protected Announcement item;

    public abstract void setItem(Announcement Announcement);

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
