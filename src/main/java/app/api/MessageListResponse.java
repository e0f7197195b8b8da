/*
 * Reply whose data is a list of message entries parsed by Gson. A MessageListItem can be built
 * three ways: with no arguments, which gives every field a non-null default; with a bitmask
 * choosing which arguments fall back to defaults; or with six values stored as given. equals and
 * hashCode cover all six fields in the same order, so the two stay consistent.
 */
package app.api;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListResponse extends ApiResponse<List<? extends MessageListResponse.MessageListItem>> {

    public static final class MessageListItem {
        private String avatar;

        private String content;

        /**
         * The key is "createdAt", unlike Message2 in MessageResponse, which reads "createAt".
         */
        @SerializedName("createdAt")
        private String createdAt;

        private Integer id;

        private String sender;

        private String title;

        /**
         * Mask 63 is binary 111111, with all six bits set. So id becomes 0 and every string
         * becomes "", whatever null arguments are passed.
         */
        public MessageListItem() {
            this(null, null, null, null, null, null, 63, null);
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

        public final Integer getId() {
            return this.id;
        }

        public final String getSender() {
            return this.sender;
        }

        public final String getTitle() {
            return this.title;
        }

        public String toString() {
            return "Data(id=" + this.id + ", createdAt=" + this.createdAt + ", sender=" + this.sender + ", title=" + this.title + ", content=" + this.content + ", avatar=" + this.avatar + ")";
        }

        /**
         * Same 31-based fold as the other reply types, over id, createdAt, sender, title, content
         * and avatar, with nulls counting as 0. A default-built item hashes to 0 because Integer 0
         * and "" both hash to 0. That is also the hash of an all-null item.
         */
        public int hashCode() {
            Integer id = this.id;
            int i = 0;
            int withId = (id == null ? 0 : id.hashCode()) * 31;
            String createdAt = this.createdAt;
            int withCreatedAt = (withId + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
            String sender = this.sender;
            int withSender = (withCreatedAt + (sender == null ? 0 : sender.hashCode())) * 31;
            String title = this.title;
            int withTitle = (withSender + (title == null ? 0 : title.hashCode())) * 31;
            String content = this.content;
            int withContent = (withTitle + (content == null ? 0 : content.hashCode())) * 31;
            String avatar = this.avatar;
            if (avatar != null) {
                i = avatar.hashCode();
            }
            return withContent + i;
        }

        /**
         * Two nulls match, so a default-built item (id 0, empty strings) differs from one with
         * null fields even though both hash to 0.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MessageListItem)) {
                return false;
            }
            MessageListItem messageListItem = (MessageListItem) obj;
            if (!Intrinsics.areEqual(this.id, messageListItem.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.createdAt, messageListItem.createdAt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sender, messageListItem.sender)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, messageListItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, messageListItem.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.avatar, messageListItem.avatar)) {
                return false;
            }
            return true;
        }

        // Each bit set in mask replaces the matching argument with its default (0 or "").
        public MessageListItem(Integer id, String createdAt, String sender, String title, String content, String avatar, int mask, DefaultConstructorMarker marker) {
            // Example: mask 5 sets bits 1 and 4, so id becomes 0 and sender becomes "", while the
            // other four fields keep the values passed in.
            id = (mask & 1) != 0 ? 0 : id;
            createdAt = (mask & 2) != 0 ? "" : createdAt;
            sender = (mask & 4) != 0 ? "" : sender;
            title = (mask & 8) != 0 ? "" : title;
            content = (mask & 16) != 0 ? "" : content;
            avatar = (mask & 32) != 0 ? "" : avatar;
            this.id = id;
            this.createdAt = createdAt;
            this.sender = sender;
            this.title = title;
            this.content = content;
            this.avatar = avatar;
        }

        /**
         * Stores each argument directly, nulls included; no defaults are applied here.
         */
        public MessageListItem(Integer id, String createdAt, String sender, String title, String content, String avatar) {
            this.id = id;
            this.createdAt = createdAt;
            this.sender = sender;
            this.title = title;
            this.content = content;
            this.avatar = avatar;
        }
    }
}
