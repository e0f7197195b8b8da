/*
 * Converts dp to pixels as densityDpi / 160 × dp, rounded. For example, 16 dp at 480 dpi gives 48
 * px, and a null context gives 0.
 */
package ads;

import android.content.Context;

import kotlin.math.MathKt;

/**
 * Đối tượng chuyển đổi Dp
 */
public final class DpConverter {
    public static final DpConverter INSTANCE = new DpConverter();

    private DpConverter() {
    }

    public final int dpToPx(float dp, Context context) {
        if (context == null) {
            return 0;
        }
        return MathKt.roundToInt(context.getResources().getDisplayMetrics().densityDpi / 160.0f * dp);
    }
}
