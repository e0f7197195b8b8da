/*
 * Wraps ApiModule.provideOkHttpClient as a Dagger Factory. Each get() pulls a logging interceptor
 * and an AppRepository from their providers. The module then builds a client with 120-second
 * timeouts, the cookie and language-header interceptor, and the logging interceptor after it.
 */
package di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;
import app.repository3.AppRepository;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AppRepository> dataSourceProvider;

  public OkHttpClientFactory(ApiModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppRepository> dataSourceProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on each call, so each client gets its own interceptor and
    // repository unless the bindings behind those providers share them.
    return provideOkHttpClient(module, httpLoggingInterceptorProvider.get(), dataSourceProvider.get());
  }

  public static OkHttpClientFactory create(ApiModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppRepository> dataSourceProvider) {
    return new OkHttpClientFactory(module, httpLoggingInterceptorProvider, dataSourceProvider);
  }

  /**
   * The client's interceptor keeps the repository passed here. It reads cookies from the
   * repository before each request and saves new ones after a login call returns 200.
   */
  public static OkHttpClient provideOkHttpClient(ApiModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, AppRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(httpLoggingInterceptor, dataSource));
  }
}
