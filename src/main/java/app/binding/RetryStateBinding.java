/*
 * Binds a load-more footer whose appearance follows an int progress state; tapping its title view
 * calls onLoadMore on the LoadMoreCallback. setProgress sets dirty bit 1, setData sets bit 2, and
 * invalidateAll sets bit 4. executeBindings turns the state into visibility decisions for the
 * progress bar, the right container and the views at indices 1 and 5, then attaches the retry
 * listener on the full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ridast.ridsub.R;

import adapters.BindingsKt;
import app.base.LoadMoreAdapter.LoadMoreCallback;
import app.callback.ClickForwarder;

public class RetryStateBinding extends ProgressBaseBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final android.view.View boundView1;
    private final android.view.View boundView5;
    private final android.view.View.OnClickListener retryClick;
    static {
        // txtTryAgainMessage has no binding expression and is found by id, landing at index 6,
        // which the constructor passes as the last base-class argument.
        sViewsWithIds.put(R.id.txtTryAgainMessage, 6);
    }

    public RetryStateBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private RetryStateBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Indices 0, 3, 2 and 4 fill the base class's left container, right container, progress
        // bar and title view.
        super(bindingComponent, view, 0, (LinearLayout) objArr[0], (LinearLayout) objArr[3], (ProgressBar) objArr[2], (TextView) objArr[4], (TextView) objArr[6]);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.boundView1 = (View) objArr[1];
        this.boundView1.setTag(null);
        this.boundView5 = (View) objArr[5];
        this.boundView5.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.retryClick = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void setData(LoadMoreCallback data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }


    @Override
    public final void onClicked(int flag, View view) {
        LoadMoreCallback loadMoreCallback = this.data;
        // A null callback drops the tap; the flag is ignored because only one forwarder is
        // created.
        boolean hasCallback = true;
        if (loadMoreCallback == null) {
            hasCallback = false;
        }
        if (hasCallback) {
            loadMoreCallback.onLoadMore();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int state = this.progress;
        boolean showRetry = false;
        boolean retrying;
        boolean isError;
        boolean failed;
        // Mask 5 means progress (1) or a full pass (4); otherwise all three booleans stay false
        // and no view below is touched.
        if ((flags & 5) != 0) {
            retrying = state == 1;
            isError = state != 0;
            failed = state == 2;
            // Bit 16 marks a non-idle state, bit 8 the idle one.
            if (isError) {
                flags |= 16;
            } else {
                flags |= 8;
            }
        } else {
            retrying = false;
            isError = false;
            failed = false;
        }
        // Bit 16 is set above only when state is non-zero, so notFinished means state is neither 0
        // nor 3.
        boolean notFinished = (16 & flags) != 0 && state != 3;
        if ((5 & flags) != 0) {
            if (isError) {
                showRetry = notFinished;
            }
            // Worked states: 0 hides everything; 1 shows the progress bar and both views; 2 shows
            // the right container and both views; 3 hides everything; any other value shows only
            // the two views.
            BindingsKt.setVisibleOrGone(this.rightContainer, failed);
            BindingsKt.setVisibleOrGone(this.boundView1, showRetry);
            BindingsKt.setVisibleOrGone(this.boundView5, showRetry);
            BindingsKt.setVisibleOrGone(this.progressBar, retrying);
        }
        if ((4 & flags) != 0) {
            // The listener never changes, so it is set only on the full pass.
            this.titleView.setOnClickListener(this.retryClick);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
