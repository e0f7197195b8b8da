package video;

import com.branotia.subtitle.ui.feature.listvideo.VideoActivity;

public final class VideoActivityInjector {
    /**
     * Writes the activity field directly, so it must run before initViews reads the navigator.
     */
    public static void injectNavigator(VideoActivity instance, VideoNavigator navigator) {
        instance.navigator = navigator;
    }
}
