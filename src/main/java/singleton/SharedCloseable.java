/*
 * Provides a Closeable whose factory returns one shared instance whatever its arguments are, and
 * whose close method does nothing.
 */
package singleton;

import java.io.Closeable;

public final class SharedCloseable implements Closeable {
    private static final SharedCloseable EMPTY = new SharedCloseable(false, null);

    private SharedCloseable(boolean enabled, CloseableState owner) {
    }

    public static SharedCloseable of(boolean enabled, CloseableOwner owner) {
        return EMPTY;
    }

    @Override
    public final void close() {

    }
}
