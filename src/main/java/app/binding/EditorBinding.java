/*
 * Binds a layout with a title TextView, an EditText and two clickable TextViews to a
 * ConfirmClickListener. Clicks on mboundView1 call onPositiveClick and clicks on mboundView2 call
 * onNegativeClick. setPresenter stores the listener under dirty bit 1, invalidateAll writes bit 2,
 * and executeBindings attaches the two listeners only on bit 2. The title and edit fields are only
 * located by id and exposed through BaseEditorBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.ClickForwarder;
import listeners.ConfirmClickListener;
import com.ridast.ridsub.R;

public class EditorBinding extends BaseEditorBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // txtTitle and txtEditText are found by id into slots 3 and 4 and passed to the superclass
        // as titleView and editText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtEditText, 4);
    }

    public EditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five slots are the root at 0, the two clickable TextViews at 1 and 2, and the
        // id-mapped views at 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Number 1 maps to onPositiveClick and number 2 to onNegativeClick in onClicked.
        this.mCallback1 = new ClickForwarder(this, 1);
        this.mCallback2 = new ClickForwarder(this, 2);
        // Replaces the initial -1 with 2, so the first pass wires the listeners.
        invalidateAll();
    }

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
    public void setPresenter(ConfirmClickListener presenter) {
        // Writes the inherited presenter field, which onClicked reads when a click arrives.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Reads the presenter once per click; if it is null the click is dropped, and levels other
     * than 1 or 2 do nothing.
     */
    @Override
    public final void onClicked(int level, View view) {

        switch (level) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ConfirmClickListener presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPositiveClick();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ConfirmClickListener presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onNegativeClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and resets them under the lock. A concurrent setPresenter sets
        // bit 1 again and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation reattaches the listeners; bit 1 alone leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
}
