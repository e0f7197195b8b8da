/*
 * Runs a completable first and, once it completes, subscribes the same observer to the next
 * observable, whose items and termination go downstream. An error from the completable ends the
 * stream without subscribing next. A single ResumeMainObserver serves both stages and holds the
 * disposable of whichever stage is current.
 */
package app.rx.operators;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

// Runs the completable source first, then subscribes to the next observable source.
public final class SingleResumeWithSingle<R> extends Observable<R> {

    final CompletableSource source;

    final ObservableSource<? extends R> next;

    public SingleResumeWithSingle(CompletableSource source, ObservableSource<? extends R> next) {
        this.source = source;
        this.next = next;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        ResumeMainObserver<R> parent = new ResumeMainObserver<R>(observer, next);
        // Downstream gets the parent before the completable is subscribed, so either stage can be
        // disposed through the same object.
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    static final class ResumeMainObserver<R>
            extends AtomicReference<Disposable>
            implements Observer<R>, CompletableObserver, Disposable {
        private static final long serialVersionUID = -8948264376121066672L;

        final Observer<? super R> downstream;

        ObservableSource<? extends R> next;

        ResumeMainObserver(Observer<? super R> actual, ObservableSource<? extends R> next) {
            this.next = next;
            this.downstream = actual;
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // next is cleared before subscribing, so the second onComplete, which comes from the
            // next observable itself, goes downstream instead of resubscribing.
            ObservableSource<? extends R> n = next;
            if (n == null) {
                downstream.onComplete();
            } else {
                next = null;
                n.subscribe(this);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace swaps in the next stage's disposable without disposing the one from the
            // finished completable.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onNext(R value) {
            downstream.onNext(value);
        }
    }
}
