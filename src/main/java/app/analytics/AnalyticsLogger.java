/*
 * Sends named events to Firebase Analytics through one shared instance. Each method builds a fresh
 * Bundle with at most one string parameter and logs it under the given event name. Kotlin
 * intrinsic checks reject null arguments before any bundle is built. The Firebase instance is
 * fetched from the context on every call rather than kept in a field.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    private static final String EFFECT_ID = "EffectID";
    private static final String FONT_NAME = "FontName";

    private static final String RENDER = "Render";
    private static final String SUB = "Sub";

    /**
     * The private constructor leaves INSTANCE as the only way to reach these methods.
     */
    private AnalyticsLogger() {
    }

    public final void logEvent(Context context, String nameEvent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nameEvent, "nameEvent");
        // An empty bundle means the event is logged with no parameters.
        Bundle mBundle = new Bundle();
        FirebaseAnalytics.getInstance(context).logEvent(nameEvent, mBundle);
    }

    public final void logEventWithSub(Context context, String nameEvent, String aSub) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nameEvent, "nameEvent");
        Intrinsics.checkNotNullParameter(aSub, "aSub");

        Bundle mBundle = new Bundle();
        mBundle.putString(SUB, aSub);
        FirebaseAnalytics.getInstance(context).logEvent(nameEvent, mBundle);
    }

    public final void logEventWithEffectId(Context context, String nameEvent, int effectId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nameEvent, "nameEvent");

        Bundle mBundle = new Bundle();
        // The id is sent as a string: for effectId 7 the bundle holds "EffectID" mapped to "7",
        // not an integer value.
        mBundle.putString(EFFECT_ID, "" + effectId);
        FirebaseAnalytics.getInstance(context).logEvent(nameEvent, mBundle);
    }

    public final void logEventWithFontName(Context context, String nameEvent, String fontName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nameEvent, "nameEvent");
        Intrinsics.checkNotNullParameter(fontName, "fontName");

        Bundle mBundle = new Bundle();
        mBundle.putString(FONT_NAME, fontName);
        FirebaseAnalytics.getInstance(context).logEvent(nameEvent, mBundle);
    }

}
