/*
 * Runs the editor end to end: openEditorOnANewSong logs in, stores a project "Song" on a device
 * video and taps it on MainActivity, and editorOpened builds EditActivity from the intent that
 * click started, so the two must run in that order. One test edits a syllable in the karaoke line
 * editor; the other adds a line and exports. Each leaves with back and reads the saved project
 * from ProjectPreferences, keyed by its id, as JSON through the app's Gson.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.branotia.subtitle.ui.feature.edit.EditActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.ridast.ridsub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import app.dialogs.EditTextDialog;
import app.model.Project;
import server.ApiServer;
import support.Screens;
import support.ServerTest;
import support.TestApp;

/** Editing a project's lines: opened from the project list, a line added, saved on back. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobTest extends ServerTest {

    @Test
    public void timesALinesSyllablesAndSendsItBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The controller is passed unset up; the helper calls setup itself.
        Project song = openEditorOnANewSong(server, Robolectric.buildActivity(MainActivity.class));
        EditActivity editor = editorOpened();
        Screens.click(editor, "Add");
        View add = Screens.dialog(editor, EditTextDialog.class).requireView();
        ((EditText) add.findViewById(R.id.txtEditText)).setText("la la land");
        Screens.click(add, app.getString(android.R.string.ok));
        // The Karaoke tool's text appears only after the line is added, so it is waited for before
        // the click.
        Screens.until(editor, () -> TestApp.texts(editor).contains("[Karaoke]"));
        Screens.click(editor, "Karaoke");
        // EditLineFragment is added asynchronously, so the fragment manager is polled until one is
        // present.
        Screens.until(editor, () -> editor.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.subtitle.editor.EditLineFragment));
        View karaoke = editor.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.subtitle.editor.EditLineFragment).findFirst().get().requireView();
        // The trailing space matches the syllables' own texts, which keep their space, as "la " in
        // the edit dialog shows below.
        assertTrue(TestApp.texts(editor), TestApp.texts(editor).contains("[la la land ]"));
        // Merging the first syllable has nothing to join, so no confirm dialog may appear.
        Screens.click(karaoke, app.getString(R.string.edit_merge));           // the first has nothing before it
        assertEquals(null, Screens.dialog(editor, app.dialogs.ConfirmDialog.class));

        // Edit the selected (first) syllable, then done: the editor's line takes the change.
        Screens.click(karaoke, app.getString(R.string.edit));
        View syllable = Screens.dialog(editor, EditTextDialog.class).requireView();
        // The first syllable is selected on opening, so its text, space included, fills the
        // dialog.
        assertEquals("la ", ((EditText) syllable.findViewById(R.id.txtEditText)).getText().toString());
        ((EditText) syllable.findViewById(R.id.txtEditText)).setText("LA ");
        Screens.click(syllable, app.getString(android.R.string.ok));
        Screens.until(editor, () -> TestApp.texts(editor).contains("[LA la land ]"));
        // After an edit, going back asks for confirmation; cancel keeps the line editor open so
        // done can apply the change.
        Screens.click(karaoke, app.getString(R.string.kara_back));           // changed: asks first
        View ask = Screens.dialog(editor, app.dialogs.ConfirmDialog.class).requireView();
        org.junit.Assert.assertNotNull(Screens.find(ask, app.getString(R.string.dialog_back_kara_content)));
        Screens.click(ask, app.getString(android.R.string.cancel));       // stays
        Screens.click(karaoke, app.getString(R.string.kara_done));
        Screens.until(editor, () -> editor.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof app.subtitle.editor.EditLineFragment));

        // Back on the editor itself saves the project and finishes the activity.
        editor.onBackPressed();                                            // saves and leaves
        Screens.until(editor, () -> editor.isFinishing());
        Project saved = new di.ApiModule().provideGson().fromJson(
                new app.prefs.ProjectPreferences(app).getString(song.getId(), ""), Project.class);
        // The saved first syllable carries the edited "LA ".
        assertEquals("LA ", saved.getSubtitles().get(0).getListSyl().get(0).getText());
    }

    /** A session, a device video saved as the project "Song", opened from the project list. */
    static Project openEditorOnANewSong(ApiServer server, org.robolectric.android.controller.ActivityController<MainActivity> list) throws Exception {
        // Storage is granted before DeviceVideos installs its store and ffmpeg makes the 2 s
        // video.
        TestApp.loginAs(server, "demo", "demo1234");
        Screens.grantStorage();
        Uri video = DeviceVideos.install().add("song.mp4", 2000, 100);
        Project song = new Project("Song", video.toString(), "", 64, 64);   // as the video list makes it
        // A fixed date lets the add test later check that the list shows a newer one.
        song.setLastModified(1700000000000L);
        ProjectListJobTest.save(song);
        MainActivity main = list.setup().get();
        // The project list loads after setup, so the test waits until "Song" is shown before
        // clicking it.
        Screens.until(main, () -> TestApp.texts(main).contains("[Song]"));
        Screens.click(main, "Song");
        return song;
    }

    /** The editor the project list started, shown with its tools. */
    static EditActivity editorOpened() {
        // Built from the intent the project click started; waiting for "[Add]" means its tools are
        // shown.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, Screens.nextStarted()).setup().get();
        Screens.until(editor, () -> TestApp.texts(editor).contains("[Add]"));
        return editor;
    }

    @Test
    public void addsALineAndSavesOnBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The controller is kept so the project list can be paused and resumed after the editor
        // closes.
        org.robolectric.android.controller.ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class);
        Project song = openEditorOnANewSong(server, list);
        MainActivity main = list.get();
        EditActivity editor = editorOpened();

        // Export with no lines: the store dialog's message instead of the effect screen.
        Screens.click(editor, app.getString(R.string.edit_export));
        // With no lines, export shows a MessageDialog with the empty-subtitles text; it is
        // dismissed so later clicks reach the editor.
        androidx.fragment.app.DialogFragment empty = Screens.dialog(editor, app.dialogs.MessageDialog.class);
        org.junit.Assert.assertNotNull(Screens.find(empty.requireView(), app.getString(R.string.content_dialog_sub_empty)));
        empty.dismiss();

        // Add a line from the dialog (an empty text is refused).
        Screens.click(editor, "Add");
        View add = Screens.dialog(editor, EditTextDialog.class).requireView();
        // OK with an empty text leaves the dialog added.
        Screens.click(add, app.getString(android.R.string.ok));
        assertTrue(Screens.dialog(editor, EditTextDialog.class).isAdded());
        ((EditText) add.findViewById(R.id.txtEditText)).setText("la la land");
        Screens.click(add, app.getString(android.R.string.ok));

        // Export with the line opens the effect screen.
        Screens.click(editor, app.getString(R.string.edit_export));
        // With a line, export starts RenderActivity instead.
        Intent export = Screens.nextStarted();
        assertEquals(com.branotia.subtitle.ui.feature.render.RenderActivity.class.getName(), export.getComponent().getClassName());

        // Back first clears the new line's selection, then saves and leaves.
        editor.onBackPressed();
        // An always-true condition just lets pending work run once between the two presses.
        Screens.until(editor, () -> true);
        editor.onBackPressed();
        Screens.until(editor, () -> editor.isFinishing());
        // The toast confirms the save on the way out.
        assertEquals(app.getString(R.string.save_project_success), ShadowToast.getTextOfLatestToast());
        Project saved = new di.ApiModule().provideGson().fromJson(
                new app.prefs.ProjectPreferences(app).getString(song.getId(), ""), Project.class);
        assertEquals(1, saved.getSubtitles().size());
        assertEquals("la la land", saved.getSubtitles().get(0).getText());
        assertEquals(3, saved.getSubtitles().get(0).getListSyl().size());
        // The added line lasts 5000 ms and is split into three syllables, one per word of "la la
        // land".
        assertEquals(5000, saved.getSubtitles().get(0).getEndTime() - saved.getSubtitles().get(0).getStartTime());
        // The old date is formatted with the app's own helper, so the text compared is what the
        // list showed before.
        String before = ads.DateTimeHelper.INSTANCE.formatDefault(1700000000000L);
        // Pause and resume make the list reload; waiting until the old date is gone shows the save
        // stamped a newer one.
        list.pause().resume();                                             // back on the project list
        Screens.until(main, () -> TestApp.texts(main).contains("[Song]") && !TestApp.texts(main).contains(before));
    }
}
