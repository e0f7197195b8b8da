package app.register;

import viewmodel.ViewModelFactory;
import app.navigation.LoginNavigator;

import bd.a_2;

import dagger.android.e_2;

public final class RegisterInjector {
    private a_2<e_2<Object>> androidInjectorProvider;
    private a_2<LoginNavigator> mNavigatorProvider;
    private a_2<ViewModelFactory> mViewModelFactoryProvider;

    /**
     * Writes the public field directly; until this runs, getNavigator throws.
     */
    public static void injectNavigator(RegisterFragment instance, LoginNavigator mNavigator) {
        instance.mNavigator = mNavigator;
    }
}
