/*
 * Shows a text-entry dialog with a title and a prefilled edit field, both passed through the
 * arguments Bundle by newInstance. During initViews, readArguments copies the "title" and
 * "init_text" values into fields, and setupButtons puts them into the views and binds the click
 * listener. Confirming reads the field text at click time and reports it only when it is not
 * blank. Cancelling just dismisses without any callback.
 */
package app.dialogs;

import android.os.Bundle;

import app.base.BaseDialogFragment;
import app.binding.BaseEditorBinding;
import listeners.ConfirmClickListener;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public final class EditTextDialog extends BaseDialogFragment<BaseEditorBinding> {
    public static final Companion FACTORY = new Companion((DefaultConstructorMarker) null);
    private static final String ARG_TITLE = "title";
    private static final String ARG_INIT_TEXT = "init_text";
    private Callback callback;
    private String titleDialog;
    /**
     * Prefill for the edit field only; the user may change it, and the positive click reads the
     * view, not this field.
     */
    private String initialText;

    public EditTextDialog() {
        this.titleDialog = "";
        this.initialText = "";
    }

    private final void setupButtons() {
        getBinding().titleView.setText(titleDialog);
        getBinding().editText.setText(initialText);
        getBinding().setPresenter(new ConfirmClickListener() {
            @Override
            public void onPositiveClick() {
                String title = getBinding().editText.getText().toString();
                // The emptiness check uses the result of StringsKt.x0. The callback still receives title
                // exactly as typed.
                boolean isEmptyName = StringsKt.trim(title).toString().length() == 0;
                // Here the handler returns before dismiss() and the callback, so nothing is reported
                // for this click.
                if (isEmptyName) {
                    return;
                }
                // Example: "   " trims to "", so the dialog stays open; " ab " passes, and
                // onConfirm receives " ab " with its spaces.
                dismiss();
                Callback callback = getCallback();
                if (callback != null) {
                    callback.onConfirm(title);
                }
            }

            @Override
            public void onNegativeClick() {
                // No callback on this path; Callback declares only onConfirm.
                dismiss();
            }
        });
    }

    private final void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // The two keys are read independently, so a Bundle holding only one of them leaves the
        // other field at "".
        if (args.containsKey("init_text")) {
            String initText = args.getString("init_text", "");
            this.initialText = initText;
        }
        if (args.containsKey("title")) {
            String title = args.getString("title", "");
            this.titleDialog = title;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_text;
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
         * Both strings are stored even when null; readArguments then falls back to "" for each.
         */
        public final EditTextDialog newInstance(String title, String initialTextParam) {
            EditTextDialog dialog = new EditTextDialog();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("init_text", initialTextParam);
            dialog.setArguments(args);
            return dialog;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface Callback {
        void onConfirm(String text);
    }
}
