/*
 * Holds one timed lyric line: start and end times, its text, an optional screen rectangle and a
 * list of syllables whose start times count from the line start. The text can be split into
 * equal-length syllables or rebuilt from them. The line can be rendered as an ASS subtitle Comment
 * event, with karaoke \k tags for the SYL effect type. Parcel support writes the fields in a fixed
 * order that LyricLineCreator reads back in the same order, and each syllable goes through
 * Syllable's own parcel format.
 */
package app.model;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ads.DateTimeHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LyricLine implements Parcelable {

    /**
     * The field is marked transient, so Gson skips it by default despite the SerializedName; only
     * the parcel carries it. It may be null, which getRectPosition hides.
     */
    @SerializedName("rectPosition") private transient RectF _rectPosition;

    private int startTime;
    private int endTime;

    @NonNull
    private String text;
    private List<Syllable> listSyl;

    public LyricLine(
            int startTime,
            int endTime,
            @NonNull String text,
            RectF _rectPosition) {
        this(startTime, endTime, text, _rectPosition, new ArrayList<>());
    }

    public LyricLine(
            int startTime,
            int endTime,
            @NonNull String text,
            RectF _rectPosition,
            @NonNull List<Syllable> listSyl) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.text = text;
        this._rectPosition = _rectPosition;
        this.listSyl = listSyl;
    }

    // For SYL, each syllable is prefixed with its karaoke duration tag ({\k}, in centiseconds).
    private String buildText(
            @NonNull Effect.EffectType type) {

        // With no syllables the stored text is returned as is, with no karaoke tags even for SYL.
        if (listSyl.isEmpty())
            return text;
        else {
            String text = "";
            for (int i = 0; i < listSyl.size(); i++) {
                Syllable item = listSyl.get(i);
                int end;
                // Each syllable lasts until the next one starts. The last one lasts until the line
                // length (endTime - startTime), because syllable times count from startTime.
                if (i == listSyl.size() - 1) {
                    end = endTime - startTime;
                } else {
                    end = listSyl.get(i + 1).getStartTime();
                }

                // Milliseconds are turned into centiseconds by integer division by 10. For
                // example, syllables at 0 and 450 in a 1000 ms line give {\k45}a{\k55}b.
                text += (Effect.EffectType.SYL == type ? "{\\k" + ((end - listSyl.get(i).getStartTime()) / 10) + "}" : "") + item.getText();
            }

            // A trailing zero-length tag follows the last syllable in SYL output.
            if (Effect.EffectType.SYL == type) {
                text += "{\\k0}";
            }
            return text;
        }
    }

    public void setRectPosition(
            float left,
            float top,
            float right,
            float bottom) {
        this._rectPosition = new RectF(left, top, right, bottom);
    }

    public void setRectPosition(
            @NonNull RectF rectPosition) {
        this._rectPosition = rectPosition;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setText(
            @NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    // Builds an ASS "Comment" event line for the karaoke effect.
    public final String toAss(
            @NonNull Effect.EffectType type) {

        // Fields are layer 0, start and end formatted by DateTimeHelper, style Default, an empty
        // name, zero margins, effect karaoke, then the text from buildText.
        return "Comment: 0,"
                + DateTimeHelper.INSTANCE.formatDuration(startTime)
                + "," + DateTimeHelper.INSTANCE.formatDuration(endTime)
                + ",Default,,0,0,0,karaoke,"
                + buildText(type);
    }

    /**
     * Every syllable is rebuilt as a new object, so editing the copy's syllables leaves this
     * line's list alone. The rectangle comes from getRectPosition, so a null one becomes an empty
     * RectF, while a non-null one is the same instance in both lines.
     */
    public final LyricLine copy() {

        LyricLine lyricLine = new LyricLine(startTime, endTime, text, getRectPosition());
        List<Syllable> listSyllables = new ArrayList<>();
        for (Syllable item : listSyl) {
            listSyllables.add(new Syllable(item.getStartTime(), item.getText(), item.getXStart()));
        }
        lyricLine.listSyl = listSyllables;
        return lyricLine;
    }


    public final int getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Caps the end at value after the start. For example, a 0–5000 line with value 3000 gives
     * 3000, and with value 6000 gives 5000.
     */
    public final int clampEnd(
            int value) {
        return endTime - startTime > value
                ? startTime + value
                : endTime;
    }

    public final List<Syllable> getListSyl() {
        return listSyl;
    }

    /**
     * Never returns null. A missing rectangle yields a fresh empty RectF that is not stored, so
     * changes made to it are lost.
     */
    @NonNull
    public final RectF getRectPosition() {
        RectF rectF = _rectPosition;
        if (rectF == null) {
            rectF = new RectF();
        }
        return rectF;
    }


    public final int getStartTime() {
        return startTime;
    }


    /**
     * Mirror of clampEnd, measured back from the end. For example, a 1000–5000 line with value
     * 3000 gives 2000, and with value 5000 gives 1000.
     */
    public final int clampStart(
            int value) {
        return endTime - startTime > value
                ? endTime - value
                : startTime;
    }


    @NonNull
    public final String getText() {
        return text;
    }

    // Splits the text on spaces into syllables of equal duration.
    public final void splitIntoSyllables() {

        // The old syllables are discarded first, so if the duration check below returns early the
        // list is left empty.
        listSyl.clear();
        List<String> arrStr = kotlin.text.StringsKt.split(text, new String[]{" "}, false, 0);
        int length = arrStr.size();
        // Integer division. For example, 1000 ms over 3 words gives 333 ms each with starts 0, 333
        // and 666, and in buildText the last syllable absorbs the leftover and lasts 334.
        int sylTime = (endTime - startTime) / length;
        // A line shorter in milliseconds than its word count, or with end at or before start,
        // yields no syllables.
        if (sylTime <= 0)
            return;

        int i = 0;
        for (String item : arrStr) {
            // A space is appended to every word, including the last, so a later joinSyllables
            // gives the text with a trailing space.
            listSyl.add(new Syllable(sylTime * (i++), item + " "));

        }
    }

    /**
     * Rebuilds text by joining the syllable texts with no separator and leaves all times
     * unchanged; an empty syllable list makes the text empty.
     */
    public final void joinSyllables() {

        String text0 = "";
        for (Iterator<Syllable> iterator = listSyl.iterator(); iterator.hasNext(); ) {
            Syllable next = iterator.next();
            text0 += next.getText();
        }
        this.text = text0;

    }

    @Override
    public void writeToParcel(
            @NonNull Parcel pc,
            int flag) {
        Intrinsics.checkNotNullParameter(pc, "out");
        pc.writeInt(startTime);
        pc.writeInt(endTime);
        pc.writeString(text);

        // The rectangle may be null; writeParcelable records that, and readParcelable gives null
        // back.
        pc.writeParcelable(_rectPosition, flag);
        List<Syllable> arrSyl = this.listSyl;

        int size = arrSyl.size();
        // The count goes before the syllables so the creator knows how many to read.
        pc.writeInt(size);

        for (Syllable item : arrSyl) {
            item.writeToParcel(pc, flag);
        }
    }

    @NonNull
    public static final Parcelable.Creator<LyricLine> CREATOR = new LyricLineCreator();

    public static final class LyricLineCreator implements Parcelable.Creator<LyricLine> {

        @Override
        public final LyricLine createFromParcel(
                @NonNull Parcel pc) {

            Intrinsics.checkNotNullParameter(pc, "parcel");

            int startTime0 = pc.readInt();
            int endTime0 = pc.readInt();
            String text = pc.readString();

            // Values are read in the order writeToParcel wrote them; reordering either side breaks
            // the round trip.
            RectF rectPosition = pc.readParcelable(LyricLine.class.getClassLoader());

            int size = pc.readInt();

            List<Syllable> list = new ArrayList<>(size);

            for (int index0 = 0; index0 != size; index0++) {
                list.add(Syllable.CREATOR.createFromParcel(pc));
            }

            return new LyricLine(
                    startTime0,
                    endTime0,
                    text,
                    rectPosition,
                    list);
        }


        @Override
        public final LyricLine[] newArray(
                int size) {
            return new LyricLine[size];
        }
    }

    public final void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public final void setListSyl(
            @NonNull List<Syllable> arrSyl) {
        Intrinsics.checkNotNullParameter(arrSyl, "<set-?>");
        this.listSyl = arrSyl;
    }


}
