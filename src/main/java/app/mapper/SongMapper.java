/*
 * Converts a font item from the API into a Font, using empty strings and 0.0 for missing fields
 * and deriving a flag from the item's label.
 */
package app.mapper;

import app.api.FontResponse;
import app.model.Font;
import kotlin.text.StringsKt;

public final class SongMapper extends BaseMapper<FontResponse.FontItem, Font> {

    @Override
    public Font map(FontResponse.FontItem from) {
        String name = (from != null && from.getName() != null) ? from.getName() : "";
        String url = (from != null && from.getFileName() != null) ? from.getFileName() : "";
        float rate = from != null && from.getRate() != null ? from.getRate() : 0.0F;
        float descender = from != null && from.getDescenders() != null ? from.getDescenders() : 0.0F;
        float leading = from != null && from.getLeading() != null ? from.getLeading() : 0.0F;
        boolean flag = false;
        // flag is true only when the label contains "NEW" in exactly that case, so "NEW" and "HOT
        // NEW" match but "new" does not; a missing label or item leaves it false.
        if (from != null && from.getLabel() != null) {
            // Label is tested against "NEW" with StringsKt.D.
            flag = StringsKt.contains(from.getLabel(), "NEW", false);
        }

        String img = (from != null && from.getImage() != null) ? from.getImage() : "";
        String effectImages = (from != null && from.getUrl() != null) ? from.getUrl() : "";
        return new Font(name, url, rate, descender, leading, flag, img, effectImages);
    }
}
