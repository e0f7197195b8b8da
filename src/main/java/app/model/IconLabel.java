/*
 * Holds two int values, name and drawable, plus an icon-only flag; they are set only by the
 * constructors and read through getters. The no-argument constructor goes through the masked
 * constructor with mask 7, giving 0, 0 and false.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IconLabel {

    private int name;

    private int drawable;

    private boolean isOnlyIcon;

    public IconLabel() {
        this(0, 0, false, 7, null);
    }

    public IconLabel(
            int name,
            int drawable,
            boolean isOnlyIcon) {
        this.name = name;
        this.drawable = drawable;
        this.isOnlyIcon = isOnlyIcon;
    }


    /**
     * Each set mask bit replaces one argument with its default: bit 1 sets name to 0, bit 2 sets
     * drawable to 0, bit 4 sets isOnlyIcon to false. For example, mask 5 keeps only drawable.
     */
    public IconLabel(
            int name,
            int drawable,
            boolean isOnlyIcon,
            int mask,
            DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : name,
                (mask & 2) != 0 ? 0 : drawable,
                (mask & 4) != 0 ? false : isOnlyIcon);
    }

    public final int getDrawable() {
        return this.drawable;
    }


    public final int getName() {
        return this.name;
    }

    public final boolean isOnlyIcon() {
        return this.isOnlyIcon;
    }
}
