/*
 * Declares the injector type for GetMoreCoinDialog; the inherited inject method fills its injected
 * members.
 */
package injection;

import dagger.android.AndroidInjector;
import app.billing.GetMoreCoinDialog;

/**
 * Subcomponent for GetMoreCoinDialog specific Dependency Injection
 */
public interface GetMoreCoinDialogSubcomponent extends AndroidInjector<GetMoreCoinDialog> {
    /**
     * create(instance) returns the injector bound to that one dialog.
     */
    interface Factory extends AndroidInjector.Factory<GetMoreCoinDialog> {
    }
}
