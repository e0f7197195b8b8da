/*
 * Central place for moving between screens. Fragment screens (project list, guide, profile) are
 * built by their companion factories and handed to the inherited resetTo. Activity screens are
 * launched through each activity's static starter with the caller's Context. Two methods open
 * fixed web video addresses through an ACTION_VIEW intent, for whatever installed app handles
 * them.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.branotia.subtitle.ui.feature.announcement.AnnouncementActivity;
import com.branotia.subtitle.ui.feature.auth.LoginActivity;
import com.branotia.subtitle.ui.feature.changepassword.ChangePasswordActivity;
import com.branotia.subtitle.ui.feature.edit.EditActivity;
import com.branotia.subtitle.ui.feature.listvideo.VideoActivity;
import com.branotia.subtitle.ui.feature.myvideo.MyVideoActivity;
import com.branotia.subtitle.ui.feature.report.ReportActivity;

import app.base.Navigator;

import app.model.Project;

import app.viewmodel.GuideFragment;

import profile.ProfileFragment;

import projectui.ProjectListFragment;

public final class AppNavigator extends Navigator {
    public final void openProjectList() {
        resetTo(ProjectListFragment.Companion.newInstance());
    }

    public final void openReport(Context context) {
        ReportActivity.companion.start(context);
    }

    public final void openYoutubeVideo(Context context) {
        // startActivity throws ActivityNotFoundException if no installed app accepts ACTION_VIEW
        // for this address, and nothing here catches it.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=exampleVideo1")));
    }

    public final void openAnnouncement(Context context) {
        AnnouncementActivity.Companion.start(context);
    }

    public final void openChangePassword(Context context) {
        ChangePasswordActivity.launcher.start(context);
    }

    public final void openVideoList(Context context, String nameProject) {
        VideoActivity.companion.start(context, nameProject);
    }

    public final void openEditor(Context context, Project ass) {
        // The Project is forwarded to the editor's starter as given, with no checks here.
        EditActivity.launcher.start(context, ass);
    }

    public final void openGuide() {
        resetTo(GuideFragment.Companion.newInstance());
    }

    public final void openLogin(Context context) {
        // Goes through the plain start path with a true argument, while openLoginAndClear uses the
        // separate startClearTask path.
        LoginActivity.launcher.start(context, true);
    }

    public final void openLoginAndClear(Context context) {
        LoginActivity.launcher.startClearTask(context);
    }

    public final void openMyVideos(Context context) {
        MyVideoActivity.companion.start(context);
    }

    public final void openYoutubePlaylist(Context context) {
        // Handled like openYoutubeVideo, with a playlist address instead of a single video.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=exampleVideo2&list=examplePlaylist1")));
    }

    public final void openProfile() {
        resetTo(ProfileFragment.Companion.create());
    }
}
