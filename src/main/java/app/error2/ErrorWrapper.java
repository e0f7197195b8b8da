/*
 * Holds a non-null Throwable as a common error type that subclasses extend; the constructor
 * rejects null.
 */
package app.error2;

import kotlin.jvm.internal.Intrinsics;

public class ErrorWrapper {
    private Throwable throwable;

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public ErrorWrapper(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }
}
