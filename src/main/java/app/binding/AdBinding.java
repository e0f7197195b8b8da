/*
 * Holds the typed views and bound variables for a layout with an ad template, a container and two
 * text views. The four views are fixed at construction. The enabled, title and presenter values
 * are set through abstract setters that a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import app.presenter.ColorEffectPresenter;

public abstract class AdBinding extends ViewDataBinding {
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView body;

  /**
   * Read back by isEnabled. It stays false, the Java default, until a subclass assigns it.
   */
  protected boolean mEnabled;

  protected String mTitle;

  protected ColorEffectPresenter mPresenter;

  protected AdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView adView, LinearLayout container, TextView headline, TextView body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.container = container;
    this.headline = headline;
    this.body = body;
  }

  public abstract void setEnabled(boolean enabled);

  public boolean isEnabled() {
    return mEnabled;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setPresenter(@Nullable ColorEffectPresenter presenter);
}
