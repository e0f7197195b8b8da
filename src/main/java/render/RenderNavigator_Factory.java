/*
 * Dagger provider for RenderNavigator: one shared factory, created lazily through the holder
 * class, whose get makes a new navigator on each call.
 */
package render;

import dagger.internal.Factory;

public final class RenderNavigator_Factory implements Factory<RenderNavigator> {
    private static final class InstanceHolder {
        private static final RenderNavigator_Factory INSTANCE = new RenderNavigator_Factory();
    }

    public static RenderNavigator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RenderNavigator newInstance() {
        return new RenderNavigator();
    }

    @Override
    public RenderNavigator get() {
        return newInstance();
    }
}
