/*
 * Base for disposables that hold a non-null resource in an AtomicReference. A null reference means
 * disposed. Disposal swaps the reference to null and passes the old value to onDispose.
 */
package rx.disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet makes the swap atomic: if several threads dispose at once, only one sees
            // the value, so onDispose runs at most once.
            T value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }

    protected abstract void onDispose(T value);
}
