/*
 * Dagger factory for AppConfig. A single provider is created lazily by the holder class, and its
 * get() builds a new AppConfig on every call.
 */
package ads;

import dagger.internal.Factory;

public final class AppConfigProvider implements Factory<AppConfig> {

    private static final class SingletonHolder {
        private static final AppConfigProvider INSTANCE = new AppConfigProvider();
    }

    public static AppConfigProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static AppConfig createConfig() {
        return new AppConfig();
    }

    @Override
    public AppConfig get() {
        return AppConfigProvider.createConfig();
    }
}
