/*
 * Field setters for AnnouncementListFragment's view model and navigator. The navigator must be set
 * before the fragment opens an announcement or handles an error, because getNavigator throws
 * otherwise. The view model set here is replaced in initViews by the one from ViewModelProvider.
 */
package announcement;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

import viewmodel.ViewModelFactory;

public final class AnnouncementListFragmentInjector {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<AnnouncementViewModel> mViewModelProvider;
    private Provider<AnnouncementNavigator> navigatorProvider;

    public static void injectViewModel(AnnouncementListFragment announcementListFragment, AnnouncementViewModel announcementViewModel) {
        announcementListFragment.viewModel = announcementViewModel;
    }

    public static void injectNavigator(AnnouncementListFragment announcementListFragment, AnnouncementNavigator navigator) {
        announcementListFragment.navigator = navigator;
    }
}
