/*
 * Dagger factory that builds AppRepository from two providers, one for each data source. get asks
 * each provider for an instance on every call and hands both to newInstance, so this class caches
 * nothing itself; any reuse depends on what the providers return. create and newInstance are
 * static entry points for code that already holds the providers or the sources.
 */
package app.repository2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppRepositoryFactory implements Factory<AppRepository> {
    private final Provider<app.repository3.AppRepository> mLocalDataSourceProvider;
    private final Provider<app.repository.AppRepository> mRemoteDataSourceProvider;

    public AppRepositoryFactory(Provider<app.repository3.AppRepository> mLocalDataSourceProvider, Provider<app.repository.AppRepository> mRemoteDataSourceProvider) {
        this.mLocalDataSourceProvider = mLocalDataSourceProvider;
        this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
    }

    public static AppRepositoryFactory create(Provider<app.repository3.AppRepository> mLocalDataSourceProvider, Provider<app.repository.AppRepository> mRemoteDataSourceProvider) {
        return new AppRepositoryFactory(mLocalDataSourceProvider, mRemoteDataSourceProvider);
    }

    public static AppRepository newInstance(app.repository3.AppRepository mLocalDataSource, app.repository.AppRepository mRemoteDataSource) {
        return new AppRepository(mLocalDataSource, mRemoteDataSource);
    }

    @Override
    public AppRepository get() {
        // The local source's provider is asked before the remote one.
        return newInstance(this.mLocalDataSourceProvider.get(), this.mRemoteDataSourceProvider.get());
    }
}
