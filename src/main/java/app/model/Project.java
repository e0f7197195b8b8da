/*
 * Holds one subtitle project: its video path, play resolution, style list and line list. It
 * converts the project into Advanced SubStation Alpha script text or into a Parcel. The
 * convenience constructors take the id from the current time and start with a single default style
 * and no lines. toAssText writes a fixed header, one Style line per style and one event per line.
 * The parcel layout puts each list's size before its elements.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Project implements Parcelable {
    /**
     * Android rebuilds projects from parcels through this creator.
     */
    public static final Parcelable.Creator<Project> CREATOR = new SubtitleScriptCreator();
    private String id;
    private String uri;
    private String title;
    private String pathVideo;
    private int playResX;
    private int playResY;
    private List<SubtitleItem> listStyle;
    private List<LyricLine> listSub;
    /**
     * Both convenience constructors leave this at 0 until setLastModified is called.
     */
    private long lastModifier;

    public Project() {
        // The id is the creation time in milliseconds as a decimal string. The uri and video path
        // are empty, the resolution is 0 by 0, and the style list is mutable so styles can be
        // added.
        this(String.valueOf(System.currentTimeMillis()), "", "Default Aegisub file", "", 0, 0,
            kotlin.collections.CollectionsKt.mutableListOf(new SubtitleItem[]{new SubtitleItem(null, null, 0, null, null, null,
                null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 8388607, null)}), new ArrayList(), 0L);
    }

    public Project(String name, String uri,
                   String pathVideo, int playResX, int playResY) {
        // Uses the same defaults as the no-argument constructor, except for the caller's uri,
        // video path and resolution; name becomes the title.
        this(String.valueOf(System.currentTimeMillis()), uri, name, pathVideo, playResX, playResY,
            kotlin.collections.CollectionsKt.mutableListOf(new SubtitleItem[]{new SubtitleItem(null, null, 0, null, null, null,
                null, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 8388607, null)}), new ArrayList(), 0L);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(pathVideo, "pathVideo");
    }

    public Project(String id, String uri,
                   String title, String pathVideo,
                   int playResX, int playResY,
                   List<SubtitleItem> listStyle,
                   List<LyricLine> listSub, long lastModifier) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(pathVideo, "pathVideo");
        Intrinsics.checkNotNullParameter(listStyle, "listStyle");
        Intrinsics.checkNotNullParameter(listSub, "listSub");
        this.id = id;
        this.uri = uri;
        this.title = title;
        this.pathVideo = pathVideo;
        this.playResX = playResX;
        this.playResY = playResY;
        // The lists are stored as given, so later edits made through the caller's references or
        // the getters show up in toAssText and in the parcel.
        this.listStyle = listStyle;
        this.listSub = listSub;
        this.lastModifier = lastModifier;
    }

    public final String getId() {
        return this.id;
    }

    public final long getLastModified() {
        return this.lastModifier;
    }

    public final List<SubtitleItem> getStyles() {
        return this.listStyle;
    }

    public final List<LyricLine> getSubtitles() {
        return this.listSub;
    }

    public final String getPathVideo() {
        return this.pathVideo;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setLastModified(long lastModifier) {
        this.lastModifier = lastModifier;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * Returns the builder rather than a String so callers can keep appending. The header fills
     * Title and PlayResX/PlayResY from the fields; a 1920 by 1080 project writes PlayResX: 1920
     * and PlayResY: 1080. Each Style line is the style's toString, which must list values in the
     * order of the Format line.
     */
    public final StringBuilder toAssText(Effect.EffectType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        StringBuilder sb = new StringBuilder();
        sb.append("[Script Info] \nTitle: " + this.title + " \nScriptType: v4.00+\nWrapStyle: 0\nScaledBorderAndShadow: yes\nYCbCr Matrix: TV.601\nPlayResX: " + this.playResX + "\nPlayResY: " + this.playResY + "\n\n");
        sb.append("[V4+ Styles]\nFormat: Name, Fontname, Fontsize, PrimaryColour, SecondaryColour, OutlineColour, BackColour, Bold, Italic, Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding\n");
        Iterator<SubtitleItem> styleIterator = this.listStyle.iterator();

        while (styleIterator.hasNext()) {
            SubtitleItem style = styleIterator.next();
            sb.append("Style: " + style + "\n");
        }

        sb.append("\n[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n");
        Iterator<LyricLine> lineIterator = this.listSub.iterator();

        while (lineIterator.hasNext()) {
            LyricLine line = lineIterator.next();
            // The same effect type is applied to every line.
            sb.append(line.toAss(type) + "\n");
        }

        return sb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.uri);
        out.writeString(this.title);
        out.writeString(this.pathVideo);
        out.writeInt(this.playResX);
        out.writeInt(this.playResY);
        List<SubtitleItem> styles = this.listStyle;
        // Sizes go before the elements so the creator knows how many to read. For example, two
        // styles and no lines write 2, two style records, 0, then the timestamp.
        out.writeInt(styles.size());
        Iterator<SubtitleItem> styleIterator = styles.iterator();

        while (styleIterator.hasNext()) {
            SubtitleItem style = styleIterator.next();
            style.writeToParcel(out, flags);
        }

        List<LyricLine> lines = this.listSub;
        out.writeInt(lines.size());
        Iterator<LyricLine> lineIterator = lines.iterator();

        while (lineIterator.hasNext()) {
            LyricLine line = lineIterator.next();
            line.writeToParcel(out, flags);
        }

        // The timestamp comes last, after both lists, matching the read order.
        out.writeLong(this.lastModifier);
    }

    public static final class SubtitleScriptCreator implements Parcelable.Creator<Project> {
        @Override
        public final Project createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String uri = parcel.readString();
            String title = parcel.readString();
            String pathVideo = parcel.readString();
            int playResX = parcel.readInt();
            int playResY = parcel.readInt();
            int styleCount = parcel.readInt();
            ArrayList<SubtitleItem> styleList = new ArrayList<>(styleCount);

            // A parcel has no field names, so items must be read in exactly the order
            // writeToParcel wrote them, bounded by the count just read.
            for (int i = 0; i != styleCount; ++i) {
                SubtitleItem item = SubtitleItem.CREATOR.createFromParcel(parcel);
                styleList.add(item);
            }

            List<SubtitleItem> listStyle = styleList;
            int lineCount = parcel.readInt();
            ArrayList<LyricLine> lineList = new ArrayList<>(lineCount);

            for (int i = 0; i != lineCount; ++i) {
                LyricLine line = LyricLine.CREATOR.createFromParcel(parcel);
                lineList.add(line);
            }

            List<LyricLine> listSub = lineList;
            long lastModifier = parcel.readLong();
            // The rebuilt lists are ArrayLists, so a project read from a parcel has mutable lists.
            return new Project(id, uri, title, pathVideo, playResX, playResY, listStyle, listSub, lastModifier);
        }

        @Override
        public final Project[] newArray(int size) {
            return new Project[size];
        }
    }
}
