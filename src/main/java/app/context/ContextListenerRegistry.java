/*
 * Holds a set of listeners and the current Context, and calls each listener with a context
 * whenever attachContext supplies one. A listener registered while a context is attached is also
 * called straight away.
 */
package app.context;

import android.content.Context;

import app.context.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerRegistry {
    private final Set<OnContextAvailableListener> mListeners = new CopyOnWriteArraySet<>();
    private volatile Context mContext;

    // A listener added while a context is attached is notified at once.
    public void register(OnContextAvailableListener contextListener) {
        // Reads the volatile field once, so the null check and the call use the same value even if
        // another thread detaches meanwhile.
        Context context = this.mContext;
        if (context != null) {
            contextListener.onContextAvailable(context);
        }
        this.mListeners.add(contextListener);
    }

    /**
     * Listeners stay registered, so the next attachContext calls them again.
     */
    public void detachContext() {
        this.mContext = null;
    }

    public void attachContext(Context context) {
        this.mContext = context;
        for (OnContextAvailableListener contextListener : this.mListeners) {
            contextListener.onContextAvailable(context);
        }
    }
}
