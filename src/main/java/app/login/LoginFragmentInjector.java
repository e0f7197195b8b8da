/*
 * Sets LoginFragment's public mNavigator field from a Dagger-supplied navigator; getNavigator
 * reads that field and throws until this has run.
 */
package app.login;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import login.LoginNavigator;

import viewmodel.ViewModelFactory;

public final class LoginFragmentInjector
{
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<LoginNavigator> mNavigatorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;

    // Hands the injected navigator to the fragment
    public static void injectNavigator(LoginFragment fragment, LoginNavigator navigator)
    {
        fragment.mNavigator = navigator;
    }
}
