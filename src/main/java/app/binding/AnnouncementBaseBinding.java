/*
 * Base for the announcement screen binding: it exposes the screen's image, list and
 * pull-to-refresh views, and holds the handler and refreshing values that a subclass stores in its
 * setters and reads when binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listener.NativeAdCallback;

public abstract class AnnouncementBaseBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  protected NativeAdCallback listener;

  /**
   * Set through setRefreshing; the subclass decides which views this flag shows or hides.
   */
  protected boolean refreshing;

  protected AnnouncementBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setHandler(NativeAdCallback listener);

  public abstract void setRefreshing(boolean refreshing);
}
