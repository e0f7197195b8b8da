package app.api;

/**
 * Fixes the response wrapper's payload type to an Integer.
 */
public final class IntegerHolder extends ApiResponse<Integer> {
}
