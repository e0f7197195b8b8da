/*
 * Converts a product list item into an Effect, field for field the same as LyricsMapper does for a
 * single product, giving each missing field an empty string, zero, false or an empty list.
 * parseType picks the EffectType from the type string, and each colour entry becomes one
 * ItemViewState in order. A null item still yields a complete Effect of defaults, with type NONE.
 */
package app.mapper;

import app.api.ProductListResponse;
import app.model.Effect;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class VerseMapper extends BaseMapper<ProductListResponse.ProductListItem, Effect> {

    /**
     * The comparison is exact and case sensitive, so a lowercase "syl" also yields NONE.
     */
    private Effect.EffectType parseType(String type) {
        // Anything that matches neither "SYL" nor "LINE" under Intrinsics.a gives NONE.
        if (Intrinsics.areEqual(type, "SYL")) {
            return Effect.EffectType.SYL;
        } else if (Intrinsics.areEqual(type, "LINE")) {
            return Effect.EffectType.LINE;
        }
        return Effect.EffectType.NONE;
    }

    @Override
    public Effect map(ProductListResponse.ProductListItem from) {
        int id = (from != null && from.getId() != null) ? from.getId() : 0;
        String name = (from != null && from.getName() != null) ? from.getName() : "";
        String demo = (from != null && from.getDemo() != null) ? from.getDemo() : "";
        String content = (from != null && from.getContent() != null) ? from.getContent() : "";
        int price = (from != null && from.getFee() != null) ? from.getFee() : 0;
        String typeString = (from != null && from.getType() != null) ? from.getType() : "";
        Effect.EffectType typeIndex = parseType(typeString);
        String purchase = (from != null && from.getTimePurchased() != null) ? from.getTimePurchased() : "";
        // A missing isNew flag counts as false.
        boolean isNew = (from != null && from.isNew() != null) ? from.isNew() : false;
        ArrayList<Effect.ItemViewState> states;
        Iterable<ProductListResponse.ProductListColor> colors;
        // Colours are read only when the item and its colour list are both present, otherwise
        // states is an empty list, never null; a List of three colours starts with capacity 3,
        // while an Iterable that is not a Collection starts at 10.
        if (from != null && (colors = from.getColor()) != null) {
            // CollectionsKt.o only sets the starting capacity; the list still grows as needed.
            states = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));

            for (ProductListResponse.ProductListColor color : colors) {
                // A null colour entry is kept and becomes an ItemViewState with three empty
                // strings, so there is one state per entry.
                String key = color != null && color.getCode() != null ? color.getCode() : "";
                String code = color != null && color.getTitle() != null ? color.getTitle() : "";
                String title = color != null && color.getDefault() != null ? color.getDefault() : "";
                states.add(new Effect.ItemViewState(key, code, title, null, 8, null));
            }
        } else {
            states = new ArrayList<>();
        }

        boolean isColor = (from != null && from.isColor() != null) ? from.isColor() : false;
        return new Effect(id, name, demo, content, price, typeIndex, purchase, isNew, states, isColor);
    }
}
