/*
 * Binds a list screen that switches between an included loading layout and the RecyclerView, and
 * routes taps on one container to AdActions.onCreateClick. The included layout has its own
 * binding, so the lifecycle owner, invalidation, pending checks and every binding pass are
 * forwarded to it. setLoading sets dirty bit 2, setListener sets bit 1, and invalidateAll sets bit
 * 4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ridast.ridsub.R;

import adapters.BindingsKt;
import app.callback.ClickForwarder;
import listeners.AdActions;

public class RecyclerListBindingImpl extends RecyclerListBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;
    private final RelativeLayout boundView0;
    private final LinearLayout boundView1;
    private final BaseLinearBinding loadingBinding;
    private final RelativeLayout boundView2;
    private final View.OnClickListener clickCallback;
    static {
        // Declares that view 1 holds the layout_loading include, whose binding is returned at
        // index 4 of the mapped array.
        sIncludes.setIncludes(1, new String[]{"layout_loading"}, new int[]{4}, new int[]{R.layout.layout_loading});
        sViewsWithIds = null;
    }

    public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count of 5 covers four views plus the included binding.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[3]);
        this.boundView0 = (RelativeLayout) objArr[0];
        this.boundView0.setTag(null);
        this.boundView1 = (LinearLayout) objArr[1];
        this.boundView1.setTag(null);
        this.loadingBinding = (BaseLinearBinding) objArr[4];
        setContainedBinding(this.loadingBinding);
        this.boundView2 = (RelativeLayout) objArr[2];
        this.boundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding uses the same lifecycle as this one.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListener(AdActions adActions) {
        this.listener = adActions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    public final void onClicked(int flag, View view) {
        // Only one forwarder exists, so the flag is not checked; a null listener drops the tap.
        AdActions adActions = this.listener;
        boolean hasListener = adActions != null;
        if (hasListener) {
            adActions.onCreateClick();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean empty = this.loading;
        // Mask 6 means loading (2) or a full pass (4). When loading is true, the loading layout
        // shows and the list is gone. When it is false the reverse holds, and this is the state
        // after construction because the field defaults to false.
        boolean notEmpty = (6 & flags) != 0 ? !empty : false;
        if ((flags & 6) != 0) {
            BindingsKt.setVisibleOrGone(this.loadingBinding.getRoot(), empty);
            BindingsKt.setVisibleOrGone(this.recyclerView, notEmpty);
        }
        if ((4 & flags) != 0) {
            this.boundView2.setOnClickListener(this.clickCallback);
        }
        // Runs the included binding's own pending pass every time, even when no bit is set here.
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The result also counts pending work in the included binding, which only this binding's
        // pass runs.
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Invalidates the child as well, so a full pass here also redraws the loading layout.
        this.loadingBinding.invalidateAll();
        requestRebind();
    }
}
