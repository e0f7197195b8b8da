package com.branotia.subtitle.ui.fcm;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Robolectric's Instrumentation records the activities an app starts, but not those started as
 * a task stack (android.app.TaskStackBuilder goes through execStartActivitiesAsUser); this
 * records them too, in order, like any started activity.
 */
@Implements(Instrumentation.class)
public class TaskStackInstrumentation extends ShadowInstrumentation {
    @Implementation
    protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent[] intents, Bundle options, int userId) {
        execStartActivities(who, contextThread, token, target, intents, options);
        return 0;
    }
}
