package app.model;

import h9.Expose;
import h9.SerializedName;

/**
 * Error body read by Gson from the code, message and stack keys. code is boxed, so it stays null
 * when absent.
 */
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
