package singleton;

/**
 * What ProviderHolder hands out. The provider in use is swapped as a whole, so callers share one.
 */
public interface InstanceProvider {
}
