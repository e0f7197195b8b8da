package com.arthenica.ffmpegkit;

/** Stand-in for FFmpegKit's log callback (not served). */
public interface LogCallback {
    void apply(Log log);
}
