/*
 * Generic Gson envelope for a server reply: code, stack and message strings plus a payload of type
 * T, which only getData exposes.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("stack")
    private String stack;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private T data;

    public final T getData() {
        return this.data;
    }
}
