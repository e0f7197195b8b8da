package support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import app.prefs.SessionPreferences;
import server.ApiServer;

/**
 * What the job tests share: the backend stand-in on this machine with the app pointed at it, a
 * user's session kept as the app keeps it, and waiting for the app's background work while the
 * main looper runs.
 */
public final class TestApp {
    private TestApp() {
    }

    /** Starts the server stand-in and points the app at it; grants the storage permissions. */
    public static ApiServer startServer() {
        ApiServer server = ApiServer.start(0);
        System.setProperty("ridsub.baseUrl", server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO);
        return server;
    }

    /** Logs in on the server and keeps the session cookie where the app keeps it. */
    public static void loginAs(ApiServer server, String user, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(("username=" + user + "&password=" + password).getBytes());
        if (connection.getResponseCode() != 200) {
            throw new IOException("login refused: " + connection.getResponseCode());
        }
        new SessionPreferences(RuntimeEnvironment.getApplication()).putString("PREF_COOKIES", connection.getHeaderField("Set-Cookie"));
        connection.disconnect();
    }

    /** Runs the main looper until the condition holds (background threads get time), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every text shown in the activity's window, in view order. */
    public static String texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }
}
