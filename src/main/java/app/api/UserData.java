/*
 * Models a user response whose payload holds an id, a username, an email and a count. The
 * no-argument constructor goes through the defaults constructor, so every field starts as 0 or the
 * empty string instead of null. The four-argument constructor stores its values as given, nulls
 * included. Equality, hashing and toString use all four fields.
 */
package app.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserData extends ApiResponse<UserData.UserFields> {

    public static final class UserFields {

        private Integer count;
        private java.lang.String email;
        private Integer id;
        private java.lang.String username;

        public UserFields() {
            // The mask 15 is binary 1111, so all four default bits are set: id and count become 0,
            // username and email become "", and the null arguments passed here are discarded.
            this(null, null, null, null, 15, null);
        }

        public UserFields(Integer num, java.lang.String str, java.lang.String str2, Integer num2) {
            this.id = num;
            this.username = str;
            this.email = str2;
            this.count = num2;
        }

        public /* synthetic */ UserFields(Integer num, java.lang.String str, java.lang.String str2, Integer num2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Each bit of i picks the default for one parameter: 1 is id, 2 is username, 4 is
            // email and 8 is count. For example, i = 6 keeps num and num2 and replaces both
            // strings with "".
            this((i & 1) != 0 ? Integer.valueOf(0) : num, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? Integer.valueOf(0) : num2);
        }

        public final Integer getId() {
            return this.id;
        }

        public final java.lang.String getUsername() {
            return this.username;
        }

        public final java.lang.String getEmail() {
            return this.email;
        }

        public final Integer getCount() {
            return this.count;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserFields)) {
                return false;
            }
            UserFields userFields = (UserFields) obj;
            return Intrinsics.areEqual(this.id, userFields.id) && Intrinsics.areEqual(this.username, userFields.username) && Intrinsics.areEqual(this.email, userFields.email) && Intrinsics.areEqual(this.count, userFields.count);
        }

        public int hashCode() {
            Integer num = this.id;
            int i = 0;
            // This is the same 31-multiplier fold as the other fields, written inline. A null
            // username adds 0 to the running hash.
            int hashCode = ((num == null ? 0 : num.hashCode()) * 31) + (this.username == null ? 0 : this.username.hashCode());
            java.lang.String str = this.email;
            int hashCode2 = ((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 31;
            Integer num2 = this.count;
            if (num2 != null) {
                i = num2.hashCode();
            }
            // If count is null, i stays 0, so the final hash is just the first three fields' value
            // times 31.
            return hashCode2 + i;
        }

        public java.lang.String toString() {
            return "Data(id=" + this.id + ", username=" + this.username + ", email=" + this.email + ", count=" + this.count + ')';
        }
    }
}
