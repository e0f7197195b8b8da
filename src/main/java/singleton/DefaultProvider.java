package singleton;

/**
 * The provider ProviderHolder starts with; it keeps the instance it is made with (null there).
 */
public final class DefaultProvider implements InstanceProvider {
    private final Object instance;

    public DefaultProvider(Object instance) {
        this.instance = instance;
    }
}
