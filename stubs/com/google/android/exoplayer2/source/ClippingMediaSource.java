package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer 2's ClippingMediaSource (not served): a source played from start to end (microseconds). */
public final class ClippingMediaSource implements MediaSource {
    private final MediaSource mediaSource;
    private final long startPositionUs;
    private final long endPositionUs;

    public ClippingMediaSource(MediaSource mediaSource, long startPositionUs, long endPositionUs) {
        this.mediaSource = mediaSource;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
    }

    /** The clipped source. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public long getDurationMs() {
        return (endPositionUs - startPositionUs) / 1000;
    }
}
