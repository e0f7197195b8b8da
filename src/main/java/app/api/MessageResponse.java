/*
 * Reply whose data is one message, Message2, read by Gson. It holds the same six fields as a list
 * entry in MessageListResponse but declares no constructors, so fields absent from the JSON stay
 * null. equals and hashCode cover all six fields in the same order.
 */
package app.api;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MessageResponse extends ApiResponse<MessageResponse.Message2> {

    public static final class Message2 {
        private String avatar;
        private String content;
        /**
         * The JSON key is "createAt", not "createdAt", so a payload using the longer spelling
         * leaves this field null.
         */
        @SerializedName("createAt")
        private String createdAt;
        private Integer id;
        private String sender;
        private String title;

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

        /**
         * Prints createdAt under that name, not under the "createAt" key it was read from.
         */
        public String toString() {
            return "Data(id=" + this.id + ", createdAt=" + this.createdAt + ", sender=" + this.sender + ", title=" + this.title + ", content=" + this.content + ", avatar=" + this.avatar + ")";
        }

        /**
         * Folds id, createdAt, sender, title, content and avatar: each step adds the field's hash,
         * or 0 for null, then multiplies by 31, and avatar is added last without the multiply.
         * Example: with only id = 2 set, the result is 2 * 31^5 = 57258302.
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
         * A Message2 never equals a MessageListItem with identical data, because the instanceof
         * check fails first.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Message2)) {
                return false;
            }
            Message2 message2 = (Message2) obj;
            if (!Intrinsics.areEqual(this.id, message2.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.createdAt, message2.createdAt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sender, message2.sender)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, message2.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, message2.content)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.avatar, message2.avatar)) {
                return false;
            }
            return true;
        }
    }
}
