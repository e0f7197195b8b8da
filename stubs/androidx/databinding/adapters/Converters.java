// Stand-in for androidx.databinding.adapters.Converters (databinding-adapters is not served): turns
// a colour int into the ColorStateList a tint attribute takes.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
