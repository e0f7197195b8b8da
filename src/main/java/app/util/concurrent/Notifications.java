package app.util.concurrent;

import io.reactivex.functions.Predicate;

public final class Notifications {

    private Notifications() {
    }

    /**
     * Tests one stored value. An exception from the predicate is rethrown unchecked (see
     * ExceptionHelper.toRuntimeException); an Error as it is.
     */
    @SuppressWarnings("unchecked")
    public static <U> boolean accept(Object value, Predicate<? super U> predicate) {
        try {
            return predicate.test((U) value);
        } catch (Throwable ex) {
            throw ExceptionHelper.toRuntimeException(ex);
        }
    }
}
