/*
 * Holds providers and a static injector that puts a navigator into the fragment's public field,
 * where getNavigator reads it.
 */
package videolist;

import app.navigation.ProjectAdapter;

import viewmodel.ViewModelFactory;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

public final class VideoListModule {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<ProjectAdapter> navigatorProvider;

    public static void injectNavigator(VideoListFragment instance, ProjectAdapter navigator) {
        instance.navigator = navigator;
    }
}
