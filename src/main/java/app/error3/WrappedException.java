/*
 * Checked exception that keeps another exception as its cause; the message then comes from that
 * cause.
 */
package app.error3;

public final class WrappedException extends Exception {
    public WrappedException(final Exception err) {
        super(err);
    }
}
