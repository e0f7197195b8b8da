package com.arthenica.ffmpegkit;

/**
 * Stand-in for FFmpegKit's return code (not served): ffmpeg's exit value, 255 when cancelled.
 */
public final class ReturnCode {
    static final int CANCEL = 255;
    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode code) {
        return code != null && code.value == 0;
    }

    public static boolean isCancel(ReturnCode code) {
        return code != null && code.value == CANCEL;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
