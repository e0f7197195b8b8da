/*
 * Base for a list screen binding that carries a subtitle and a presenter for its subclass to bind;
 * the RecyclerView handed to the constructor is not stored here.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import presenter.ColorEffectPresenter;

public abstract class ColorEffectListBinding extends ViewDataBinding {
  protected String mSubtitle;

  protected ColorEffectPresenter mPresenter;

  protected ColorEffectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvColorEffect) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
