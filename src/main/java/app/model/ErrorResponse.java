/*
 * Gson-mapped error body with a numeric code, a message and a stack text; only the message is
 * exposed through a getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("stack")
    private String stack;

    public final String getMessage() {
        return message;
    }

}
