/*
 * Shows a dialog for a failed operation, choosing between a retry dialog and a message dialog. A
 * single shared instance exists because the constructor is private. handleError takes the special
 * path only when both conditions hold: the throwable is one of three network exceptions, and the
 * wrapper is a NoInternetError carrying a retry action. Anything else falls back to a resolved
 * message dialog whose confirm button opens the fuller presentation from ErrorPresenter.
 */
package app.error;

import android.content.Context;

import app.base.Navigator;

import app.dialogs.MessageDialog;
import app.dialogs.NoInternetDialog;

import app.error2.ErrorWrapper;
import app.error2.NoInternetError;

import error.ErrorMessageResolver;
import errorui.ErrorPresenter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler {
    /**
     * Shared instance; the class holds no state, so callers from any screen can use it.
     */
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    private ErrorHandler() {
    }

    /**
     * All three arguments must be non-null, or the checks below throw before any dialog is shown.
     */
    public final void handleError(final ErrorWrapper errorBundle, final Context context, final Navigator navigator) {
        Intrinsics.checkNotNullParameter(errorBundle, "errorBundle");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigator, "navigator");

        // Network failures that carry a retry action get the dedicated no-internet dialog
        if ((errorBundle.getThrowable() instanceof UnknownHostException
                || errorBundle.getThrowable() instanceof ConnectException
                || errorBundle.getThrowable() instanceof SocketTimeoutException)
                && errorBundle instanceof NoInternetError) {
            final NoInternetDialog dialog = new NoInternetDialog();
            // Retry re-runs the action stored in the NoInternetError; the cast holds because the
            // enclosing condition checked the type.
            dialog.setCallback(new NoInternetDialog.Callback() {
                @Override
                public void onRetry() {
                    ((NoInternetError) errorBundle).getActionNoInternet().invoke();
                }
            });
            // The dialog is tagged with its class name; the early return keeps the generic dialog
            // from also appearing.
            navigator.showDialog(dialog, NoInternetDialog.class.getName());
            return;
        }

        // A network exception inside a plain ErrorWrapper also lands here, since the retry path
        // needs both conditions.
        navigator.showSelectionDialog(ErrorMessageResolver.INSTANCE.getErrorMessage(errorBundle.getThrowable(), context),
                new MessageDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        ErrorPresenter.INSTANCE.present(errorBundle, context, navigator).show();
                    }
                }
        );
    }
}
