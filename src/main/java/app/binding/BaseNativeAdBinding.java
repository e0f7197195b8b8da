/*
 * Abstract data-binding base for a layout with an icon ImageView and a TemplateView ad view. It
 * holds an Announcement post, a NativeAdCallback and a visible flag. NativeTemplateBinding
 * implements the three setters by storing the value, marking a dirty bit and requesting a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.Announcement;
import listener.NativeAdCallback;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class BaseNativeAdBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TemplateView adView;
    protected Announcement post;
    protected NativeAdCallback callback;
    protected boolean visible;

    protected BaseNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TemplateView adView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.adView = adView;
    }

  public abstract void setPost(Announcement post);
  public abstract void setCallback(NativeAdCallback callback);
  public abstract void setVisible(boolean visible);

}
