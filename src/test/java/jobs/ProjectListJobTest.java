/*
 * Checks the main screen's project list end to end under Robolectric. Two projects are written
 * straight into ProjectPreferences as JSON before MainActivity is built. The test then reads the
 * screen's bracketed texts to check their order and the last-modified line, and opens each row's
 * sheet to rename one project and delete the other. The deletion is confirmed in storage as well
 * as on screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.ridast.ridsub.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.dialogs.ConfirmDialog;
import app.dialogs.EditTextDialog;
import app.model.Project;
import app.prefs.ProjectPreferences;
import di.ApiModule;
import projectui.ProjectEditSheet;
import server.ApiServer;
import support.Screens;
import support.TestApp;

/** The projects tab: saved projects newest first with name and time; rename and delete change the list. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListJobTest {
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsNewestFirstThenRenamesAndDeletes() throws Exception {
        server = TestApp.startServer();
        TestApp.loginAs(server, "demo", "demo1234");
        Application app = RuntimeEnvironment.getApplication();
        // The two timestamps are 600000 ms (ten minutes) apart, so "Newer" is the later one and
        // should be listed first.
        save(project("1", "Older", 1700000000000L));
        save(project("2", "Newer", 1700000600000L));
        Screens.grantStorage();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list fills asynchronously, so the test polls until the last expected row ("[Older]")
        // appears before reading all the texts.
        Screens.until(main, () -> TestApp.texts(main).contains("[Older]"));
        String texts = TestApp.texts(main);
        // Expects "[Newer]", then its last-modified line built from the same string resource and
        // formatter the app uses, then "[Older]", all adjacent. This proves both the order and
        // that the time line belongs to Newer's row.
        assertTrue(texts, texts.contains("[Newer][" + app.getString(R.string.last_modifier_project,
                ads.DateTimeHelper.INSTANCE.formatDefault(1700000600000L)) + "][Older]"));

        // Rename the older one from its sheet: it moves to the top.
        more(main, "Older");
        // Opens the sheet for "Older" via more(), then picks the rename entry by its visible text.
        Screens.click(Screens.dialog(main, ProjectEditSheet.class).requireView(), app.getString(R.string.projects_rename));
        View rename = Screens.dialog(main, EditTextDialog.class).requireView();
        ((EditText) rename.findViewById(R.id.txtEditText)).setText(" ");
        Screens.click(rename, app.getString(android.R.string.ok));           // an empty name is refused
        assertTrue(Screens.dialog(main, EditTextDialog.class).isAdded());
        ((EditText) rename.findViewById(R.id.txtEditText)).setText("Renamed");
        // The same dialog view is reused for the valid name, because the refused attempt left it
        // open.
        Screens.click(rename, app.getString(android.R.string.ok));
        Screens.until(main, () -> TestApp.texts(main).contains("[Renamed]"));
        texts = TestApp.texts(main);
        // Compares positions in the text dump: the renamed row now comes before Newer, the reverse
        // of the starting order.
        assertTrue(texts, texts.indexOf("[Renamed]") < texts.indexOf("[Newer]"));

        // Delete the other one, confirmed.
        more(main, "Newer");
        // The sheet's delete entry is found by the edit_delete_line string, and the confirm
        // dialog's OK then commits the deletion.
        Screens.click(Screens.dialog(main, ProjectEditSheet.class).requireView(), app.getString(R.string.edit_delete_line));
        Screens.click(Screens.dialog(main, ConfirmDialog.class).requireView(), app.getString(android.R.string.ok));
        Screens.until(main, () -> !TestApp.texts(main).contains("[Newer]"));
        // Checks persistence, not only the screen: exactly one of the two saved projects remains
        // in ProjectPreferences.
        assertEquals(1, new ProjectPreferences(app).getAll().size());
    }

    /** Taps the row's more icon. */
    private static void more(MainActivity main, String title) {
        // Climbs two parents from the title's view to reach the row. The more control is then
        // searched only inside that row, so the tap hits this project's icon and not another
        // row's.
        View row = (View) Screens.find(main.getWindow().getDecorView(), title).getParent().getParent();
        Screens.click(row, RuntimeEnvironment.getApplication().getString(R.string.projects_more));
    }

    static void save(Project project) {
        // Stored under the project id as the JSON that the app's own ApiModule Gson produces, so
        // the app reads it like one of its own saves.
        new ProjectPreferences(RuntimeEnvironment.getApplication()).putString(project.getId(),
                new ApiModule().provideGson().toJson(project));
    }

    static Project project(String id, String title, long lastModified) {
        // The content URI ends in the id and the size is 64x64; both lists are empty, so only the
        // title and the time vary between projects.
        return new Project(id, "content://media/external/video/media/" + id, title, "", 64, 64,
                new ArrayList<>(), new ArrayList<>(), lastModified);
    }
}
