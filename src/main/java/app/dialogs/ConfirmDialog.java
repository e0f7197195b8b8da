/*
 * Shows a two-button confirm dialog whose text comes from the "string" argument.
 * Companion.newInstance stores that text in the arguments Bundle. During initViews, readArguments
 * copies it into description, and setupButtons hands it to the binding together with a click
 * listener. The listener sends the positive and negative buttons to onConfirm and onCancel of the
 * Callback, which is read through getCallback() inside each handler, so the one set at click time
 * is used.
 */
package app.dialogs;

import android.os.Bundle;

import app.base.BaseDialogFragment;
import app.binding.ItemTextBinding;
import listeners.ConfirmClickListener;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmDialog extends BaseDialogFragment<ItemTextBinding> {
    public static final Companion FACTORY = new Companion(null);
    private static final String ARG_STRING = "string";
    private Callback callback;
    /**
     * Title text passed to the binding; starts as "" so the binding gets an empty title when no
     * argument was given.
     */
    private String description;

    public ConfirmDialog() {
        this.description = "";
    }

    private final  void setupButtons() {
        getBinding().setTitle(description);
        // Both buttons call dismiss() before notifying the callback. With no callback set, a click only
        // runs dismiss().
        getBinding().setCallbacks(new ConfirmClickListener() {
            @Override
            public void onPositiveClick() {
                ConfirmDialog.this.dismiss();
                Callback callback = ConfirmDialog.this.getCallback();
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onNegativeClick() {
                ConfirmDialog.this.dismiss();
                Callback callback = ConfirmDialog.this.getCallback();
                if (callback != null) {
                    callback.onCancel();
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
            // The "" default also covers a key stored with a null value, so newInstance(null)
            // leaves description as "".
            String string = args.getString("string", "");
            this.description = string;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initViews() {
        // Must run before setupButtons, which reads description.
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
         * Each call builds a fresh dialog; the text travels in the arguments Bundle under
         * "string".
         */
        public final ConfirmDialog newInstance(String string) {
            ConfirmDialog dialog = new ConfirmDialog();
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

        void onCancel();
    }
}
