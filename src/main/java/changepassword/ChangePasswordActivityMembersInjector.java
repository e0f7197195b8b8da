/*
 * Static helpers that write a navigator and a ViewModelFactory straight into a
 * ChangePasswordActivity's fields, which must be public because the activity lives in another
 * package.
 */
package changepassword;

import viewmodel.ViewModelFactory;

import javax.inject.Provider;

import com.branotia.subtitle.ui.feature.changepassword.ChangePasswordActivity;

import dagger.android.DispatchingAndroidInjector;

public final class ChangePasswordActivityMembersInjector {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<ChangePasswordNavigator> mNavigatorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;

    /**
     * Plain assignment with no null check, so a second call replaces the first navigator.
     */
    public static void injectNavigator(ChangePasswordActivity instance, ChangePasswordNavigator navigator) {
        instance.mNavigator = navigator;
    }

    public static void injectViewModelFactory(ChangePasswordActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
