package app.error3;

/**
 * Thrown when an FFmpeg session ends cancelled, with no message.
 */
public final class CancelException extends Exception {
    public CancelException() {
        super();
    }
}
