/*
 * Members-injection helpers that write the fragment's public view model and navigator fields
 * directly. They must run before initViews and any error handling, because the fragment's getters
 * throw on unset fields. initViews later replaces the injected view model.
 */
package app.announcement;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

import announcement.AnnouncementNavigator;
import viewmodel.ViewModelFactory;

public final class AnnouncementDetailFragmentInjector {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<AnnouncementDetailViewModel> mViewModelProvider;
    private Provider<AnnouncementNavigator> navigatorProvider;

    public static void injectViewModel(AnnouncementDetailFragment fragment, AnnouncementDetailViewModel viewModel) {
        fragment.viewModel = viewModel;
    }

    public static void injectNavigator(AnnouncementDetailFragment fragment, AnnouncementNavigator navigator) {
        fragment.navigator = navigator;
    }
}
