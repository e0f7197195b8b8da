/*
 * Rounds a positive int up to a power of two: 1 gives 1, 16 stays 16, and 17 gives 32.
 */
package app.util.concurrent;

public final class MathUtils {

    public static int nextPowerOfTwo(int value) {

        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
