package edit;

import android.content.Context;

import app.base.Navigator;
import app.edit.EditFragment;
import app.model.LyricLine;
import app.model.Project;
import app.model.SubtitleItem;
import app.subtitle.editor.EditLineFragment;

import com.branotia.subtitle.ui.feature.render.RenderActivity;

/**
 * Screens of the editor: the project's timeline (EditFragment) as the first entry of EditActivity,
 * the syllable editor of one line on top of it, and the render screen as its own activity.
 */
public final class EditNavigator extends Navigator {

    public final void showEdit(Project ass) {
        open(EditFragment.Companion.newInstance(ass), false);
    }

    public final void openKaraokeEditor(LyricLine sub, SubtitleItem style) {
        open(EditLineFragment.FACTORY.create(sub, style), true);
    }

    public final void openExport(Context context, Project ass) {
        RenderActivity.companion.start(context, ass);
    }
}
