package com.arthenica.ffmpegkit;

/**
 * Stand-in for FFmpegKit's session (not served): one ffmpeg run, its return code and output.
 */
public final class FFmpegSession {
    Process process;
    volatile boolean cancelled;
    private volatile ReturnCode returnCode;
    private volatile String output = "";

    void finish(int code, String output) {
        this.output = output;
        this.returnCode = new ReturnCode(code);
    }

    void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    /** Null while ffmpeg still runs. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }
}
