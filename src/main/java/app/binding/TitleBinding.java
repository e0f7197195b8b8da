/*
 * Base for a title header binding that exposes the title TextView and holds a ConfirmClickListener
 * presenter, which the subclass binds through setPresenter and calls when clicked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listeners.ConfirmClickListener;

public abstract class TitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected ConfirmClickListener mPresenter;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setPresenter(@Nullable ConfirmClickListener presenter);
}
