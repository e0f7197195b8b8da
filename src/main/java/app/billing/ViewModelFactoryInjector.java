/*
 * Assigns a view model factory straight to the dialog's public field, which getViewModelFactory
 * later reads.
 */
package app.billing;

import javax.inject.Provider;
import viewmodel.ViewModelFactory;

public final class ViewModelFactoryInjector {
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    public static void injectViewModelFactory(GetMoreCoinDialog fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
