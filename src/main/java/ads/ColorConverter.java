package ads;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class ColorConverter {
    public static final ColorConverter INSTANCE = new ColorConverter();

    private ColorConverter() {
    }

    /**
     * Reverses the three character pairs after '#', for example "#112233" gives "&H332211&". The
     * pairs are not checked to be hex.
     */
    public final String toVbColor(String colorHtml) {
        Intrinsics.checkNotNullParameter(colorHtml, "colorHtml");
        MatchResult match = new Regex("#(.{2})(.{2})(.{2})").find(colorHtml, 0);
        List list = null;
        if (match != null) {
            list = match.getGroupValues();
        }
        if (list == null) {
            list = new ArrayList();
        }
        // A match yields the whole match plus three groups. No match leaves the list empty and
        // returns the fallback "&HFFFFFF&".
        if (list.size() != 4) {
            return "&HFFFFFF&";
        }
        return "&H" + list.get(3) + list.get(2) + list.get(1) + '&';
    }
}
