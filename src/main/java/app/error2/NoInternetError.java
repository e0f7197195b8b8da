/*
 * Pairs a failure with a callback for the no-internet case. The base class keeps the throwable,
 * and both the throwable and the callback must be non-null, or the constructor's checks throw.
 */
package app.error2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetError extends ErrorWrapper {
    private Function0<Unit> actionNoInternet;

    public final Function0<Unit> getActionNoInternet() {
        return this.actionNoInternet;
    }

    public NoInternetError(Throwable throwable, Function0<Unit> actionNoInternet) {
        super(throwable);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(actionNoInternet, "actionNoInternet");
        this.actionNoInternet = actionNoInternet;
    }
}
