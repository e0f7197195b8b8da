/*
 * Supplies wall-clock time through the Clock interface from one shared instance, created on first
 * request.
 */
package app.time;

public class SystemClock implements Clock {

    private static SystemClock singleton;

    private SystemClock() {
    }

    public static SystemClock getInstance() {

        if (singleton == null)
            singleton = new SystemClock();

        return singleton;
    }

    @Override
    public long now() {

        // Milliseconds since the Unix epoch.
        return System.currentTimeMillis();
    }


}
