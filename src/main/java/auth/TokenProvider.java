/*
 * Contract for fetching a token as a Play services Task, reading it, or registering callbacks.
 */
package auth;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    Task<String> fetchToken();

    String getToken();

    void registerCallback(Callback callback);

    public interface Callback {
    }
}
