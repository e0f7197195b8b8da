/*
 * Assigns the render navigator and view-model factory into an EffectPreviewFragment's public
 * fields through static helpers that take the target instance.
 */
package app.preview;

import javax.inject.Provider;

import render.RenderNavigator;

import viewmodel.ViewModelFactory;

public final class EffectPreviewInjector {

  private Provider<RenderNavigator> navigatorProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  public static void injectNavigator(EffectPreviewFragment instance, RenderNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(EffectPreviewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
