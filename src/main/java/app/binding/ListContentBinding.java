/*
 * Abstract data-binding base for a screen built around a RecyclerView. It keeps an enabled flag
 * and a ListClickListener item, each set through an abstract setter, and exposes the list view
 * that the subclass constructor passes in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import handlers.ListClickListener;

abstract public class ListContentBinding extends ViewDataBinding {
    protected boolean enabled;

    public abstract void setEnabled(boolean Enabled);

    protected ListClickListener item;

    public abstract void setItem(ListClickListener Item);

    public final RecyclerView list;

    /**
     * This constructor is used in the auto generated databinding classes.
     */
    protected ListContentBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView List) {
        super(bindingComponent, root, localFieldCount);
        this.list = List;
    }
}
