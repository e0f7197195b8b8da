package rx.disposable;

import disposables.EmptyDisposable;

import helpers.ObjectHelper;

public final class Disposables {

    public static Disposable empty() {
        // Returns the shared instance, not a new object.
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
