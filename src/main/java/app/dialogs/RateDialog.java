package app.dialogs;

import app.base.BaseDialogFragment;
import app.binding.BaseFeedbackBinding;
import app.handler.BillingListener;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Three-action dialog. Each click runs dismiss() and then the matching callback method, so the caller
 * can tell which one was pressed.
 */
public final class RateDialog extends BaseDialogFragment<BaseFeedbackBinding> {
    public static final Companion FACTORY = new Companion(null);
    private Callback callback;

    public RateDialog() {
    }

    private final void setupButtons() {
        // All three handlers repeat the same pattern: with a null callback they only run dismiss().
        getBinding().setPresenter(new BillingListener() {
            @Override
            public void onSecondOptionClick() {
                RateDialog.this.dismiss();
                Callback callback = RateDialog.this.getCallback();
                if (callback != null) {
                    callback.onGiveFeedback();
                }
            }

            @Override
            public void onMainClick() {
                RateDialog.this.dismiss();
                Callback callback = RateDialog.this.getCallback();
                if (callback != null) {
                    callback.onNotNow();
                }
            }

            @Override
            public void onFirstOptionClick() {
                RateDialog.this.dismiss();
                Callback callback = RateDialog.this.getCallback();
                if (callback != null) {
                    callback.onReport();
                }
            }
        });
    }

    private final void setupNothing() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rate;
    }

    @Override
    protected void initViews() {
        setupNothing();
        setupButtons();
        // setCancelable(true) runs after the listener is bound, unlike the setCancelable(false) calls in LoadingDialog
        // and NoInternetDialog.
        setCancelable(true);
    }

    public final Callback getCallback() {
        return callback;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * No arguments are needed; the dialog shows only its layout.
         */
        public final RateDialog newInstance() {
            return new RateDialog();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface Callback {

        void onReport();

        void onGiveFeedback();

        void onNotNow();
    }
}
