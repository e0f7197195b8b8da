/*
 * Binds a video row made of a thumbnail, a duration label and a container of three action icons
 * that call onEdit, onShare or onDelete on the handler. Each setter ORs in its own dirty bit (item
 * 1, visible 2, handler 4) and requests a rebind, while invalidateAll sets bit 8 for a full pass.
 * executeBindings updates only the views whose inputs changed. The click listeners are attached
 * once, on the full pass, and read handler at tap time.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingsKt;
import ads.TextFormatter;
import app.callback.ClickForwarder;
import listeners.VideoActions;
import myvideo.MyVideoModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailBindingImpl extends ItemDetailBinding2 implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;
    private final RelativeLayout boundView0;
    private final ImageView boundView1;
    private final TextView boundView2;
    private final RelativeLayout boundView3;
    private final AppCompatImageView boundView4;
    private final AppCompatImageView boundView5;
    private final AppCompatImageView boundView6;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback2;

    public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        this.boundView0 = (RelativeLayout) objArr[0];
        this.boundView0.setTag(null);
        this.boundView1 = (ImageView) objArr[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) objArr[2];
        this.boundView2.setTag(null);
        this.boundView3 = (RelativeLayout) objArr[3];
        this.boundView3.setTag(null);
        this.boundView4 = (AppCompatImageView) objArr[4];
        this.boundView4.setTag(null);
        this.boundView5 = (AppCompatImageView) objArr[5];
        this.boundView5.setTag(null);
        this.boundView6 = (AppCompatImageView) objArr[6];
        this.boundView6.setTag(null);
        setRootTag(view);
        // The id given to each forwarder is the flag that onClicked matches: 1 edit, 2 share, 3
        // delete, attached to icons 4, 5 and 6 in that order.
        this.clickCallback3 = new ClickForwarder(this, 3);
        this.clickCallback1 = new ClickForwarder(this, 1);
        this.clickCallback2 = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void setHandler(VideoActions handler) {
        this.handler = handler;
        synchronized (this) {
            // No mask in executeBindings tests bit 4, because onClicked reads handler directly
            // when tapped; changing the handler therefore needs no view update.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }


    @Override
    public void setItem(MyVideoModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }


    @Override
    public final void onClicked(int flag, View view) {
        VideoActions videoActions;
        if (flag == 1) {
            videoActions = this.handler;
            // A missing handler turns the tap into a no-op.
            boolean hasHandler = videoActions != null;
            if (hasHandler) {
                videoActions.onEdit();
            }
        } else if (flag == 2) {
            videoActions = this.handler;
            boolean hasHandler = videoActions != null;
            if (hasHandler) {
                videoActions.onShare();
            }
        } else if (flag == 3) {
            videoActions = this.handler;
            boolean hasHandler = videoActions != null;
            if (hasHandler) {
                videoActions.onDelete();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the bits under the lock means a concurrent setter is either in
            // this snapshot or triggers the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyVideoModel videoModel = this.item;
        boolean visible = this.visible;
        String formatted = null;
        Uri videoThumb = null;
        boolean hasDuration = false;
        // Mask 9 means item (1) or a full pass (8). A null item leaves duration at 0 and
        // videoThumb at null. For example, a duration of 0 makes hasDuration false, so the label
        // is hidden whatever formatDuration returns, while a duration of 90 keeps it visible.
        if ((flags & 9) != 0) {
            int duration = 0;
            if (videoModel != null) {
                videoThumb = videoModel.getUri();
                duration = videoModel.getDuration();
            }
            formatted = TextFormatter.INSTANCE.formatDuration(duration);
            hasDuration = duration > 0;
        }
        if ((flags & 9) != 0) {
            BindingsKt.loadImageUri(this.boundView1, videoThumb);
            TextViewBindingAdapter.setText(this.boundView2, formatted);
            BindingsKt.setVisibleOrGone(this.boundView2, hasDuration);
        }
        // Mask 10 means visible (2) or a full pass (8). The field defaults to false, so after
        // construction the action container is gone until setVisible(true) is called.
        if ((10 & flags) != 0) {
            BindingsKt.setVisibleOrGone(this.boundView3, visible);
        }
        // The listener objects never change, so they are attached only on the full pass that
        // construction triggers.
        if ((flags & 8) != 0) {
            this.boundView4.setOnClickListener(this.clickCallback1);
            this.boundView5.setOnClickListener(this.clickCallback2);
            this.boundView6.setOnClickListener(this.clickCallback3);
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
            // Assigns rather than ORs, because bit 8 alone is enough: masks 9, 10 and 8 all
            // include it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
