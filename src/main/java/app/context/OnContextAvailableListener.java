package app.context;

import android.content.Context;

/**
 * Told when a context becomes available to the owner of a ContextListenerRegistry.
 */
public interface OnContextAvailableListener {
    void onContextAvailable(Context context);
}
