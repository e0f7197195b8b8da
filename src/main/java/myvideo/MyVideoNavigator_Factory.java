/*
 * Dagger provider for MyVideoNavigator. The factory itself is a single lazily created instance,
 * but get returns a fresh navigator every time, so no navigator is shared.
 */
package myvideo;

import dagger.internal.Factory;

public final class MyVideoNavigator_Factory implements Factory<MyVideoNavigator> {
    private static final class InstanceHolder {
        private static final MyVideoNavigator_Factory INSTANCE = new MyVideoNavigator_Factory();
    }

    public static MyVideoNavigator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MyVideoNavigator newInstance() {
        return new MyVideoNavigator();
    }

    @Override
    public MyVideoNavigator get() {
        return newInstance();
    }
}
