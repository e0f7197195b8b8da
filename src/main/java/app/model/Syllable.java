/*
 * Holds one timed piece of lyric text: a start time, its text and an optional horizontal start
 * position. The position is a nullable Float, and getXStartOrZero maps null to 0. The parcel
 * format writes the start time, the text, then a 0 or 1 presence flag with the float only when
 * present. SyllableCreator reads them back in that order, so a null position stays null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class Syllable implements Parcelable {

    private int startTime;

    @NonNull
    private String text;
    /**
     * Marked transient, so Java serialization, and Gson by default, skip it.
     */
    private transient Float _xStart;

    public Syllable(
            int startTime,
            @NonNull String text) {
        // This form stores 0f, not null, so getXStart returns 0 rather than null for syllables
        // made through it.
        this(startTime, text, 0f);
    }

    public Syllable(
            int startTime,
            @NonNull String text,
            Float _xStart) {
        this.startTime = startTime;
        this.text = text;
        this._xStart = _xStart;
    }

    public final int getStartTime() {
        return this.startTime;
    }


    @NonNull
    public final String getText() {
        return this.text;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public final float getXStartOrZero() {
        Float xStart = this._xStart;
        return xStart != null ? xStart.floatValue() : 0f;
    }

    public final Float getXStart() {
        return this._xStart;
    }

    public final void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public final void setText(
            @NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setXStart(float f) {
        this._xStart = Float.valueOf(f);
    }


    public void writeToParcel(
            @NonNull Parcel pc,
            int flag) {
        Intrinsics.checkNotNullParameter(pc, "out");
        pc.writeInt(this.startTime);
        pc.writeString(this.text);
        Float xStart = this._xStart;
        // The presence flag is 0 for null, or 1 followed by the float value.
        if (xStart == null) {
            pc.writeInt(0);
        } else {
            pc.writeInt(1);
            pc.writeFloat(xStart.floatValue());
        }

    }

    public static final Parcelable.Creator<Syllable> CREATOR = new Syllable.SyllableCreator();

    public static final class SyllableCreator implements Parcelable.Creator<Syllable> {

        @Override
        @NonNull
        public final Syllable createFromParcel(@NonNull Parcel pc) {

            Intrinsics.checkNotNullParameter(pc, "parcel");
            // Arguments are evaluated left to right, so the flag int is read before the optional
            // float, matching the write order.
            return new Syllable(
                    pc.readInt(),
                    pc.readString(),
                    pc.readInt() == 0 ? null : pc.readFloat());
        }

        @Override
        @NonNull
        public final Syllable[] newArray(int size) {
            return new Syllable[size];
        }
    }
}
