/*
 * Abstract data-binding base that exposes a layout's RecyclerView as a public field and holds an
 * ItemListPresenter and an enabled flag. It declares setItems, which takes the presenter, and
 * setBusy, which takes a boolean, for subclasses to implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ItemListPresenter;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected ItemListPresenter presenter;
    protected boolean enabled;

    protected BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

  public abstract void setItems(ItemListPresenter presenter);
  public abstract void setBusy(boolean enabled);

}
