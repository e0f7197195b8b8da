/*
 * Abstract binding base holding a BillingListener; LoginActionBinding implements setListener to
 * store it, and calls onMainClick on it when its text is clicked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.handler.BillingListener;

public abstract class BaseListenerBinding extends ViewDataBinding {
    protected BillingListener listener;

    public abstract void setListener(BillingListener BillingListener);

    protected BaseListenerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
