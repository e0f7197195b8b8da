/*
 * Builds a single-button dialog that shows one text passed in through the arguments Bundle.
 * newInstance stores the text under "string". During initViews, readArguments copies it into
 * description, and setupButtons writes it straight into the binding's title view before attaching
 * the click listener. onStart then reshapes the dialog window after the base class has run its own
 * onStart. The callback is looked up when the button is clicked, so setCallback only needs to
 * happen before that.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import app.base.BaseDialogFragment;
import app.binding.TitleBinding;
import listeners.ConfirmClickListener;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Single-button dialog showing one text. Only the positive click exists, and it runs dismiss() before
 * the callback.
 */
public final class CongratulationDialog extends BaseDialogFragment<TitleBinding> {
    public static final Companion FACTORY = new Companion(null);
    private static final String ARG_STRING = "string";
    private Callback callback;
    /**
     * Stays "" when there are no arguments, no "string" key, or a null value under it, so setText
     * never receives null from this path.
     */
    private String description;

    public CongratulationDialog() {
        this.description = "";
    }

    private final  void setupButtons() {
        // Text goes to the title view directly, so description must already hold the argument
        // value; initViews calls readArguments first for that reason.
        getBinding().title.setText(description);
        getBinding().setPresenter(new ConfirmClickListener() {
            @Override
            public void onPositiveClick() {
                CongratulationDialog.this.dismiss();
                Callback callback = CongratulationDialog.this.getCallback();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    private final  void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        if (args.containsKey("string")) {
            String string = args.getString("string", "");
            this.description = string;
        }
    }

    /**
     * After super.onStart(), the window is sized to the full display width with wrap-content height
     * (-2). It is set to keep the soft keyboard hidden (2) and given a transparent background
     * (ColorDrawable(0)).
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getWindow() may return null, in which case the keyboard, size and background settings
        // are all skipped.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(2);
            window.setLayout(getResources().getDisplayMetrics().widthPixels, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_congratulation;
    }

    @Override
    protected void initViews() {
        readArguments();
        setupButtons();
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
         * Creates a new dialog per call; passing null still yields "" in description.
         */
        public final CongratulationDialog newInstance(String string) {
            CongratulationDialog dialog = new CongratulationDialog();
            Bundle args = new Bundle();
            args.putString("string", string);
            dialog.setArguments(args);
            return dialog;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface Callback {

        void onConfirm();
    }
}
