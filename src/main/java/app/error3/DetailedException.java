/*
 * Checked exception whose only content is the message handed to Exception.
 */
package app.error3;

public final class DetailedException extends Exception {
    public DetailedException(final String message) {
        super(message);
    }
}
