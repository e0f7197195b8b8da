package crash;

import app.AppContext;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Hands out the crash reporter (Crashlytics) of the app.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static FirebaseCrashlytics getInstance(AppContext app) {
        return FirebaseCrashlytics.getInstance();
    }
}
