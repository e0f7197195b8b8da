package app;

/**
 * The app-wide handle that services such as the crash reporter are taken from.
 */
public final class AppContext {
    public static final AppContext instance = new AppContext();

    private AppContext() {
    }
}
