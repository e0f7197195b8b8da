/*
 * Process-wide holder of SdkInfo entries that DefaultUserAgentProvider reads on every getUserAgent
 * call. getInstance creates the single instance lazily, using double-checked locking on the
 * volatile INSTANCE field.
 */
package sdk.info;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SdkInfoRegistry {
    private static volatile SdkInfoRegistry INSTANCE;
    private final Set<SdkInfo> infos = new HashSet<>();

    SdkInfoRegistry() {
    }

    public static SdkInfoRegistry getInstance() {
        SdkInfoRegistry instance = INSTANCE;
        if (instance == null) {
            synchronized (SdkInfoRegistry.class) {
                // INSTANCE is read again inside the lock, so two threads that both pass the first
                // null check still create only one instance.
                instance = INSTANCE;
                if (instance == null) {
                    INSTANCE = instance = new SdkInfoRegistry();
                }
            }
        }
        return instance;
    }

    Set<SdkInfo> getInfos() {
        synchronized (infos) {
            // Returns a read-only view of the live set, not a copy, so later additions show
            // through it.
            return Collections.unmodifiableSet(infos);
        }
    }
}
