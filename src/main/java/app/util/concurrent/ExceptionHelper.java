/*
 * Offers lock-free helpers for gathering errors in an AtomicReference and for rethrowing a
 * throwable as unchecked. addThrowable and terminate share the TERMINATED sentinel, and once
 * terminate stores it, later additions are refused.
 */
package app.util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.CompositeException;

public final class ExceptionHelper {

    public static final Throwable TERMINATED = new TerminatedException();

    /**
     * Compare-and-set loop: if another thread changes the slot between get and compareAndSet, the
     * loop retries with the newer value. Each added error is wrapped with the current one in a
     * CompositeException, so composites nest one level deeper per addition.
     */
    public static <T> boolean addThrowable(AtomicReference<Throwable> atomic, Throwable exception) {
        for (; ; ) {
            Throwable current = atomic.get();

            if (current == TERMINATED) {
                return false;
            }

            Throwable next;
            if (current == null) {
                next = exception;
            } else {
                next = new CompositeException(current, exception);
            }

            if (atomic.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    /**
     * Returns the errors collected before termination, or null if there were none. If the slot was
     * already terminated it returns TERMINATED itself, and getAndSet lets only one caller receive
     * the errors.
     */
    public static <T> Throwable terminate(AtomicReference<Throwable> atomic) {
        Throwable current = atomic.get();
        if (current != TERMINATED) {
            current = atomic.getAndSet(TERMINATED);
        }
        return current;
    }

    public static RuntimeException toRuntimeException(Throwable e) {

        // Errors are thrown here rather than wrapped.
        if (e instanceof Error) {
            throw (Error) e;
        }

        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }

        return new RuntimeException(e);
    }

    /**
     * Returning this from fillInStackTrace means no stack trace is captured when the shared
     * instance is created.
     */
    static final class TerminatedException extends Throwable {

        TerminatedException() {
            super("No further exceptions");
        }

        @Override
        public Throwable fillInStackTrace() {
            return this;
        }

        private static final long serialVersionUID = -4649703670690200604L;
    }
}
