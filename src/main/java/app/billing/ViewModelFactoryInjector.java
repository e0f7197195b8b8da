package app.billing;

import bd.a_2;
import viewmodel.ViewModelFactory;

public final class ViewModelFactoryInjector {
    private a_2<ViewModelFactory> viewModelFactoryProvider;

    /**
     * This sets the field directly; it must run before the dialog reads its factory.
     */
    public static void injectViewModelFactory(GetMoreCoinDialog fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
