/*
 * Abstract binding base that holds the BillingListener presenter; subclasses implement
 * setPresenter to store it and schedule whatever rebinding they need.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.handler.BillingListener;

public abstract class BaseFeedbackBinding extends ViewDataBinding {

    protected BillingListener presenter;

    protected BaseFeedbackBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);}

    public abstract void setPresenter(BillingListener presenter);

}
