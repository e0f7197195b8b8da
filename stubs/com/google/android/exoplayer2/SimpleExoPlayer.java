package com.google.android.exoplayer2;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayer (not served; decoding and showing video is a device
 * this machine lacks): it keeps the state the app reads, the prepared source, play/pause and a
 * position that runs on the clock while playing, clipped to a ClippingMediaSource's range.
 */
public class SimpleExoPlayer extends BasePlayer {
    private MediaSource source;
    private boolean playWhenReady;
    private long positionMs;
    private long startedAt;
    private int repeatMode;

    SimpleExoPlayer() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        source = mediaSource;
        positionMs = 0;
        startedAt = SystemClock.uptimeMillis();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        positionMs = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.playWhenReady = playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        startedAt = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        long position = positionMs + (playWhenReady && source != null ? SystemClock.uptimeMillis() - startedAt : 0);
        if (source instanceof ClippingMediaSource) {
            position = Math.min(position, ((ClippingMediaSource) source).getDurationMs());
        }
        return position;
    }

    /** The item being played (ExoPlayer's getCurrentMediaItem), or null. */
    public MediaItem getCurrentMediaItem() {
        MediaSource playing = source instanceof ClippingMediaSource ? ((ClippingMediaSource) source).getMediaSource() : source;
        return playing instanceof com.google.android.exoplayer2.source.ProgressiveMediaSource
                ? ((com.google.android.exoplayer2.source.ProgressiveMediaSource) playing).mediaItem : null;
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    public void stop() {
        positionMs = getCurrentPosition();
        playWhenReady = false;
    }

    public void release() {
        stop();
        source = null;
    }
}
