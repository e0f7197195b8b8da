package app.dialogs;

import app.base.BaseDialogFragment;
import app.binding.BaseFeedbackBinding;
import app.listeners.BillingListener;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Three-action dialog. Each click runs R1() and then the matching callback method, so the caller
 * can tell which one was pressed.
 */
public final class RateDialog extends BaseDialogFragment<BaseFeedbackBinding> {
    public static final Companion FACTORY = new Companion(null);
    private Callback callback;

    public RateDialog() {
    }

    private final void setupButtons() {
        // All three handlers repeat the same pattern: with a null callback they only run R1().
        getBinding().setPresenter(new BillingListener() {
            @Override
            public void onSecondOptionClick() {
                RateDialog.this.R1();
                Callback callback = RateDialog.this.getCallback();
                if (callback != null) {
                    callback.onSecondOptionClick();
                }
            }

            @Override
            public void onMainClick() {
                RateDialog.this.R1();
                Callback callback = RateDialog.this.getCallback();
                if (callback != null) {
                    callback.onMainClick();
                }
            }

            @Override
            public void onFirstOptionClick() {
                RateDialog.this.R1();
                Callback callback = RateDialog.this.getCallback();
                if (callback != null) {
                    callback.onFirstOptionClick();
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
        // b2(true) runs after the listener is bound, unlike the b2(false) calls in LoadingDialog
        // and NoInternetDialog.
        b2(true);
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

        void onFirstOptionClick();

        void onSecondOptionClick();

        void onMainClick();
    }
}
