package app.preview;

import bd.a_2;

import navigation.AppNavigator;

import viewmodel.ViewModelFactory;

/**
 * These static helpers write the injected fields directly, which is why those fields are public.
 */
public final class EffectPreviewInjector {

  private a_2<AppNavigator> navigatorProvider;

  private a_2<ViewModelFactory> viewModelFactoryProvider;

  public static void injectNavigator(EffectPreviewFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(EffectPreviewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
