/*
 * Wraps ApiModule.provideGson as a Dagger Factory with no inputs. Each get() asks the module for a
 * new Gson and throws NullPointerException if the module returns null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class GsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public GsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(ApiModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
