/*
 * Presents a tutorial dialog with confirm and cancel actions and no arguments. initViews runs
 * setupButtons, which binds a listener through setItem. Each handler dismisses and then reports to
 * the callback that is set at click time.
 */
package app.dialogs;

import app.base.BaseDialogFragment;
import app.binding.SingleActionBaseBinding;
import listeners.ConfirmClickListener;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Two-button dialog with no arguments. Both buttons run dismiss() before notifying the callback.
 */
public final class TutorialDialog extends BaseDialogFragment<SingleActionBaseBinding> {
    public static final Companion FACTORY = new Companion(null);
    /**
     * May stay null; the handlers check it on every click.
     */
    private Callback callback;

    public TutorialDialog() {
    }

    private final void setupNothing() {
    }

    private final void setupButtons() {
        getBinding().setItem(new ConfirmClickListener() {
            @Override
            public void onPositiveClick() {
                dismiss();
                Callback callback = getCallback();
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onNegativeClick() {
                // With no callback set, either button only runs dismiss().
                dismiss();
                Callback callback = getCallback();
                if (callback != null) {
                    callback.onCancel();
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tutorial;
    }

    @Override
    protected void initViews() {
        // setupNothing has an empty body, so only setupButtons affects the views.
        this.setupNothing();
        this.setupButtons();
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
         * No arguments Bundle is created, as nothing is read back in initViews.
         */
        public final TutorialDialog newInstance() {
            return new TutorialDialog();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface Callback {
        /**
         * onConfirm and onCancel are both abstract, so every implementer must handle both buttons.
         */
        void onConfirm();

        void onCancel();
    }
}
