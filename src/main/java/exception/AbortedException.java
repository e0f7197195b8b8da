package exception;

/**
 * The preview's FFmpeg session was cancelled while the screen was still there.
 */
public final class AbortedException extends Exception {
}
