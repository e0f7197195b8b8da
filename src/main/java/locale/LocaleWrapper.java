package locale;

import android.content.Context;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Wraps an activity's base context so that its views are inflated through ViewPump, whose
 * interceptors (Calligraphy's default font, set up in SubtitleApp) then apply to every screen.
 */
public final class LocaleWrapper {
    public static final LocaleWrapper INSTANCE = new LocaleWrapper();

    private LocaleWrapper() {
    }

    public Context wrap(Context context) {
        return ViewPumpContextWrapper.Companion.wrap(context);
    }
}
