/*
 * Base for a list item binding that exposes its container LinearLayout and holds checked, selected
 * and item state. The checked and item values come in through abstract setters, and both booleans
 * start false until assigned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.IconLabel;

public abstract class SwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected boolean mChecked;

  protected boolean mSelected;

  protected IconLabel mItem;

  protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setChecked(boolean checked);

  public abstract void setItem(@Nullable IconLabel item);
}
