package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binds only the root frame and declares no variables, so 0x1 is the sole dirty bit and stands for
 * a full rebind.
 */
public class FrameItemBinding extends FrameBaseBinding  {

    private static final ViewDataBinding.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public FrameItemBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.z(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameItemBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.frame.setTag(null);
        F(root);
        w();
    }

    @Override
    public void w() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        C();
    }

    @Override
    public boolean v() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void l() {
        // There is nothing to apply. Clearing the bits is what makes v() return false until w()
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
