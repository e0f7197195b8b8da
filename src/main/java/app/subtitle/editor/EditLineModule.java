/*
 * Keeps injection providers for the line editor and a static method that hands the fragment its
 * navigator; getNavigator throws until that method has run.
 */
package app.subtitle.editor;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

import edit.EditNavigator;

import viewmodel.ViewModelFactory;

public final class EditLineModule {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<EditNavigator> navigatorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;

    public static void injectNavigator(EditLineFragment editLineFragment,
                                       EditNavigator navigator) { editLineFragment.navigator = navigator; }
}
