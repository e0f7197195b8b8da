/*
 * Dagger factory for AppNavigator with one shared factory, built lazily by the holder class on the
 * first getInstance call; get and provideNavigator still make a new navigator each time.
 */
package app.startup;

import dagger.internal.Factory;

public final class AppNavigatorFactory implements Factory<AppNavigator> {

    private static final class InstanceHolder {
        private static final AppNavigatorFactory INSTANCE = new AppNavigatorFactory();
    }

    public static AppNavigatorFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AppNavigator provideNavigator() {
        return new AppNavigator();
    }

    @Override
    public AppNavigator get() {
        return provideNavigator();
    }
}
