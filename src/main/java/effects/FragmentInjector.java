package effects;

import bd.a_2;

import dagger.android.e_2;

import navigation.AppNavigator;

import viewmodel.ViewModelFactory;

public final class FragmentInjector {
    private a_2<e_2<Object>> androidInjectorProvider;
    private a_2<ViewModelFactory> mViewModelFactoryProvider;
    private a_2<AppNavigator> navigatorProvider;

    /**
     * Writes the public navigator field directly. getNavigator depends on it being set before
     * views are used.
     */
    public static void nav(ChooseEffectFragment chooseEffectFragment, AppNavigator appNavigator) {
        chooseEffectFragment.navigator = appNavigator;
    }
}
