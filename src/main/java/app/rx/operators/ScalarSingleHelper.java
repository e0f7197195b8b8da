/*
 * Gives operators a fast path for sources that can be read synchronously through Callable. The
 * value is taken at subscribe time, and the single source built from it is subscribed directly,
 * with no upstream observer.
 */
package app.rx.operators;

import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleToObservable;

import java.util.concurrent.Callable;

final class ScalarSingleHelper {
    // Handles a Callable source directly; returns false when the source is not a Callable.
    @SuppressWarnings("unchecked")
    static <T, R> boolean tryScalarSubscribe(Object source,
                                             Function<? super T, ? extends SingleSource<? extends R>> mapper, Observer<? super R> observer) {
        if (source instanceof Callable) {
            SingleSource<? extends R> ss;

            try {
                T t = ((Callable<T>)source).call();
                // A null value from the Callable counts as an empty source, so the observer just
                // completes.
                if (t != null) {
                    ss = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null SingleSource");
                } else {
                    ss = null;
                }
            } catch (Throwable ex) {
                // Fatal errors are rethrown, and others go to the observer as onError. true is
                // still returned so the caller does not subscribe the source again.
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }
            if (ss == null) {
                EmptyDisposable.complete(observer);
            } else {
                ss.subscribe(SingleToObservable.create(observer));
            }
            return true;
        }
        return false;
    }
}
