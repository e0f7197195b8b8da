/*
 * Exposes one process-wide InstanceProvider, which starts as a DefaultProvider and is read through
 * a volatile field.
 */
package singleton;

public final class ProviderHolder {
    private static final InstanceProvider DEFAULT = new DefaultProvider(null);
    private static volatile InstanceProvider instance = DEFAULT;

    public static InstanceProvider getInstance() {
        return instance;
    }

}
