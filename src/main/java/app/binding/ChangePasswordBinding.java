/*
 * Binds a password-change form layout to a ButtonClickListener, sending clicks on an ImageView to
 * onCancel and clicks on the submit button to onSubmit. The three TextInputLayout and
 * TextInputEditText pairs are located by id and handed to SignUpFormBinding, with no expressions
 * bound to them. setPresenter marks dirty bit 1 and invalidateAll writes bit 2. executeBindings
 * attaches the two listeners only under bit 2, because the presenter is read when a click arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import presenter.ButtonClickListener;
import com.ridast.ridsub.R;

public class ChangePasswordBinding extends SignUpFormBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView mboundView1;
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The old, new and confirm password layouts and fields are found by id into slots 3 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oldPasswordTextLayout, 3);
        sViewsWithIds.put(R.id.oldPasswordTextField, 4);
        sViewsWithIds.put(R.id.newPasswordTextLayout, 5);
        sViewsWithIds.put(R.id.newPasswordTextField, 6);
        sViewsWithIds.put(R.id.confirmPasswordTextLayout, 7);
        sViewsWithIds.put(R.id.confirmPasswordTextField, 8);
    }

    public ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The nine slots are the root at 0, the ImageView at 1, the submit button at 2 and the six
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        );
        // Clears the tag that mapBindings used to find each view.
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forwarder numbers match the onClicked cases: 1 means cancel on the ImageView and 2 means
        // submit on the button.
        this.mCallback61 = new ClickForwarder(this, 1);
        this.mCallback62 = new ClickForwarder(this, 2);
        // Overwrites the starting -1 flags with 2, so the first pass attaches both listeners.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit is set; there is no included binding to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(ButtonClickListener presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 1 drives no view update, but the stored presenter is what onClicked calls.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * A click does nothing if no presenter is set, and any level other than 1 or 2 is ignored.
     */
    @Override
    public final void onClicked(int level, View view) {

        switch (level) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ButtonClickListener presenter = this.mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCancel();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ButtonClickListener presenter = this.mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSubmit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so bits set by a concurrent
        // setter survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are wired only on full invalidation; a presenter change alone touches no
        // views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback62);
            this.mboundView1.setOnClickListener(mCallback61);
        }
    }
}
