/*
 * Shows a login status for an index and forwards clicks on its layout to an ItemClickAction.
 * setModel sets dirty bit 1, setIndex bit 2 and invalidateAll bit 4. executeBindings turns the
 * index into text: a value of zero or more is shown as its decimal string, a negative value shows
 * the not_logged_in string resource.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickForwarder;
import ui.ItemClickAction;
import com.ridast.ridsub.R;

public class LoginStatusBinding extends IndexedBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mClickListener;
    private final LinearLayout loginLayout;
    private long mDirtyFlags;
    private final TextView statusText;

    public LoginStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoginStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.loginLayout = (LinearLayout) bindings[0];
        this.loginLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        this.mClickListener = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void setModel(ItemClickAction Model) {
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setIndex(int Index) {
        this.index = Index;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        ItemClickAction itemClickAction = this.model;
        boolean modelOnClickAndroidViewViewNull = itemClickAction != null;
        if (modelOnClickAndroidViewViewNull) {
            itemClickAction.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        String indexJavaLangString;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int index = this.index;
        // Mask 6 covers bit 2 (setIndex) and bit 4 (invalidateAll), the cases where the status
        // text must be recomputed; bit 1 alone, a model change, skips it since onClicked reads the
        // model field on each click.
        long indexDirtyFlags = dirtyFlags & 6;
        boolean indexBoolean = false;
        if (indexDirtyFlags != 0) {
            indexBoolean = index >= 0;
            if (indexDirtyFlags != 0) {
                if (indexBoolean) {
                    // Bit 16 marks the non-negative branch and bit 8 the negative one, so the
                    // decimal string below is built only when it will be shown; for example index
                    // 3 sets 16 and yields "3", while index -1 sets 8 and leaves it null.
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        if ((dirtyFlags & 16) != 0) {
            indexJavaLangString = String.valueOf(index);
        } else {
            indexJavaLangString = null;
        }
        // A negative index means no user is logged in.
        String indexAndroidViewViewGetResourcesGetStringXmlStringNotLoggedIn = (dirtyFlags & 6) != 0 ? !indexBoolean ? this.statusText.getResources().getString(R.string.not_logged_in) : indexJavaLangString : null;
        // Bit 4 is set only by invalidateAll, which the constructor calls, so the click listener
        // is attached at creation and after each full invalidation.
        if ((dirtyFlags & 4) != 0) {
            this.loginLayout.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.statusText, indexAndroidViewViewGetResourcesGetStringXmlStringNotLoggedIn);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing drops pending model and index bits, yet the text is
            // still rebuilt because mask 6 includes bit 4.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
