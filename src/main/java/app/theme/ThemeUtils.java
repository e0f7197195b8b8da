/*
 * Static helpers that read colours from theme attributes through MaterialAttributes and composite
 * one colour over another with ColorUtils.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.graphics.ColorUtils;

public class ThemeUtils {

	/**
	 * Returns the resolved TypedValue's data, or defaultColor when the attribute is not in the
	 * theme.
	 */
	public static int resolveAttr(Context context, int attr, int defaultColor) {
		TypedValue v = MaterialAttributes.resolve(context, attr);
		return v != null ? v.data : defaultColor;
	}

	/**
	 * Delegates to resolveOrThrow, which fails with message when the attribute cannot be resolved.
	 */
	public static int resolveStringAttr(Context context, int attr, String message) {
		return MaterialAttributes.resolveOrThrow(context, attr, message);
	}

	public static int resolveViewColor(View view, int attr) {
		return MaterialAttributes.resolveOrThrow(view, attr);
	}

	public static int resolveViewAttr(View view, int attr, int defaultColor) {
		return resolveAttr(view.getContext(), attr, defaultColor);
	}

	public static int overlayColor(int base, int overlay) {
		// compositeColors takes the foreground first, so overlay is drawn over base.
		return ColorUtils.compositeColors(overlay, base);
	}

	public static int applyAlphaOverlay(int base, int overlay, float alphaMul) {
		// Scales only the overlay's alpha: alpha 200 with alphaMul 0.5 becomes 100 before
		// compositing.
		int overlayAlpha = Math.round(Color.alpha(overlay) * alphaMul);
		return overlayColor(base, ColorUtils.setAlphaComponent(overlay, overlayAlpha));
	}

	public static int blendViewColors(View view, int baseAttr, int overlayAttr, float alphaMul) {
		// Both colours come from the view's theme, so a missing attribute makes this fail rather
		// than fall back.
		return applyAlphaOverlay(resolveViewColor(view, baseAttr), resolveViewColor(view, overlayAttr), alphaMul);
	}
}
