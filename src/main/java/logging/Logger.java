/*
 * Sends messages to Timber at debug, info or error level; log picks the level from its argument's
 * type, while the other methods fix it.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log: every call goes to Timber, which SubtitleApp plants.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(Object message) {
        // A Throwable is logged as an error with its trace; anything else, null included, goes
        // through String.valueOf and logs at debug.
        if (message instanceof Throwable) {
            Timber.e((Throwable) message);
        } else {
            Timber.d(String.valueOf(message));
        }
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void info(String message) {
        Timber.i(message);
    }
}
