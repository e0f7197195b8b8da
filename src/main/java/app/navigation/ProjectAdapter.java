package app.navigation;

import android.content.Context;

import com.branotia.subtitle.ui.feature.edit.EditActivity;
import com.branotia.subtitle.ui.play.PlayActivity;

import app.base.Navigator;
import app.model.Project;

import videolist.VideoItem;

/**
 * The video list's way out: the editor for a new project, the player for a chosen video. Its
 * showLoading/hideLoading are Navigator's.
 */
public class ProjectAdapter extends Navigator {
    public final void openProject(Context context, Project ass) {
        EditActivity.launcher.start(context, ass);
    }

    public final void openVideoEditor(Context context, VideoItem video) {
        PlayActivity.companion.start(context, video.getUri());
    }
}
