package app.repository2;

import bd.a_2;

import cc.c_2;

/**
 * get() builds a new AppRepository on every call and takes both sources from their providers at
 * that moment. Whether those sources are shared depends on the providers.
 */
public final class AppRepositoryFactory implements c_2<AppRepository> {
    private final a_2<app.repository3.AppRepository> mLocalDataSourceProvider;
    private final a_2<app.repository.AppRepository> mRemoteDataSourceProvider;

    public AppRepositoryFactory(a_2<app.repository3.AppRepository> mLocalDataSourceProvider, a_2<app.repository.AppRepository> mRemoteDataSourceProvider) {
        this.mLocalDataSourceProvider = mLocalDataSourceProvider;
        this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
    }

    public static AppRepositoryFactory create(a_2<app.repository3.AppRepository> mLocalDataSourceProvider, a_2<app.repository.AppRepository> mRemoteDataSourceProvider) {
        return new AppRepositoryFactory(mLocalDataSourceProvider, mRemoteDataSourceProvider);
    }

    /**
     * Builds a repository from sources that are already resolved, bypassing the providers.
     */
    public static AppRepository newInstance(app.repository3.AppRepository mLocalDataSource, app.repository.AppRepository mRemoteDataSource) {
        return new AppRepository(mLocalDataSource, mRemoteDataSource);
    }

    @Override
    public AppRepository get() {
        return newInstance(this.mLocalDataSourceProvider.get(), this.mRemoteDataSourceProvider.get());
    }
}
