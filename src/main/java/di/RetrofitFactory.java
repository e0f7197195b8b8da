/*
 * Wraps ApiModule.provideRetrofit as a Dagger Factory. Each get() gathers the OkHttpClient, Gson
 * and AppConfig from their providers. The module builds a Retrofit from them, using the config's
 * base URL, an RxJava2 call adapter and a Gson converter.
 */
package di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ads.AppConfig;
import com.google.gson.Gson;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> obfuscatorProvider;

  public RetrofitFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<AppConfig> obfuscatorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.obfuscatorProvider = obfuscatorProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client is obtained before Gson and the config.
    // Nothing is cached, so each call builds a fresh Retrofit.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), obfuscatorProvider.get());
  }

  public static RetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> obfuscatorProvider) {
    return new RetrofitFactory(module, okHttpClientProvider, gsonProvider, obfuscatorProvider);
  }

  /**
   * Retrofit's builder needs a valid base URL. If the config returns null or a malformed URL, the
   * module call throws before the null check is reached.
   */
  public static Retrofit provideRetrofit(ApiModule instance, OkHttpClient okHttpClient, Gson gson,
      AppConfig obfuscator) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson, obfuscator));
  }
}
