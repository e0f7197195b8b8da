/*
 * Switch-maps an Observable into single sources. SwitchMapSingleMainObserver subscribes upstream,
 * maps each item, and keeps one SwitchMapInnerObserver in current, disposing the previous one when
 * a new item arrives. An inner success stores its value and calls drain, the only place that emits
 * downstream, and the AtomicInteger work counter serializes it. Errors gather in an
 * AtomicThrowable and end the stream at once, or, with delayErrors, only after upstream is done
 * and no inner is active. A Callable source takes the ScalarSingleHelper shortcut instead.
 */
package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import app.util.concurrent.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// Maps each upstream item to a single source, keeping only the latest one and emitting its success value.
public final class SingleFlatMapObservable<T, R> extends Observable<R> {
    final Observable<T> source;

    final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    /**
     * When false, the first error disposes upstream and the active inner and is emitted right
     * away.
     */
    final boolean delayErrors;

    public SingleFlatMapObservable(Observable<T> source,
                                   Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        if (!ScalarSingleHelper.tryScalarSubscribe(source, mapper, observer)) {
            source.subscribe(new SwitchMapSingleMainObserver<T, R>(observer, mapper, delayErrors));
        }
    }

    static final class SwitchMapSingleMainObserver<T, R> extends AtomicInteger
            implements Observer<T>, Disposable {

        private static final long serialVersionUID = -5402190102429853762L;

        final Observer<? super R> downstream;

        final Function<? super T, ? extends SingleSource<? extends R>> mapper;

        final boolean delayErrors;

        final AtomicThrowable errors;

        final AtomicReference<SwitchMapInnerObserver<R>> current;

        /**
         * Sentinel stored in current once new inners must stop; onNext never replaces it, so no
         * later single is subscribed.
         */
        static final SwitchMapInnerObserver<Object> INNER_DISPOSED = new SwitchMapInnerObserver<Object>(null);

        Disposable upstream;

        volatile boolean cancelled;

        volatile boolean done;

        SwitchMapSingleMainObserver(Observer<? super R> downstream,
                                    Function<? super T, ? extends SingleSource<? extends R>> mapper,
                                    boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.current = new AtomicReference<SwitchMapInnerObserver<R>>();
        }

        @Override
        public void onError(Throwable e) {
            // addThrowable fails once errors has been terminated, so an error arriving after the
            // end goes to the global handler.
            if (errors.addThrowable(e)) {
                if (!delayErrors) {
                    disposeInner();
                }
                done = true;
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription and keeps the first upstream in place.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            disposeInner();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @SuppressWarnings("unchecked")
        void disposeInner() {
            SwitchMapInnerObserver<R> o = current.getAndSet((SwitchMapInnerObserver<R>) INNER_DISPOSED);
            if (o != null && o != INNER_DISPOSED) {
                o.dispose();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onNext(T value) {
            // Disposing the previous inner drops any pending result, which is what makes only the
            // latest single count.
            SwitchMapInnerObserver<R> inner = current.get();
            if (inner != null) {
                inner.dispose();
            }

            SingleSource<? extends R> ss;

            try {
                ss = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                // Marking current as disposed before onError keeps any further item from
                // subscribing a new inner.
                current.getAndSet((SwitchMapInnerObserver<R>) INNER_DISPOSED);
                onError(ex);
                return;
            }

            SwitchMapInnerObserver<R> sis = new SwitchMapInnerObserver<R>(this);

            // The compare-and-set loop retries if another thread changed current in between. It
            // gives up if the sentinel was set meanwhile, and then ss is never subscribed.
            for (;;) {
                inner = current.get();
                if (inner == INNER_DISPOSED) {
                    break;
                }
                if (current.compareAndSet(inner, sis)) {
                    ss.subscribe(sis);
                    break;
                }
            }
        }

        void drain() {
            // Only the first caller runs the loop; other callers just raise the counter. If two
            // calls arrive during a pass, the counter goes from 1 to 3. The pass then subtracts 1,
            // leaving m = 2, loops again, and exits when subtracting 2 reaches 0.
            if (getAndIncrement() != 0) {
                return;
            }

            int m = 1;
            Observer<? super R> a = downstream;
            AtomicThrowable errors = this.errors;
            AtomicReference<SwitchMapInnerObserver<R>> current = this.current;

            for (;;) {
                if (cancelled) {
                    return;
                }

                if (errors.get() != null && !delayErrors) {
                    a.onError(errors.terminate());
                    return;
                }

                boolean d = done;
                SwitchMapInnerObserver<R> inner = current.get();
                boolean empty = inner == null;

                // The stream ends only when upstream is done and no inner holds the slot; with
                // delayErrors, the gathered errors are emitted at this point.
                if (d && empty) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    return;
                }

                if (empty || inner.item == null) {
                    m = addAndGet(-m);
                    if (m == 0) {
                        break;
                    }
                } else {
                    // Clearing the slot before emitting lets the next pass see it empty, so a
                    // finished upstream can complete after the last value.
                    current.compareAndSet(inner, null);
                    a.onNext(inner.item);
                }
            }
        }

        void innerError(SwitchMapInnerObserver<R> sender, Throwable ex) {
            // The compare-and-set fails for an inner that has already been replaced, so its stale
            // error goes to the global handler instead of ending the stream.
            if (current.compareAndSet(sender, null) && errors.addThrowable(ex)) {
                if (!delayErrors) {
                    upstream.dispose();
                    disposeInner();
                }
                drain();
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        static final class SwitchMapInnerObserver<R> extends AtomicReference<Disposable>
                implements SingleObserver<R> {
            private static final long serialVersionUID = 8042919737683345351L;

            final SwitchMapSingleMainObserver<?, R> parent;

            volatile R item;

            SwitchMapInnerObserver(SwitchMapSingleMainObserver<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(this, e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // setOnce records the single's disposable; if this inner was already disposed, the
                // new disposable is disposed at once.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                // item is volatile, so a drain running on another thread sees the value before
                // emitting it.
                item = value;
                parent.drain();
            }

            void dispose() {
                DisposableHelper.dispose(this);
            }
        }
    }
}
