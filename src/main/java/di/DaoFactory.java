/*
 * Adapts DatabaseModule.provideDao to Dagger's Factory. Each get() asks the provider for an
 * XDatabase and returns the Dao that this database hands out, failing if the result is null.
 */
package di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.branotia.subtitle.data.local.room.XDatabase;
import dao.AppDao;

public final class DaoFactory implements Factory<AppDao> {
  private final DatabaseModule module;

  private final Provider<XDatabase> xDatabaseProvider;

  public DaoFactory(DatabaseModule module, Provider<XDatabase> xDatabaseProvider) {
    this.module = module;
    this.xDatabaseProvider = xDatabaseProvider;
  }

  @Override
  public AppDao get() {
    // The database is fetched from the provider on every call, so whether the Daos share one
    // database depends on how that provider is bound.
    return provideDao(module, xDatabaseProvider.get());
  }

  public static DaoFactory create(DatabaseModule module,
      Provider<XDatabase> xDatabaseProvider) {
    return new DaoFactory(module, xDatabaseProvider);
  }

  public static AppDao provideDao(DatabaseModule instance, XDatabase xDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDao(xDatabase));
  }
}
