/*
 * Base for a subscription binding that holds a VideoItem, an ItemListPresenter handler and a
 * loading flag, each stored by a setter that a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listener.ItemListPresenter;

import videolist.VideoItem;

public abstract class SubscriptionBaseBinding extends ViewDataBinding {
  protected VideoItem data;

  protected ItemListPresenter handler;

  protected boolean loading;

  protected SubscriptionBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setHandler(ItemListPresenter handler);

  public abstract void setLoading(boolean loading);

  public abstract void setData(VideoItem data);
}
