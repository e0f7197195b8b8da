/*
 * Shows a dialog for one tutorial step, with the title and image chosen by the TutorialStep stored
 * in its arguments by the factory. The confirm click dismisses the dialog, then notifies an
 * optional listener set through setCallback. If the arguments are missing or hold the wrong type,
 * the dialog falls back to the CHANGE_DURATION step.
 */
package com.branotia.subtitle.ui.feature.edit;

import android.os.Bundle;

import app.base.BaseDialogFragment;
import app.binding.ImageItemBaseBinding;

import com.ridast.ridsub.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listener.ConfirmClickListener;

public final class TutorialFragment extends BaseDialogFragment<ImageItemBaseBinding> {

    public static final Factory factory = new Factory(null);

    /**
     * Optional; when it is null, confirm only dismisses the dialog.
     */
    private OnConfirmListener callback;

    private static final String PARAMS = "PARAMS";

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final TutorialFragment newInstance(TutorialStep type) {
            Intrinsics.checkNotNullParameter(type, "type");
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            // The step is stored as a serializable value under PARAMS, which enum constants
            // support, and is read back in bindTutorialContent.
            bundle.putSerializable(TutorialFragment.PARAMS, type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public enum TutorialStep {
        CHANGE_DURATION,
        CHANGE_POSITION,
        SYL,
        SELECT_KARA;

        /**
         * Each of the four steps maps to one title string. The default branch only throws if a
         * constant is not covered by a case.
         */
        public final int getTitleRes() {
            switch (this) {
                case CHANGE_DURATION:
                    return R.string.tutorial_edit_change_duration;
                case CHANGE_POSITION:
                    return R.string.tutorial_edit_change_position;
                case SYL:
                    return R.string.tutorial_edit_change_syl;
                case SELECT_KARA:
                    return R.string.tutorial_edit_open_kara;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Parallel mapping from each step to its image; a new constant needs a case here and in
         * getTitleRes.
         */
        public final int getImageRes() {
            switch (this) {
                case CHANGE_DURATION:
                    return R.drawable.tutorial_change_duration;
                case CHANGE_POSITION:
                    return R.drawable.tutorial_change_position;
                case SYL:
                    return R.drawable.tutorial_syl;
                case SELECT_KARA:
                    return R.drawable.tutorial_kara;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final OnConfirmListener getCallback() {
        return this.callback;
    }

    public final void setCallback(OnConfirmListener onConfirmListener) {
        this.callback = onConfirmListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tutorial_edit;
    }

    @Override
    protected void initViews() {
        // Content is bound before the confirm listener is attached; both run once, when the views
        // are initialised.
        bindTutorialContent();
        setupListeners();
    }

    private final void setupListeners() {
        getBinding().setItem(new ConfirmClickListener() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before the listener runs, so the callback fires while
                // the dialog is already closing.
                TutorialFragment.this.dismiss();
                OnConfirmListener callback = TutorialFragment.this.getCallback();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    private final void bindTutorialContent() {
        Bundle arguments = getArguments();
        // Missing arguments, or a value that is not a TutorialStep, both lead to the
        // CHANGE_DURATION default below.
        Object obj = arguments != null ? arguments.get(PARAMS) : null;
        TutorialStep type = obj instanceof TutorialStep ? (TutorialStep) obj : null;
        if (type == null) {
            type = TutorialStep.CHANGE_DURATION;
        }
        getBinding().textView.setText(type.getTitleRes());
        getBinding().imageView.setImageResource(type.getImageRes());
    }
}
