/*
 * Holds the 23 values of one subtitle style: name, font, size, four color strings, and integer
 * settings for emphasis, scaling, spacing, angle, border, shadow, alignment, margins and encoding.
 * It moves these values across Android parcels, and toString joins them with commas in constructor
 * order to form one style line. The alignment checks split the values 1–9 into bottom, center and
 * top groups of three. writeToParcel and SubtitleStyleCreator both follow the constructor's
 * parameter order, so adding a field means changing all three together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import mirono.LuaManager;
import mirono.model.LuaFont;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubtitleItem implements Parcelable {

    /**
     * Android rebuilds parceled styles through this static field.
     */
    public static final Parcelable.Creator<SubtitleItem> CREATOR = new SubtitleStyleCreator();

    private String name;

    private String fontName;

    private int fontSize;

    /**
     * The four color fields are opaque strings; nothing here parses them.
     */
    private String primaryColor;

    private String secondaryColor;

    private String outLineColor;

    private String backColor;

    private int bold;

    private int italic;



    private int underLine ;



    private int strikeOut;


    private  int scaleX ;



    private  int scaleY ;



    private  int spacing ;



    private  int angle ;


    private  int bolderStyle ;


    private  int outLine ;


    private  int shadow ;


    /**
     * Read by the three alignment checks; a value outside 1 to 9 falls in none of the groups.
     */
    private int alignment ;

    private int marginL;

    private int marginR;

    private int marginV;

    private int encoding;

    public SubtitleItem() {
        // 8388607 is 2^23 − 1, so all 23 mask bits are set and every argument takes its default.
        // That gives name Default, the first cached Lua font or Arial, size 54, scales 100,
        // alignment 2 (bottom group), margins 100, 100 and 50, and encoding 1. Building a default
        // style therefore calls into LuaManager.
        this(null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8388607, null);
    }

    public SubtitleItem(String name, String fontName, int fontSize, String primaryColor, String secondaryColor,
            String outLineColor, String backColor, int bold, int italic, int underLine, int strikeOut, int scaleX,
            int scaleY, int spacing, int angle, int bolderStyle, int outLine, int shadow, int alignment, int marginL,
            int marginR, int marginV, int encoding) {
        this.name = name;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.outLineColor = outLineColor;
        this.backColor = backColor;
        this.bold = bold;
        this.italic = italic;
        this.underLine = underLine;
        this.strikeOut = strikeOut;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.spacing = spacing;
        this.angle = angle;
        this.bolderStyle = bolderStyle;
        this.outLine = outLine;
        this.shadow = shadow;
        this.alignment = alignment;
        this.marginL = marginL;
        this.marginR = marginR;
        this.marginV = marginV;
        this.encoding = encoding;
    }

    // Each set bit in mask replaces the matching argument with its default style value.
    public SubtitleItem(String name, String fontName, int fontSize, String primaryColor, String secondaryColor,
            String outLineColor, String backColor, int bold, int italic, int underLine, int strikeOut, int scaleX,
            int scaleY, int spacing, int angle, int bolderStyle, int outLine, int shadow, int alignment, int marginL,
            int marginR, int marginV, int encoding, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "Default" : name,
                (mask & 2) != 0 ? defaultFontName() : fontName,
                (mask & 4) != 0 ? 54 : fontSize,
                (mask & 8) != 0 ? "&H00FFFFFF" : primaryColor,
                (mask & 0x10) != 0 ? "&H00FFFFFF" : secondaryColor,
                (mask & 0x20) != 0 ? "&H00000000" : outLineColor,
                (mask & 0x40) != 0 ? "&H00353535" : backColor,
                (mask & 0x80) != 0 ? 0 : bold,
                (mask & 0x100) != 0 ? 0 : italic,
                (mask & 0x200) != 0 ? 0 : underLine,
                (mask & 0x400) != 0 ? 0 : strikeOut,
                (mask & 0x800) != 0 ? 100 : scaleX,
                (mask & 0x1000) != 0 ? 100 : scaleY,
                (mask & 0x2000) != 0 ? 0 : spacing,
                (mask & 0x4000) != 0 ? 0 : angle,
                (mask & 0x8000) != 0 ? 1 : bolderStyle,
                (mask & 0x10000) != 0 ? 1 : outLine,
                (mask & 0x20000) != 0 ? 2 : shadow,
                (mask & 0x40000) != 0 ? 2 : alignment,
                (mask & 0x80000) != 0 ? 100 : marginL,
                (mask & 0x100000) != 0 ? 100 : marginR,
                (mask & 0x200000) != 0 ? 50 : marginV,
                (mask & 0x400000) != 0 ? 1 : encoding);
    }

    // Uses the first cached Lua font, or Arial when none is cached.
    private static String defaultFontName() {
        if (LuaManager.getInstance().getLastCacheFont().isEmpty()) {
            return "Arial";
        }
        return ((LuaFont) LuaManager.getInstance().getLastCacheFont().get(0)).getName();
    }

    public final String getFontName() {
        return this.fontName;
    }


    public final void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public final int getFontSize() {
        return this.fontSize;
    }

    public final void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public final int getAlignment() {
        return this.alignment;
    }

    public final int getMarginV() {
        return this.marginV;
    }


    public final int getMarginL() {
        return this.marginL;
    }

    /**
     * No range check on any margin setter; whatever int is stored here is later printed by
     * toString and parceled.
     */
    public final void setMarginL(int value) {
        this.marginL = value;
    }

    public final void setMarginR(int value) {
        this.marginR = value;
    }

    public final void setMarginV(int value) {
        this.marginV = value;
    }

    public final int getMarginR() {
        return this.marginR;
    }


    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Example: alignment 5 is center, 2 is bottom, 8 is top, and 0 matches none of the three
     * checks.
     */
    public final boolean isCenterAligned() {
        int alignment = this.alignment;
        return alignment == 4 || alignment == 5 || alignment == 6;
    }

    public final boolean isTopAligned() {
        int alignment = this.alignment;
        return alignment == 7 || alignment == 8 || alignment == 9;
    }


    public final boolean isBottomAligned() {
        int alignment = this.alignment;
        return alignment == 1 || alignment == 2 || alignment == 3;
    }


    @Override
    public String toString() {
        // Values are joined without quoting, so a comma inside a name or font name would add a
        // column; keep commas out of them. A default style with no cached font starts
        // Default,Arial,54,&H00FFFFFF.
        return this.name + ',' + this.fontName + ',' + this.fontSize + ',' + this.primaryColor + ',' + this.secondaryColor + ',' + this.outLineColor + ',' + this.backColor + ',' + this.bold + ',' + this.italic + ',' + this.underLine + ',' + this.strikeOut + ',' + this.scaleX + ',' + this.scaleY + ',' + this.spacing + ',' + this.angle + ',' + this.bolderStyle + ',' + this.outLine + ',' + this.shadow + ',' + this.alignment + ',' + this.marginL + ',' + this.marginR + ',' + this.marginV + ',' + this.encoding;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written as name, font name, size, the four colors, then 16 ints, all in constructor
        // order, which SubtitleStyleCreator relies on.
        out.writeString(this.name);
        out.writeString(this.fontName);
        out.writeInt(this.fontSize);
        out.writeString(this.primaryColor);
        out.writeString(this.secondaryColor);
        out.writeString(this.outLineColor);
        out.writeString(this.backColor);

        out.writeInt(this.bold);
        out.writeInt(this.italic);
        out.writeInt(this.underLine);
        out.writeInt(this.strikeOut);
        out.writeInt(this.scaleX);
        out.writeInt(this.scaleY);
        out.writeInt(this.spacing);
        out.writeInt(this.angle);
        out.writeInt(this.bolderStyle);
        out.writeInt(this.outLine);
        out.writeInt(this.shadow);
        out.writeInt(this.alignment);
        out.writeInt(this.marginL);
        out.writeInt(this.marginR);
        out.writeInt(this.marginV);
        out.writeInt(this.encoding);
    }


    public static final class SubtitleStyleCreator implements Parcelable.Creator<SubtitleItem> {

        @Override
        public final SubtitleItem createFromParcel(Parcel parcel) {
            // Java evaluates these reads left to right, so each one lines up with the matching
            // write. Swapping two same-typed parameters on only one side would mix fields without
            // any error.
            return new SubtitleItem(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }


        @Override
        public final SubtitleItem[] newArray(int size) {
            return new SubtitleItem[size];
        }
    }
}
