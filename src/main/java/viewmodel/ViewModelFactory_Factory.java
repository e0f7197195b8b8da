/*
 * Dagger factory that keeps two providers and builds a ViewModelFactory from them on demand.
 */
package viewmodel;

import ads.SchedulerProvider;
import app.repository2.AppRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger's factory for ViewModelFactory: the scheduler provider and the repository from their providers.
 */
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<AppRepository> repositoryProvider;

    public ViewModelFactory_Factory(Provider<SchedulerProvider> schedulerProvider, Provider<AppRepository> repositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModelFactory get() {
        // Both providers are asked on every call, so each get returns a new ViewModelFactory
        // holding whatever they supply at that moment.
        return new ViewModelFactory(schedulerProvider.get(), repositoryProvider.get());
    }

    /**
     * Only wraps the providers; nothing is fetched until get.
     */
    public static ViewModelFactory_Factory create(Provider<SchedulerProvider> schedulerProvider, Provider<AppRepository> repositoryProvider) {
        return new ViewModelFactory_Factory(schedulerProvider, repositoryProvider);
    }
}
