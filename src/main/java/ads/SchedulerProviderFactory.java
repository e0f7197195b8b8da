/*
 * Dagger factory for SchedulerProvider. The factory itself is a lazily created singleton held by
 * SingletonHolder, while get and create build a new SchedulerProvider, which has no fields, on
 * every call.
 */
package ads;

import dagger.internal.Factory;

public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
    private static final class SingletonHolder {
        private static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();
    }

    public static SchedulerProviderFactory getInstance() {
        return SchedulerProviderFactory.SingletonHolder.INSTANCE;
    }

    public static SchedulerProvider create() {
        return new SchedulerProvider();
    }

    @Override
    public SchedulerProvider get() {
        return SchedulerProviderFactory.create();
    }
}
