/*
 * Holds an effect record (id, name, demo and content texts, fee, kind, purchase time and two
 * flags) together with an ordered list of color slots, and moves both across Android parcels.
 * Effect.writeToParcel writes the scalar fields, then a slot count and each ItemViewState in list
 * order. EffectCreator reads them back in that same order before calling the full constructor, so
 * the two methods must change together. ItemViewState holds one slot's code, label, default and
 * current color, and renders itself as an assignment line through ColorConverter. equals and
 * hashCode cover every field in both classes.
 */
package app.model;

import ads.ColorConverter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Effect implements Parcelable {

    /**
     * Android rebuilds parceled Effects through this static CREATOR field, which delegates to
     * EffectCreator.
     */
    public static final Parcelable.Creator<Effect> CREATOR = new EffectCreator();

    /**
     * Slots are kept in order and compared by list equality, so the same slots in a different
     * order make two Effects unequal.
     */
    private List<ItemViewState> color;

    private String content;

    private String demo;

    private EffectType type;

    /**
     * Kept as an opaque string; nothing in this class parses it.
     */
    private String timePurchased;

    private boolean isNew;

    private boolean isColor;

    public final int getFee() {
        return fee;
    }

    public final boolean isColor() {
        return isColor;
    }

    public final int getId() {
        return id;
    }

    public final boolean isNew() {
        return isNew;
    }

    private int id;

    private String name;
    private int fee;

    public final List<ItemViewState> getColor() {
        return color;
    }

    public final String getContent() {
        return content;
    }

    public final String getDemo() {
        return demo;
    }

    public final String getName() {
        return name;
    }

    public final EffectType getType() {
        return type;
    }

    public final String getTimePurchased() {
        return timePurchased;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.demo);
        out.writeString(this.content);
        out.writeInt(this.fee);
        // The enum travels by its constant name and is restored with valueOf, so renaming or
        // removing an EffectType constant breaks reading parcels written earlier; type must be
        // non-null here.
        out.writeString(this.type.name());
        out.writeString(this.timePurchased);
        // Booleans are written as 1 or 0 and read back as non-zero tests.
        out.writeInt(this.isNew ? 1 : 0);
        // The count goes first so EffectCreator knows how many slot records follow; color must be
        // non-null.
        List<ItemViewState> colors = this.color;
        out.writeInt(colors.size());
        Iterator<ItemViewState> iterator = colors.iterator();

        while (iterator.hasNext()) {
            ItemViewState it = iterator.next();
            it.writeToParcel(out, flags);
        }

        // isColor comes after the slot records and must stay last to match the read order.
        out.writeInt(this.isColor ? 1 : 0);
    }


    public static final class ItemViewState implements Parcelable {

        /**
         * Android finds this field by name when rebuilding slots, including the ones EffectCreator
         * reads inline.
         */
        public static final Parcelable.Creator<ItemViewState> CREATOR = new EffectColorCreator();

        private String code;

        private String defaultValue;

        private String currentColor;

        private String name;

        public final String getCurrentColor() {
            return currentColor;
        }

        public final void setCurrentColor(String currentColor) {
            this.currentColor = currentColor;
        }

        public final String getName() {
            return name;
        }

        public ItemViewState(String code, String name, String defaultValue, String currentColor) {
            super();
            this.code = code;
            this.defaultValue = defaultValue;
            this.currentColor = currentColor;
            this.name = name;
        }

        // When bit 8 of mask is set, the current color starts out as the default value.
        public ItemViewState(String code, String name, String defaultValue, String currentColor, int mask, DefaultConstructorMarker marker) {
            this(code, name, defaultValue, (mask & 8) != 0 ? defaultValue : currentColor);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ItemViewState)) {
                return false;
            } else {
                ItemViewState that = (ItemViewState) other;
                // Each of the four fields is compared with Objects.equals, so null fields compare
                // equal to null.
                if (!Objects.equals(this.code, that.code)) {
                    return false;
                } else if (!Objects.equals(this.name, that.name)) {
                    return false;
                } else if (!Objects.equals(this.defaultValue, that.defaultValue)) {
                    return false;
                } else {
                    return Objects.equals(this.currentColor, that.currentColor);
                }
            }
        }

        @Override
        public int hashCode() {
            // Folds the same four fields that equals compares with multiplier 31, so equal slots
            // hash alike; each field must be non-null because String.hashCode is called directly.
            return ((this.code.hashCode() * 31 + this.name.hashCode()) * 31 + this.defaultValue.hashCode()) * 31 + this.currentColor.hashCode();
        }

        @Override
        public String toString() {
            // Produces code = "<converted color>"; for example, a slot with code c1 gives c1 = "…"
            // with whatever ColorConverter.toVbColor returns for currentColor inside the quotes.
            // The name and the default value are not shown.
            StringBuilder builder = new StringBuilder().append(this.code).append(" = \"");
            ColorConverter converter = ColorConverter.INSTANCE;
            String currentColor = this.currentColor;
            String result = builder.append(converter.toVbColor(currentColor)).append('\"').toString();

            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The order code, name, defaultValue, currentColor must match the reads in
            // EffectColorCreator.
            out.writeString(this.code);
            out.writeString(this.name);
            out.writeString(this.defaultValue);
            out.writeString(this.currentColor);
        }

        public static final class EffectColorCreator implements Parcelable.Creator<ItemViewState> {

            @Override
            public final ItemViewState createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the four reads arrive in write order
                // and line up with the constructor's code, name, defaultValue, currentColor
                // parameters.
                return new ItemViewState(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final ItemViewState[] newArray(int size) {
                return new ItemViewState[size];
            }
        }
    }


    public static final class EffectCreator implements Parcelable.Creator<Effect> {

        @Override
        public final Effect createFromParcel(Parcel parcel) {
            int id = parcel.readInt();
            String name = parcel.readString();
            String demo = parcel.readString();
            String content = parcel.readString();
            int fee = parcel.readInt();
            // valueOf throws IllegalArgumentException when the stored name is not a current
            // EffectType constant.
            Effect.EffectType type = EffectType.valueOf(parcel.readString());
            String timePurchased = parcel.readString();
            boolean isNew = parcel.readInt() != 0;
            int size = parcel.readInt();
            // The list is presized to the stored count, and each loop pass consumes one
            // four-string slot record.
            List<ItemViewState> colors = new ArrayList<>(size);

            for (int i = 0; i != size; ++i) {
                colors.add(ItemViewState.CREATOR.createFromParcel(parcel));
            }

            // Read after the slots because writeToParcel wrote it last.
            boolean isColor = parcel.readInt() != 0;

            return new Effect(id, name, demo, content, fee, type, timePurchased, isNew, colors, isColor);
        }

        @Override
        public final Effect[] newArray(int size) {
            return new Effect[size];
        }
    }

    public static enum EffectType {
        SYL,
        LINE,
        NONE;
    }


    /**
     * Builds an empty record: zero id and fee, empty strings, kind NONE, no flags, and a fresh
     * mutable list per instance.
     */
    public Effect() {
        this(0, "", "", "", 0, EffectType.NONE, "", false, new ArrayList<ItemViewState>(), false);
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show through
     * getColor.
     */
    public Effect(int id, String name, String demo, String content, int fee, Effect.EffectType type, String timePurchased, boolean isNew, List<ItemViewState> color, boolean isColor) {
        super();
        this.id = id;
        this.name = name;
        this.demo = demo;
        this.content = content;
        this.fee = fee;
        this.type = type;
        this.timePurchased = timePurchased;
        this.isNew = isNew;
        this.color = color;
        this.isColor = isColor;
    }

    @Override
    public String toString() {
        return "Effect(id=" + this.id + ", name=" + this.name + ", demo=" + this.demo + ", content=" + this.content + ", fee=" + this.fee + ", type=" + this.type + ", timePurchased=" + this.timePurchased + ", isNew=" + this.isNew + ", color=" + this.color + ", isColor=" + this.isColor + ')';
    }

    @Override
    public int hashCode() {
        // Combines all ten fields with multiplier 31, in the same order equals checks them.
        // Booleans count as 1 or 0, and the list adds List.hashCode, which changes when any slot
        // or the slot order changes.
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.demo.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + Integer.hashCode(this.fee);
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.timePurchased.hashCode();
        int isNewHash = this.isNew ? 1 : 0;

        result = (result * 31 + isNewHash) * 31 + this.color.hashCode();
        int isColorHash = this.isColor ? 1 : 0;

        return result * 31 + isColorHash;
    }

    @Override
    public boolean equals(Object other) {
        // Checks cheap primitive fields and strings first, and the slot list near the end.
        if (this == other) {
            return true;
        } else if (!(other instanceof Effect)) {
            return false;
        } else {
            Effect that = (Effect) other;
            if (this.id != that.id) {
                return false;
            } else if (!Objects.equals(this.name, that.name)) {
                return false;
            } else if (!Objects.equals(this.demo, that.demo)) {
                return false;
            } else if (!Objects.equals(this.content, that.content)) {
                return false;
            } else if (this.fee != that.fee) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (!Objects.equals(this.timePurchased, that.timePurchased)) {
                return false;
            } else if (this.isNew != that.isNew) {
                return false;
            } else if (!Objects.equals(this.color, that.color)) {
                return false;
            } else {
                return this.isColor == that.isColor;
            }
        }
    }
}
