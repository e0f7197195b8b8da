package render;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.base.Navigator;
import app.model.Effect;
import app.model.Project;
import app.preview.EffectPreviewFragment;
import app.render.RenderFragment;

import com.branotia.subtitle.ui.feature.auth.LoginActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.branotia.subtitle.ui.feature.report.ReportActivity;

import effects.ChooseEffectFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screens of RenderActivity: choose an effect, preview it in a bottom sheet, render; then the
 * finished video's share, save, feedback and home actions.
 */
public final class RenderNavigator extends Navigator {
    public RenderNavigator() {
    }

    /**
     * The first screen of the activity: the effect list for the project.
     */
    public final void showProject(Project ass) {
        Intrinsics.checkNotNullParameter(ass, "ass");
        resetTo(ChooseEffectFragment.Companion.newInstance(ass));
    }

    /**
     * Opens the preview sheet of the effect over the list.
     */
    public final void applyEffect(Project ass, int effectId) {
        Intrinsics.checkNotNullParameter(ass, "ass");
        showDialog(EffectPreviewFragment.COMPANION.newInstance(ass, effectId), EffectPreviewFragment.class.getName());
    }

    public final void startRender(Context context, Project ass, int effectId, List<Effect.ItemViewState> colors) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ass, "ass");
        Intrinsics.checkNotNullParameter(colors, "colors");
        open(RenderFragment.Companion.newInstance(ass, effectId, colors), true);
    }


    /**
     * The render has already put the video in the gallery; this shows it there.
     */
    public final void saveVideo(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Back to the main screen, clearing the editor and render screens above it.
     */
    public final void openHome(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MainActivity.companion.startNewTask(context);
    }

    public final void openFeedback(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ReportActivity.companion.start(context);
    }

    /**
     * The rating dialog's feedback choice: the report screen.
     */
    public final void openRateReminder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ReportActivity.companion.start(context);
    }

    /**
     * The login screen returns here after logging in (it raises event 2 and finishes).
     */
    public final void openLogin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LoginActivity.launcher.start(context, true);
    }
}
