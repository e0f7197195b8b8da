/*
 * Dagger's provider of AnnouncementNavigator: the factory itself is a single shared object, but
 * get() builds a new navigator each time, so injections never share one.
 */
package announcement;

import dagger.internal.Factory;

public final class AnnouncementNavigator_Factory implements Factory<AnnouncementNavigator> {
    /**
     * The holder class delays building the factory until create() first reads INSTANCE.
     */
    private static final class InstanceHolder {
        private static final AnnouncementNavigator_Factory INSTANCE = new AnnouncementNavigator_Factory();
    }

    public static AnnouncementNavigator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AnnouncementNavigator newInstance() {
        return new AnnouncementNavigator();
    }

    @Override
    public AnnouncementNavigator get() {
        return newInstance();
    }
}
