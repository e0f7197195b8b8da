/*
 * Binds the empty-state layout. mapBindings finds the root and the view with id txtEmpty, and that
 * view becomes the base class's emptyText. No variables are bound, so a binding pass only clears
 * the dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ridast.ridsub.R;

public class EmptyTextBindingImpl extends EmptyTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final RelativeLayout boundView0;
    static {
        // Finds the text view by id and stores it at index 1 of the mapped array, which is why the
        // constructor casts objArr[1].
        sViewsWithIds.put(R.id.txtEmpty, 1);
    }

    public EmptyTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private EmptyTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatTextView) objArr[1]);
        this.boundView0 = (RelativeLayout) objArr[0];
        this.boundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; setting it makes hasPendingBindings report
            // true until the next pass clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
