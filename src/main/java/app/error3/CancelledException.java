package app.error3;

/**
 * The render's FFmpeg session was cancelled while the screen was still there.
 */
public final class CancelledException extends Exception {
}
