/*
 * Groups disposables so they can be added, removed or disposed together. Once disposed, the
 * container stays disposed and immediately disposes anything added afterwards. A volatile flag
 * gives a cheap check without locking, and each mutation re-checks the flag inside
 * synchronized(this), so a concurrent dispose cannot slip in between. dispose detaches the set
 * under the lock, then disposes the members outside it and gathers their errors.
 */
package rx.disposable;

import io.reactivex.internal.util.ExceptionHelper;
import app.util.concurrent.OpenHashSet;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily on the first add; it is null before that and after dispose.
     */
    OpenHashSet<Disposable> disposables;

    volatile boolean disposed;

    public CompositeDisposable() {
    }

    @Override
    public boolean remove(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");

        // Fast path without locking; the check is repeated under the lock because dispose may run
        // in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = disposables;
            if (set != null && set.remove(disposable)) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");

        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;

                    if (set == null) {
                        set = new OpenHashSet<>();
                        disposables = set;
                    }

                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the incoming disposable is disposed
        // at once and false is returned.
        disposable.dispose();

        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Unlike remove, delete also disposes the item, and only when it was actually present in
        // the set.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        OpenHashSet<Disposable> set;

        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            set = disposables;
            // The set is detached under the lock, so the members' dispose code later runs without
            // holding this container's lock.
            disposables = null;
        }

        disposeAll(set);
    }

    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        // The raw hash table contains empty slots; the instanceof test skips those nulls.
        Object[] array = set.getTable();

        for (Object o : array) {
            if (o instanceof Disposable) {

                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once; any other error is collected so the
                    // remaining members are still disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            // A single error is rethrown through wrapOrThrow; two or more are combined into a
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }
}
