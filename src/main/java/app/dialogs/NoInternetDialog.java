/*
 * Shows a notice that the user cannot cancel, with a single action that dismisses it and asks the
 * callback to retry. Unlike most dialogs here it takes no arguments, and its companion has no
 * factory method. Callers create it with the public constructor and must set the callback before
 * the click.
 */
package app.dialogs;

import app.base.BaseDialogFragment;
import app.binding.BaseListenerBinding;
import app.handler.BillingListener;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoInternetDialog extends BaseDialogFragment<BaseListenerBinding> {
    /**
     * Read when the button is clicked; if it is still null, the click only dismisses.
     */
    private Callback callback;

    static {
        // The companion has no members; it is only created.
        new Companion(null);
    }

    public NoInternetDialog() {
    }

    private final void setupButtons() {
        // setCancelable(false) is called on every initViews, before the click listener is bound.
        this.setCancelable(false);
        getBinding().setListener(new BillingListener() {
            @Override
            public void onMainClick() {
                NoInternetDialog.this.dismiss();
                Callback callback = NoInternetDialog.this.getCallback();
                if (callback != null) {
                    callback.onRetry();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_no_internet;
    }

    @Override
    protected void initViews() {
        setupButtons();
    }

    public final Callback getCallback() {
        return callback;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        /**
         * Called after dismiss(), so the callback runs with the dialog already told to close.
         */
        void onRetry();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
