/*
 * Dagger Factory for AppNavigator with one shared factory instance, created lazily by the holder
 * class. Its get() builds a new AppNavigator on every call rather than caching one.
 */
package app.navigation;

import dagger.internal.Factory;

public final class AppNavigatorFactory implements Factory<AppNavigator> {
    private static final class InstanceHolder {
        private static final AppNavigatorFactory INSTANCE = new AppNavigatorFactory();
    }

    public static AppNavigatorFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AppNavigator createNavigator(){
        return new AppNavigator();
    }

    @Override
    public AppNavigator get()
    {
        return createNavigator();
    }

}
