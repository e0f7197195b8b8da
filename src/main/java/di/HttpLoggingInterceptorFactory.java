/*
 * Wraps ApiModule.provideLoggingInterceptor as a Dagger Factory. Each get() reads an AppConfig
 * from the provider, and the module turns its log flag into an interceptor at level BODY or NONE.
 */
package di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ads.AppConfig;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  private final Provider<AppConfig> obfuscatorProvider;

  public HttpLoggingInterceptorFactory(ApiModule module,
      Provider<AppConfig> obfuscatorProvider) {
    this.module = module;
    this.obfuscatorProvider = obfuscatorProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The config is read on every call, so a changed log flag affects only interceptors built
    // afterwards. Interceptors already handed out keep the level they were built with.
    return provideLoggingInterceptor(module, obfuscatorProvider.get());
  }

  public static HttpLoggingInterceptorFactory create(ApiModule module,
      Provider<AppConfig> obfuscatorProvider) {
    return new HttpLoggingInterceptorFactory(module, obfuscatorProvider);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(ApiModule instance,
      AppConfig obfuscator) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor(obfuscator));
  }
}
