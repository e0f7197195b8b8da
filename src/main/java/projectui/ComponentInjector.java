/*
 * Supplies a static member-injection step that assigns an AppNavigator to a ProjectListFragment,
 * alongside provider fields for the navigator, the Android injector and the view-model factory.
 */
package projectui;

import app.navigation.AppNavigator;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import viewmodel.ViewModelFactory;

public final class ComponentInjector {


    private Provider<AppNavigator> mNavigatorProvider;

    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private Provider<ViewModelFactory> mViewModelFactoryProvider;

    /**
     * Writes straight into the fragment's package-visible field, so it must run before the
     * fragment reads mNavigator.
     */
    public static void injectNavigator(ProjectListFragment fragment, AppNavigator navigator) {
        fragment.mNavigator = navigator;
    }
}
