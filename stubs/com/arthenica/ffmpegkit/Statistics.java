package com.arthenica.ffmpegkit;

/**
 * Stand-in for FFmpegKit's statistics (not served): how far ffmpeg is, read from its progress lines.
 */
public final class Statistics {
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    /** Milliseconds of the output written so far. */
    public int getTime() {
        return time;
    }
}
