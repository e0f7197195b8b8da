/*
 * Value pair of an int color and a non-null path, compared and hashed on both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPreview {
    private int color;
    private String path;

    public ColorPreview(int color, String path) {
        // Rejecting a null path lets hashCode and toString use it without checks.
        Intrinsics.checkNotNullParameter(path, "path");
        this.color = color;
        this.path = path;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public int hashCode() {
        // Example: color 2 and path "a" give 2*31 + 97 = 159.
        int result = Integer.hashCode(color);
        result = result * 31 + path.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Checks the same two fields as hashCode, so equal previews share a hash.
        if (this == other) {
            return true;
        } else if (!(other instanceof ColorPreview)) {
            return false;
        } else {
            ColorPreview that = (ColorPreview) other;
            if (this.color != that.color) {
                return false;
            } else {
                return Intrinsics.areEqual(this.path, that.path);
            }
        }
    }

    @Override
    public String toString() {
        return "ColorPreview(color=" + this.color + ", path=" + this.path + ")";
    }
}
