/*
 * Shows a loading dialog from the dialog_loading layout that the user cannot close. newInstance
 * only constructs it. Because of setCancelable(false), back presses and outside touches do not
 * close it, so the caller has to dismiss it.
 */
package app.dialogs;

import app.base.BaseDialogFragment;
import app.binding.SimpleItemBinding;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * No arguments, callback or buttons. initViews only calls setCancelable(false) after the empty setupViews.
 */
public final class LoadingDialog extends BaseDialogFragment<SimpleItemBinding> {
    public static final Companion FACTORY = new Companion(null);


    public LoadingDialog() {
    }

    private void setupViews() {
    }

    private void dismissLater() {
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initViews() {
        setupViews();
        dismissLater();
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * No arguments Bundle is set, since the dialog reads none.
         */
        public final LoadingDialog newInstance() {
            return new LoadingDialog();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
