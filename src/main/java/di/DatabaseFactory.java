/*
 * Adapts DatabaseModule.provideDatabase to Dagger's Factory. Each get() takes a Context from the
 * provider and has the module build the Room database, throwing if the module returns null.
 */
package di;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.branotia.subtitle.data.local.room.XDatabase;

public final class DatabaseFactory implements Factory<XDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public XDatabase get() {
    // Nothing here caches the result, and the module builds a new database on each call, so each
    // get() yields a separate XDatabase over the same x.db file.
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static XDatabase provideDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
