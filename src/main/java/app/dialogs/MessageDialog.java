/*
 * Displays a message with one confirm button. newInstance stores the message under "string".
 * initViews calls readArguments to copy it into description, then setupButtons, which passes it to
 * the binding's setName and binds the click listener through setModel. The callback is read at
 * click time, so setting it after the dialog is created still takes effect.
 */
package app.dialogs;

import android.os.Bundle;

import app.base.BaseDialogFragment;
import app.binding.ScreenBinding;
import listeners.ConfirmClickListener;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Single-button message dialog. The positive click runs dismiss() and then the callback, if one is set.
 */
public final class MessageDialog extends BaseDialogFragment<ScreenBinding> {
    public static final Companion FACTORY = new Companion((DefaultConstructorMarker) null);
    private static final String ARG_STRING = "string";
    private Callback callback;
    /**
     * Message text; stays "" when arguments are missing, lack the key, or hold null under it.
     */
    private String description;

    public MessageDialog() {
        this.description = "";
    }

    private final void setupButtons() {
        getBinding().setName(description);
        getBinding().setModel(new ConfirmClickListener() {
            @Override
            public void onPositiveClick() {
                dismiss();
                Callback callback = getCallback();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    private final void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        if (args.containsKey("string")) {
            String string = args.getString("string", "");
            this.description = string;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_new;
    }

    @Override
    protected void initViews() {
        // Order matters: setupButtons reads description, so the argument must be copied first.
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
         * Each call returns a new instance; the message is kept in the arguments Bundle, which
         * readArguments reads later.
         */
        public final MessageDialog newInstance(String string) {
            MessageDialog dialog = new MessageDialog();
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
        /**
         * Called after dismiss() when the only button is pressed.
         */
        void onConfirm();

        // The dialog has no cancel button; callers may still implement it.
        default void onCancel() {
        }
    }
}
