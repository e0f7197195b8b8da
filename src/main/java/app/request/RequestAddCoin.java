/*
 * Gson request body carrying a coin count and a type under the JSON names count and type, with
 * value equality over both fields.
 */
package app.request;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestAddCoin {
    @SerializedName("count")
    private int count;

    @SerializedName("type")
    private String type;

    public RequestAddCoin() {
        // Passes mask 3, so both arguments are replaced: count becomes 0 and type becomes the
        // empty string.
        this(0, null, 3, null);
    }

    public RequestAddCoin(int count, String type) {
        this.count = count;
        this.type = type;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public RequestAddCoin(int count, String type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : count, (mask & 2) != 0 ? "" : type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.request.RequestAddCoin)) {
            return false;
        } else {
            RequestAddCoin that = (RequestAddCoin) other;
            if (this.count != that.count) {
                return false;
            } else {
                // type is compared with Objects.equals, so two null types count as equal.
                return Objects.equals(this.type, that.type);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines count and type as count*31 plus the type's hash; for example, count 2 with type
        // "a" gives 2*31 + 97 = 159.
        return Integer.hashCode(this.count) * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "RequestAddCoin(count=" + this.count + ", type=" + this.type + ")";
    }
}
