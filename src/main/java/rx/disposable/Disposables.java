/*
 * Static factories for Disposable: a shared empty instance, and one that wraps a given Runnable,
 * with a null runnable rejected up front.
 */
package rx.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.internal.functions.ObjectHelper;

public final class Disposables {

    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
