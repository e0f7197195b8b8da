/*
 * Static helpers that assign a navigator and a view model straight into MainActivity's fields, in
 * the style of Dagger members injection. They do no null checks, so a null argument is stored as
 * is.
 */
package app.navigation;

import javax.inject.Provider;

import com.branotia.subtitle.ui.feature.main.MainActivity;

import viewmodel.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivityMembersInjector {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<AppNavigator> mNavigatorProvider;
    private Provider<MainViewModel> mViewModelProvider;

    public static void injectNavigator(MainActivity instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(MainActivity instance, MainViewModel viewModel){
        instance.viewModel=viewModel;
    }
}
