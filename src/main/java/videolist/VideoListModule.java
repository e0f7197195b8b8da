package videolist;

import app.navigation.ProjectAdapter;

import viewmodel.ViewModelFactory;

import bd.a_2;

import dagger.android.e_2;

public final class VideoListModule {
    private a_2<e_2<Object>> androidInjectorProvider;
    private a_2<ViewModelFactory> mViewModelFactoryProvider;
    private a_2<ProjectAdapter> navigatorProvider;

    /**
     * Sets the field that getNavigator reads. It must run before initViews.
     */
    public static void injectNavigator(VideoListFragment instance, ProjectAdapter navigator) {
        instance.navigator = navigator;
    }
}
