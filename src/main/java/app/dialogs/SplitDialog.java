/*
 * Lets the user choose where to cut a string into two parts and reports both parts. newInstance
 * stores the string under "string". readArguments copies it into syl and starts the cut position
 * at half its length. setupListeners draws the current state through updateViews and binds a
 * listener: its decrease and increase handlers move currentPositionSplit by one and redraw, while
 * the positive handler splits syl at that position and passes both parts to the callback.
 */
package app.dialogs;

import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseDialogFragment;
import app.binding.ActionRowBaseBinding;
import listeners.ConfirmClickListener;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SplitDialog extends BaseDialogFragment<ActionRowBaseBinding> {
    public static final Companion FACTORY = new Companion(null);
    private static final String ARG_STRING = "string";
    private Callback callback;
    private String syl;
    /**
     * Index in syl where the cut falls: the first part is syl[0, position) and the second is
     * syl[position, end). The step handlers keep it between 1 and length - 1 once it is inside
     * that range.
     */
    private int currentPositionSplit;

    public SplitDialog() {
        this.syl = "";
    }

    /**
     * Static entry used by the listener to redraw after a step; it only forwards to updateViews.
     */
    public static final void refreshViews(SplitDialog dialog) {
        dialog.updateViews();
    }

    private final  void setupListeners() {
        updateViews();
        getBinding().setItem(new ConfirmClickListener() {
            @Override
            public void onPositiveClick() {
                dismiss();
                Callback callback = getCallback();
                if (callback != null) {
                    String text = getSyl();
                    int position = getCurrentPositionSplit();
                    // Example: syl "hello" with position 2 gives onSplit("he", "llo").
                    String firstPart = text.substring(0, position);
                    text = getSyl();
                    position = getCurrentPositionSplit();
                    String secondPart = text.substring(position);
                    callback.onSplit(firstPart, secondPart);
                }
            }

            @Override
            public void onNegativeClick() {
                dismiss();
            }

            @Override
            public void onDecreaseClick() {
                // Position 1 is the lower stop, so this button never makes the first part empty.
                if (getCurrentPositionSplit() <= 1) {
                } else {
                    setCurrentPositionSplit(getCurrentPositionSplit() - 1);
                    refreshViews(SplitDialog.this);
                }
            }

            @Override
            public void onIncreaseClick() {
                // Stops at length - 1, so the second part keeps at least one character.
                if (getCurrentPositionSplit() == getSyl().length() - 1) {
                } else {
                    setCurrentPositionSplit(getCurrentPositionSplit() + 1);
                    refreshViews(SplitDialog.this);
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
            this.syl = string;
        }
        // Strings of length 0 or 1 keep the position at its default 0; otherwise it starts at
        // length / 2, so length 5 gives 2 and length 2 gives 1.
        if (this.syl.length() != 0) {
            if (this.syl.length() == 1) {
                return;
            }

            this.currentPositionSplit = this.syl.length() / 2;
        }
    }

    private final  void updateViews() {
        getBinding().rightView.setText(String.valueOf(this.currentPositionSplit));
        // The title and subtitle colors switch to disableOrange at the lower and upper stops, the
        // same checks used in onDecreaseClick and onIncreaseClick.
        getBinding().titleView.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(),
                currentPositionSplit == 1 ? R.color.disableOrange : R.color.mainOrange));
        getBinding().subtitleView.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(),
                currentPositionSplit == syl.length() - 1 ? R.color.disableOrange : R.color.mainOrange));
        // leftView gets the first part and footerView the second, the same split the positive
        // click reports.
        TextView partView = getBinding().leftView;
        String text = syl;
        int position = currentPositionSplit;
        String part = text.substring(0, position);
        partView.setText(part);
        partView = getBinding().footerView;
        part = syl.substring(currentPositionSplit);
        partView.setText(part);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_split;
    }

    @Override
    protected void initViews() {
        this.readArguments();
        this.setupListeners();
    }

    public final Callback getCallback() {
        return callback;
    }

    public final int getCurrentPositionSplit() {
        return currentPositionSplit;
    }

    public final String getSyl() {
        return syl;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final void setCurrentPositionSplit(int currentPositionSplit) {
        this.currentPositionSplit = currentPositionSplit;
    }


    public static final class Companion {
        private Companion() {
        }

        public final SplitDialog newInstance(String string) {
            SplitDialog dialog = new SplitDialog();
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

        void onSplit(String firstPart, String secondPart);
    }
}
