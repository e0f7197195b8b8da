/*
 * Holds providers for the fragment's injector, navigator and view-model factory, and sets the
 * navigator on a fragment by writing its public field directly.
 */
package app.register;

import viewmodel.ViewModelFactory;
import login.LoginNavigator;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

public final class RegisterInjector {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<LoginNavigator> mNavigatorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;

    /**
     * This must run before the fragment calls getNavigator, which throws while mNavigator is
     * unset.
     */
    public static void injectNavigator(RegisterFragment instance, LoginNavigator mNavigator) {
        instance.mNavigator = mNavigator;
    }
}
