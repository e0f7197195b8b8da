package announcement;

import bd.a_2;

import dagger.android.e_2;

import navigation.Navigator;

import viewmodel.ViewModelFactory;

/**
 * Writes dependencies straight into the fragment's public fields. Note that initViews later
 * overwrites viewModel with the ViewModelProvider instance.
 */
public final class AnnouncementListFragmentInjector {
    private a_2<e_2<Object>> androidInjectorProvider;
    private a_2<ViewModelFactory> mViewModelFactoryProvider;
    private a_2<AnnouncementViewModel> mViewModelProvider;
    private a_2<Navigator> navigatorProvider;

    public static void injectViewModel(AnnouncementListFragment announcementListFragment, AnnouncementViewModel announcementViewModel) {
        announcementListFragment.viewModel = announcementViewModel;
    }

    public static void injectNavigator(AnnouncementListFragment announcementListFragment, Navigator navigator) {
        announcementListFragment.navigator = navigator;
    }
}
