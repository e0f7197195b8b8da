/*
 * Sets the viewModelFactory field of a given BaseFragment directly. injectViewModelFactory is
 * static, so it can be called without an instance of this class.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import viewmodel.ViewModelFactory;

public final class BaseFragmentInjector<T extends ViewDataBinding> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<ViewModelFactory> mViewModelFactoryProvider;


  public static <T extends ViewDataBinding> void injectViewModelFactory(
      BaseFragment<T> instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
