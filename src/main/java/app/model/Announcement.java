/*
 * Value type for one announcement: an id plus five non-null strings, with field-by-field equality
 * and Android parcel support. The mask constructor supplies defaults, so the no-argument form
 * gives id 0 and empty strings. writeToParcel and AnnouncementCreator handle the fields in one
 * shared order and must be kept in step.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Announcement  implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel, for example when one travels
     * inside a Bundle.
     */
    public static final Parcelable.Creator<Announcement> CREATOR = new AnnouncementCreator();
    private int id;
    private String createdAt;
    private String sender;
    private String title;
    private String content;
    private String avatar;

    public Announcement() {
        // 63 is binary 111111, so all six mask bits are set and every argument is replaced: id
        // becomes 0 and each string becomes empty.
        this(0, (String) null, (String) null, (String) null, (String) null, (String) null, 63, (DefaultConstructorMarker) null);
    }

    public Announcement(int id, String createdAt, String sender, String title, String content, String avatar) {
        super();
        // Every string is checked for null, so the getters never return null and hashCode needs no
        // null checks.
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.id = id;
        this.createdAt = createdAt;
        this.sender = sender;
        this.title = title;
        this.content = content;
        this.avatar = avatar;
    }

    // Each set bit in mask replaces the matching argument with its default
    public Announcement(int id, String createdAt, String sender, String title, String content, String avatar, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : createdAt, (mask & 4) != 0 ? "" : sender, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : content, (mask & 32) != 0 ? "" : avatar);
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final int getId() {
        return this.id;
    }

    public final String getSender() {
        return this.sender;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Folds all six fields in declaration order with multiplier 31. For example, id 1 followed
        // by createdAt "a" gives 1*31+97 = 128 before the next field is added.
        int result = Integer.hashCode(id);
        result = result * 31 + createdAt.hashCode();
        result = result * 31 + sender.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + content.hashCode();
        result = result * 31 + avatar.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the same six fields that hashCode uses, so equal announcements hash alike.
        if (this == other) {
            return true;
        } else if (!(other instanceof Announcement)) {
            return false;
        } else {
            Announcement that = (Announcement) other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sender, that.sender)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, that.content)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.avatar, that.avatar);
            }
        }
    }

    @Override
    public String toString() {
        return "Announcement(id=" + this.id + ", createdAt=" + this.createdAt + ", sender=" + this.sender + ", title=" + this.title + ", content=" + this.content + ", avatar=" + this.avatar + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order id, createdAt, sender, title, content, avatar must match the reads in
        // createFromParcel.
        out.writeInt(id);
        out.writeString(createdAt);
        out.writeString(sender);
        out.writeString(title);
        out.writeString(content);
        out.writeString(avatar);
    }

    public static final class AnnouncementCreator implements Parcelable.Creator<Announcement> {
        @Override
        public final Announcement createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order. A null
            // string read from the parcel is rejected by the constructor's checks.
            return new Announcement(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    }
}
