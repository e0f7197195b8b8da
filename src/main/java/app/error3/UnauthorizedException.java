package app.error3;

/**
 * The server answered 401: the session is missing or over.
 */
public final class UnauthorizedException extends Exception {
}
