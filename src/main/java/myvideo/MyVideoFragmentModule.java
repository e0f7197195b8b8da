/*
 * Its one method, injectNavigator, writes the fragment's public navigator field, which
 * getNavigator then reads and which the edit, share and confirm actions need.
 */
package myvideo;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;


import viewmodel.ViewModelFactory;

public final class MyVideoFragmentModule {

    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private Provider<MyVideoNavigator> navigatorProvider;

    public static void injectNavigator(MyVideoFragment fragment, MyVideoNavigator navigator) {
        fragment.navigator = navigator;
    }
}
