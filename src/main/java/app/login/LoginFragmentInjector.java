package app.login;

import dagger.android.DispatchingAndroidInjector;

import inject.InstanceProvider;

import navigation.LoginNavigator;

import viewmodel.ViewModelFactory;

public final class LoginFragmentInjector
{
    private InstanceProvider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private InstanceProvider<LoginNavigator> mNavigatorProvider;
    private InstanceProvider<ViewModelFactory> mViewModelFactoryProvider;

    // Hands the injected navigator to the fragment
    public static void injectNavigator(LoginFragment fragment, LoginNavigator navigator)
    {
        // Writes the public field directly; getNavigator throws until this has run.
        fragment.mNavigator = navigator;
    }
}
