package com.arthenica.ffmpegkit;

/** Stand-in for FFmpegKit's log entry (not served): one line that ffmpeg printed. */
public final class Log {
    private final String message;

    Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
