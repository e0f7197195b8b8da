/*
 * Reply envelope whose data payload is a single Integer value.
 */
package app.api;

public final class IntegerResponse extends ApiResponse<Integer> {
}
