/*
 * Checked exception built from a message string, which goes straight to Exception.
 */
package app.error3;

public final class MessageException extends Exception {
    public MessageException(final String message) {
        super(message);
    }
}
