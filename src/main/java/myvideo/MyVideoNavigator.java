package myvideo;

import android.content.Context;

import app.base.Navigator;

import com.branotia.subtitle.ui.play.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screens of MyVideoActivity: the list of rendered videos, playing one, sharing one.
 */
public final class MyVideoNavigator extends Navigator {
    public MyVideoNavigator() {
    }

    public final void showVideos() {
        resetTo(MyVideoFragment.companion.newInstance());
    }

    /**
     * Plays the rendered video.
     */
    public final void openEditor(Context context, MyVideoModel video) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(video, "video");
        PlayActivity.companion.start(context, video.getUri());
    }

}
