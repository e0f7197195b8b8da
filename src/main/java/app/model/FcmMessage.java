/*
 * Turns a push-notification data map into a title, body, type and announcement number, and carries
 * the result across Android parcels. The map constructor turns missing keys into empty strings and
 * parses announcement as an integer. It then passes title and body through resolveTitle, which
 * parses each one as a JSON object of per-language texts and falls back to fixed texts.
 * writeToParcel and FcmDataCreator must keep the same field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import notification.TitleModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class FcmMessage implements Parcelable {

    private String title;

    private String body;

    private String type;

    /**
     * Ends up 0 when the key is absent or its value is not an integer.
     */
    private int announcement;

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getType() {
        return this.type;
    }

    public final int getAnnouncement() {
        return this.announcement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order title, body, type, announcement must match the reads in FcmDataCreator.
        out.writeString(this.title);
        out.writeString(this.body);
        out.writeString(this.type);
        out.writeInt(this.announcement);
    }

    static {
        new FcmMessage.Companion((DefaultConstructorMarker) null);
        // CREATOR is declared further down without an initializer, so this assignment gives it its
        // only value; Android looks it up by that field name when unparceling.
        CREATOR = new FcmMessage.FcmDataCreator();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class FcmDataCreator implements Parcelable.Creator<FcmMessage> {
        @Override
        public FcmMessage createFromParcel(Parcel parcel) {
            // Arguments evaluate left to right, so the three string reads and the int read follow
            // the write order.
            return new FcmMessage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public FcmMessage[] newArray(int size) {
            return new FcmMessage[size];
        }
    }


    private static final String FCM_KEY_TITLE = "title";
    private static final String FCM_KEY_BODY = "body";
    private static final String FCM_KEY_TYPE = "type";
    private static final String FCM_KEY_ANNOUNCEMENT = "announcement";
    public static final Parcelable.Creator<FcmMessage> CREATOR;

    // Reads a JSON object of localized texts and picks the one for the device language,
    // falling back to defaultValue when that text is missing or empty.
    private final String resolveTitle(String contentObject, String defaultValue) {
        // A null text returns an empty string, not defaultValue.
        if (contentObject == null) {
            return "";
        } else {
            String result;
            // Fallback model, kept when the text fails to parse or parses to null.
            TitleModel model = new TitleModel(null, null, null, null, null, 31, null);

            try {
                // A text that is not a JSON object, such as a plain title, throws
                // JsonSyntaxException and leaves the fallback model; its empty result then yields
                // defaultValue.
                Object parsed = new Gson().fromJson(contentObject, TitleModel.class);
                if (parsed != null) {
                    model = (TitleModel) parsed;
                }
            } catch (JsonSyntaxException ignored) {
            }

            String object;
            String language = Locale.getDefault().getLanguage();
            if (language != null) {
                // The switch narrows by hash code and each equals check confirms the match. A
                // different language with a colliding hash still gets the default text, and only
                // es, pt, vi and zh have fields of their own.
                switch (language.hashCode()) {
                    case 3246:
                        object = language.equals("es") ? model.getEs() : model.getDefault();
                        break;
                    case 3588:
                        object = language.equals("pt") ? model.getPt() : model.getDefault();
                        break;
                    case 3763:
                        object = language.equals("vi") ? model.getVi() : model.getDefault();
                        break;
                    case 3886:
                        object = language.equals("zh") ? model.getZh() : model.getDefault();
                        break;
                    default:
                        object = model.getDefault();
                }
            } else {
                object = model.getDefault();
            }

            // A missing entry and an empty entry both end in defaultValue.
            if (object == null) {
                object = "";
            }

            result = object;
            if (object.length() == 0) {
                return defaultValue;
            } else {
                return result;
            }
        }
    }

    public FcmMessage(String title, String body, String type, int announcement) {
        this.title = title;
        this.body = body;
        this.type = type;
        this.announcement = announcement;
    }

    // Each set bit in mask replaces the matching argument with its default.
    public FcmMessage(String title, String body, String type, int announcement, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title,
                (mask & 2) != 0 ? null : body,
                (mask & 4) != 0 ? null : type,
                (mask & 8) != 0 ? 0 : announcement);
    }

    public FcmMessage() {
        // 15 sets all four mask bits, so this instance has null texts and announcement 0.
        this((String) null, (String) null, (String) null, 0, 15, (DefaultConstructorMarker) null);
    }


    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }

    private static int parseAnnouncement(String value) {
        // Example: "3" gives 3, while "abc", null, or a number beyond int range gives 0.
        if (value == null) return 0;
        Integer parsed = StringsKt.toIntOrNull(value);
        return parsed != null ? parsed : 0;
    }


    /**
     * data must be non-null. Absent keys become empty strings, title and body are then resolved
     * against their own fallback texts, and type is kept exactly as given.
     */
    public FcmMessage(Map<String, String> data) {
        this(
                valueOrEmpty(data.get("title")),
                valueOrEmpty(data.get("body")),
                valueOrEmpty(data.get("type")),
                parseAnnouncement(data.get("announcement"))
        );
        this.title = resolveTitle(this.title, "RidSub");
        this.body = resolveTitle(this.body, "You have a new notification");
    }

    @Override
    public String toString() {
        return "FcmData(title=" + this.title + ", body=" + this.body + ", type=" + this.type + ", announcement=" + this.announcement + ')';
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, matching the null-tolerant equals.
        String title = this.title;
        int result = title == null ? 0 : title.hashCode();
        result = result * 31 + (this.body == null ? 0 : this.body.hashCode());
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        return result * 31 + Integer.hashCode(this.announcement);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FcmMessage)) {
            return false;
        } else {
            FcmMessage that = (FcmMessage) other;
            if (!Objects.equals(this.title, that.title)) {
                return false;
            } else if (!Objects.equals(this.body, that.body)) {
                return false;
            } else if (!Objects.equals(this.type, that.type)) {
                return false;
            } else {
                return this.announcement == that.announcement;
            }
        }
    }
}
