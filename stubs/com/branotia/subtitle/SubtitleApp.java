// TEMPORARY build shim (not an outside library): SubtitleApp.Companion exactly as
// src/main/java/com/branotia/subtitle/SubtitleApp.java holds it, so the screens that hand the chosen
// video to the editor compile while that file waits for the start issue (8). DELETE this file when
// SubtitleApp.java leaves build/excluded.txt: prepare.sh copies stubs/ over src/.
package com.branotia.subtitle;

import app.model.MediaInfo;

public final class SubtitleApp {
    private static MediaInfo currentVideo;
    public static final CurrentVideoHolder Companion = new CurrentVideoHolder();

    public static final class CurrentVideoHolder {
        private CurrentVideoHolder() {
        }

        public final MediaInfo getCurrentVideo() {
            return SubtitleApp.currentVideo;
        }

        public final void setCurrentVideo(MediaInfo mediaInfo) {
            SubtitleApp.currentVideo = mediaInfo;
        }
    }
}
