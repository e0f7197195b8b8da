/*
 * Checked exception holding a private Integer code, made only through the default constructor.
 */
package app.error3;

public final class CodedException extends Exception {
    private Integer code;
}
