/*
 * Adapts AppModule.provideContext to Dagger's Factory interface. Each get() pulls an Application
 * from the provider, passes it to the module and returns the result as the Context, rejecting a
 * null result through checkNotNullFromProvides.
 */
package di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  /**
   * The method is static so callers can reach the module method without a factory instance. A null
   * from the module raises NullPointerException instead of being injected.
   */
  public static Context provideContext(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
