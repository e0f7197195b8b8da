package myvideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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

    public final void shareVideo(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
