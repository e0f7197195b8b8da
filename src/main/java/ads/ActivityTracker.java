/*
 * Keeps one process-wide tracker registered for activity lifecycle callbacks and reports whether
 * an activity is currently resumed. Companion.register creates the instance on its first call,
 * stores it in the static field and hands it to the Application. Each callback logs the activity's
 * simple class name through Timber, and only pause and resume change state. Callers read the flag
 * through Companion.getInstance().isForeground(), which returns null before register has run.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Theo dõi hoạt động
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared by the static accessors and the Companion; stays null until Companion.register runs.
     */
    private static ActivityTracker instance;
    public static final Companion companion = new Companion(null);
    /**
     * True between a resume and the next pause of any tracked activity. When activity A opens B,
     * A's pause sets it false and B's resume sets it true again, so it is briefly false during the
     * switch.
     */
    private boolean isForeground;
    private String currentActivityName = "";

    /**
     * ActivityTracker constructor.
     */
    private ActivityTracker() {
    }

    public ActivityTracker(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final ActivityTracker getInstance() {
        return instance;
    }

    public static final void setInstance(ActivityTracker activityTracker) {
        instance = activityTracker;
    }

    public final boolean isForeground() {
        return isForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.d("%s created", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.d("%s destroyed", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.d("%s paused", activity.getClass().getSimpleName());
        isForeground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.d("%s resumed", activity.getClass().getSimpleName());
        isForeground = true;
        // Records the name of the most recently resumed activity; a pause does not clear it.
        String simpleName = activity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "activity.javaClass.simpleName");
        this.currentActivityName = simpleName;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Timber.d("%s saved", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.d("%s started", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.d("%s stopped", activity.getClass().getSimpleName());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final synchronized ActivityTracker getInstance() {
            return ActivityTracker.getInstance();
        }

        /**
         * Only the first call creates and registers a tracker. Later calls find the stored
         * instance, so they add no second registration.
         */
        public final void register(Application app) {
            Intrinsics.checkNotNullParameter(app, "app");
            if (getInstance() == null) {
                ActivityTracker.setInstance(new ActivityTracker(null));
                app.registerActivityLifecycleCallbacks(getInstance());
            }
        }
    }
}
