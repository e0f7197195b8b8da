/*
 * Binds one list row to a VideoItem, a loading flag and an ItemListPresenter. Each setter stores
 * its value in an inherited field, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and touches only the views whose
 * bits are set. The thumbnail and duration text follow the data bit, the overlay layout follows
 * the loading bit, and the two click listeners are attached only on a full invalidation. Clicks on
 * the two icons return through onClicked, which reads the presenter at click time.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ads.TextFormatter;
import adapters.BindingsKt;
import app.callback.ClickForwarder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listener.ItemListPresenter;
import videolist.VideoItem;

public class CoinItemBinding extends SubscriptionBaseBinding implements ClickForwarder.ClickCallback  {

    /**
     * There are no included layouts and no views found only by id, so mapBindings finds every view
     * here by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final RelativeLayout mboundView3;
    private final AppCompatImageView mboundView4;
    private final AppCompatImageView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback33;

    public CoinItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of tagged views, and bindings[i] holds the view tagged with slot i;
        // the private constructor casts the slots in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoinItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag once the view has been mapped leaves the view's tag free for other use,
        // and each of the six views is handled the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new ClickForwarder(this, 2);
        // The number given to each ClickForwarder comes back as sourceId in onClicked: 1 for
        // mboundView4 and 2 for mboundView5, matching the wiring in executeBindings.
        mCallback33 = new ClickForwarder(this, 1);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by 0x8 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x8, and every mask tested in executeBindings includes it, so
                // this one bit makes the next pass rebind every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(ItemListPresenter Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests 0x4, because the handler is read only when a
            // click arrives; the bit still makes hasPendingBindings report true until the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setData(VideoItem Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use, so a setter running
        // during this pass leaves a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoItem data = this.data;
        boolean loading = this.loading;
        java.lang.String dataDurationUtilsFormatDurationDuration = null;
        Uri dataUriData = null;
        int dataDuration = 0;

        // 0x9 is the data bit or the full bit. Example: after setData alone the flags are 0x1, so
        // 0x1 & 0x9 is nonzero and the image and duration rebind, while 0x1 & 0xa is zero and the
        // loading overlay is left as it was.
        if ((dirtyFlags & 0x9L) != 0) {

                // read data != null ? data.uri : null
                dataUriData = ((data) != (null)) ? data.getUri() : null;
                // read data != null ? data.duration : 0
                dataDuration = ((data) != (null)) ? data.getDuration() : 0;
                // read TextFormatter.formatDuration(data != null ? data.duration : 0)
                dataDurationUtilsFormatDurationDuration = TextFormatter.INSTANCE.formatDuration(dataDuration);
        }
        // With null data the image receives a null Uri and the text receives TextFormatter's
        // output for a duration of 0.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingsKt.loadImageUri(this.mboundView1, dataUriData);
            TextViewBindingAdapter.setText(this.mboundView2, dataDurationUtilsFormatDurationDuration);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the loading bit (0x2) or the full bit (0x8).
            BindingsKt.setVisibleOrGone(this.mboundView3, loading);
        }
        // The listeners never change, so they are set only on a full invalidation rather than on
        // every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView4.setOnClickListener(mCallback33);
            this.mboundView5.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // handler
        ItemListPresenter handler_ = handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId is the number the matching ClickForwarder was built with; any id other than 1
        // or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler_) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {


                    // With a null presenter the click is dropped rather than throwing.
                    handler_.onCreateProject();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler_) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {


                    handler_.onEditProject();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
