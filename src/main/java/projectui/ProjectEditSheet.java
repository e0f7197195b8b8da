/*
 * Shows a bottom-sheet dialog, inflated through data binding, with a transparent window
 * background; its confirm and cancel actions close the sheet and then notify an optional
 * DismissCallback. onCreateView inflates the layout and stores the binding, and onViewCreated then
 * attaches an ItemPresenter to that binding. onCreateDialog and onStart both clear the window
 * background. The callback is a plain field set from outside, so it should be set before the user
 * taps; when it is null the sheet just dismisses without telling anyone. Instances come from
 * Factory.create.
 */
package projectui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.SimpleBaseBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import presenter.ItemPresenter;

import unnamed.BindingComponent;

public final class ProjectEditSheet extends BottomSheetDialogFragment {


    /**
     * One shared factory; its public constructor takes an ignored marker argument and delegates to
     * the private one.
     */
    public static final Factory FACTORY = new Factory(null);
    private DismissCallback callback;
    public SimpleBaseBinding binding;
    private DataBindingComponent dataBindingComponent;

    public ProjectEditSheet() {
        // Built per sheet with this fragment and passed to DataBindingUtil.inflate in
        // onCreateView, so binding adapters get this component.
        this.dataBindingComponent = new BindingComponent(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 has alpha 0, so the window is fully transparent; onCreateDialog sets
                // the same value, and this repeats it once the dialog is starting.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having run first; if binding is still unset, getBinding throws.
        getBinding().setItem(new ItemPresenter() {
            @Override
            public void onConfirm() {
                // Dismisses before notifying, so the callback runs while the sheet is already
                // closing.
                dismiss();
                DismissCallback dismissCallback = getCallback();
                if (dismissCallback != null) {
                    dismissCallback.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                dismiss();
                DismissCallback dismissCallback = getCallback();
                if (dismissCallback != null) {
                    dismissCallback.onCancel();
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return onCreateDialog;
    }

    public final SimpleBaseBinding getBinding() {
        SimpleBaseBinding simpleBaseBinding = this.binding;
        if (simpleBaseBinding != null) {
            return simpleBaseBinding;
        }
        // Throws when binding is read before onCreateView has set it, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final DismissCallback getCallback() {
        return this.callback;
    }

    public final void setBinding(SimpleBaseBinding simpleBaseBinding) {
        Intrinsics.checkNotNullParameter(simpleBaseBinding, "<set-?>");
        this.binding = simpleBaseBinding;
    }

    public final void setCallback(DismissCallback callback) {
        this.callback = callback;
    }


    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment adds the returned root view to its
        // container itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_dialog_edit_project, viewGroup, false, this.dataBindingComponent);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …indingComponent\n        )");
        // The cast assumes the binding generated for bottom_dialog_edit_project is a
        // SimpleBaseBinding; any other type fails here with ClassCastException.
        setBinding((SimpleBaseBinding) inflate);
        return getBinding().getRoot();
    }

    public interface DismissCallback {
        void onConfirm();

        void onCancel();
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ProjectEditSheet create() {
            return new ProjectEditSheet();
        }
    }


}
