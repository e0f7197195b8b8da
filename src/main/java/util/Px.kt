package util

import kotlin.math.roundToInt

/**
 * A length in pixels computed as a Float, rounded to the nearest whole pixel.
 */
fun Float.roundToPx(): Int = roundToInt()
