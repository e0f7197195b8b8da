/*
 * Injection helper: injectNavigator writes the navigator into the fragment's public field, which
 * getNavigator reads and throws on if it was never set.
 */
package effects;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

import render.RenderNavigator;

import viewmodel.ViewModelFactory;

public final class FragmentInjector {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private Provider<ViewModelFactory> mViewModelFactoryProvider;
    private Provider<RenderNavigator> navigatorProvider;

    public static void injectNavigator(ChooseEffectFragment chooseEffectFragment, RenderNavigator appNavigator) {
        chooseEffectFragment.navigator = appNavigator;
    }
}
