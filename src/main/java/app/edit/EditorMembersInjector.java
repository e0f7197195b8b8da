/*
 * Helper for field injection that writes an EditNavigator straight into an EditFragment.
 */
package app.edit;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import edit.EditNavigator;

import viewmodel.ViewModelFactory;

public final class EditorMembersInjector {

    private Provider<DispatchingAndroidInjector<Object>>
            androidInjectorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<EditNavigator> navigatorProvider;

    public static void injectNavigator(
            EditFragment instance, EditNavigator navigator) {
        // This is a direct field assignment, so navigator must be visible within this package.
        instance.navigator = navigator;
    }
}
