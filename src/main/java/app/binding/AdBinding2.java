/*
 * Abstract data-binding base for an ad layout: it keeps the TemplateView passed in by a subclass
 * constructor and declares setters for an AdActions listener and a visibility flag, which a
 * concrete binding implements.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.handler.AdActions;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class AdBinding2 extends ViewDataBinding {
    public final TemplateView adView;
    protected AdActions listener;
    protected boolean visible;

    public abstract void setListener(AdActions AdActions);

    public abstract void setVisible(boolean z);

    protected AdBinding2(Object _bindingComponent, View _root, int _localFieldCount, TemplateView adView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView2;
    }
}
