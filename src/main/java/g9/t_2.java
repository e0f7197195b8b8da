package g9;

import com.google.gson.JsonParseException;

/**
 * Each constructor only forwards its message and cause to the superclass.
 */
public final class t_2 extends JsonParseException {

  /**
   * Fixed value so serialized instances keep matching this class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Constructs the exception with the given message.
   *
   * @param message error message describing a possible cause of this exception.
   */
  public t_2(String message) {
    super(message);
  }

  /**
   * Creates exception instance initialized with given exception message and cause.
   *
   * @param message exception message
   * @param cause the exception or error that caused this exception to be thrown
   */
  public t_2(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Constructs the exception with the given throwable as its cause.
   *
   * @param cause original exception or error that caused this exception to be thrown.
   */
  public t_2(Throwable cause) {
    super(cause);
  }
}
