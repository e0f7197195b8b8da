package app.api;

/**
 * Fixes the response wrapper's payload type to a Boolean.
 */
public final class BooleanHolder extends ApiResponse<Boolean> {
}
