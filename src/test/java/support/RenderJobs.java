package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

import ads.MediaStorage;
import app.model.LyricLine;
import app.model.Project;
import app.model.SubtitleItem;
import app.model.Syllable;
import app.prefs.SessionPreferences;
import com.branotia.subtitle.ui.feature.render.RenderActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import mirono.LuaManager;
import server.ApiServer;

/**
 * What the effect, render and rendered-video tests share: a project on a small video made by
 * ffmpeg, the assets where the start-up copies them, the render screen opened as the editor's
 * export opens it, and finding or tapping views by their text.
 */
public final class RenderJobs {
    private RenderJobs() {
    }

    /** A 2 s 64x64 video made by Debian's ffmpeg, and a project with one timed line on it. */
    public static Project project() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.mp4");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=2:size=64x64:rate=10", "-y", video.getAbsolutePath()).inheritIO().start();
        if (ffmpeg.waitFor() != 0) {
            throw new AssertionError("ffmpeg could not make the test video");
        }
        LyricLine line = new LyricLine(200, 1800, "Hello world", null,
                new ArrayList<>(Arrays.asList(new Syllable(0, "Hel"), new Syllable(400, "lo "), new Syllable(600, "world"))));
        return new Project("1", "", "Test", video.getAbsolutePath(), 64, 64,
                new ArrayList<>(Arrays.asList(new SubtitleItem())), new ArrayList<>(Arrays.asList(line)), 0L);
    }

    /** Waits for the app's permission request (TedPermission's activity) and lets it run: it finds the permissions granted. */
    public static void answerPermission() {
        Intent[] request = new Intent[1];
        TestApp.idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(TedPermissionActivity.class.getName())) {
                request[0] = next;
            }
            return request[0] != null;
        });
        Robolectric.buildActivity(TedPermissionActivity.class, request[0]).setup();
    }

    /** The Lua scripts and the preview videos where SetupViewModel copies them at start-up. */
    public static void copyAssets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LuaManager.getInstance().init(context);
        copy(context, "lua", new File(LuaManager.getInstance().getLuaDir()));
        copy(context, "preview", MediaStorage.INSTANCE.getOrCreateFolder(context, "preview"));
    }

    private static void copy(Context context, String folder, File to) throws Exception {
        for (String name : context.getAssets().list(folder)) {
            try (InputStream in = context.getAssets().open(folder + "/" + name)) {
                Files.copy(in, new File(to, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The editor's export: RenderActivity.companion.start from an activity, then the activity it starts. */
    public static RenderActivity openRender(Project project) {
        // The editor starts it from its own activity.
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        RenderActivity.companion.start(editor, project);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(RenderActivity.class, started).setup().get();
    }

    /** Scrolls the list until a row's texts contain the name, and taps that row. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, String name) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Screens.texts(list.getChildAt(i)).contains("[" + name + "]")) {
                    list.getChildAt(i).performClick();
                    return;
                }
            }
            list.scrollToPosition(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        throw new AssertionError(name + " not in " + Screens.texts(list));
    }

    /** The same account buys the effect elsewhere (another device), with the session the app keeps. */
    public static void buyOnServer(ApiServer server, int effectId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/purchased_effect").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Cookie", new SessionPreferences(RuntimeEnvironment.getApplication()).getString("PREF_COOKIES", ""));
        connection.getOutputStream().write(("{\"effect_id\":" + effectId + "}").getBytes());
        if (connection.getResponseCode() != 200) {
            throw new AssertionError("not bought: " + connection.getResponseCode());
        }
        connection.disconnect();
    }
}
