/*
 * Gathers errors in one atomic slot, combining them as they arrive, until terminate swaps in a
 * sentinel and returns what was gathered; both methods forward to ExceptionHelper.
 */
package app.util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowable extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    public boolean addThrowable(Throwable t) {
        return ExceptionHelper.addThrowable(this, t);
    }

    public Throwable terminate() {
        return ExceptionHelper.terminate(this);
    }
}
