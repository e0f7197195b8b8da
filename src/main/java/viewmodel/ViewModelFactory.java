/*
 * Creates view models by reflection: create scans the model class's public constructors and calls
 * the first one found whose two parameters are each a SchedulerProvider or an AppRepository,
 * passing the two values held since construction.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

import ads.SchedulerProvider;
import app.repository2.AppRepository;

/**
 * Makes every view model of the app: each takes the scheduler provider and the repository, in the
 * order its constructor names them.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final SchedulerProvider schedulerProvider;
    private final AppRepository repository;

    public ViewModelFactory(SchedulerProvider schedulerProvider, AppRepository repository) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        for (Constructor<?> constructor : modelClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Matching is by exact type; the first other type leaves null and ends the loop.
                args[i] = types[i] == SchedulerProvider.class ? schedulerProvider
                        : types[i] == AppRepository.class ? repository : null;
                if (args[i] == null) {
                    break;
                }
            }
            // A constructor (AppRepository, SchedulerProvider) gets args [repository,
            // schedulerProvider]; one with one, three or unmatched parameters is skipped, and so
            // is every constructor if either held value is null.
            if (types.length == 2 && args[0] != null && args[1] != null) {
                try {
                    return modelClass.cast(constructor.newInstance(args));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
                }
            }
        }
        // Reached when no public constructor qualified.
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
