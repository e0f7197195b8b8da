/*
 * Binds a download list row to a FontEntry and an enabled flag. setItem and setEnabled each set
 * one dirty bit and request a rebind. executeBindings takes the bits and derives the row's values:
 * a background drawable from enabled, and visibility flags, an image URL and a badge flag from the
 * entry's status and Font. It then writes only the groups whose mask matched. invalidateAll sets a
 * third bit that both masks include, so the first pass writes everything.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ridast.ridsub.R;

import adapters.BindingsKt;
import font.FontEntry;
import app.model.Font;

public class DownloadItemBinding extends ItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.RelativeLayout mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ProgressBar mboundView4;
    private final android.widget.ImageView mboundView5;

    public DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * All six views come from the bindings array by index and stay private to this binding; their
     * mapping tags are cleared.
     */
    private DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 drives the status, image and badge group through mask 0x6.
     */
    @Override
    public void setItem(FontEntry Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x1 drives only the background of mboundView1, through mask 0x5.
     */
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        FontEntry item = this.item;
        java.lang.String itemFontImageUrl = null;
        android.graphics.drawable.Drawable enabledViewMboundView1AndroidDrawableBgSelected = null;
        boolean itmStatusFontStatusDOWNLOADING = false;
        boolean itmStatusFontStatusNOTEXISTS = false;
        boolean itmStatusNotDownloaded = false;
        boolean itemFontEHasBadge = false;
        {
            // When enabled is true, bg_selected is loaded through AppCompatResources with
            // mboundView1's context. When it is false the result is null, and that null is still
            // set as the background below.
            if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= enabled ? 0x10L : 0x8L;
                }
                // read enabled ? @drawable/bg_selected : null

                enabledViewMboundView1AndroidDrawableBgSelected = ((enabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_selected)) : (null));
            }

            // A null item leaves the status null, so the DOWNLOADING and NOT_EXIST checks are
            // false and the not-DOWNLOADED check is true. In that case mboundView2 receives true,
            // while mboundView3 and mboundView4 receive false.
            if ((dirtyFlags & 0x6L) != 0) {
                    FontEntry.FontStatus itemStatus = null;
                    Font itemFont = null;
                    if (item != null) {
                        itemStatus = item.getStatus();
                        itemFont = item.getFont();
                    }
                    // read item.status == FontStatus.DOWNLOADING
                    itmStatusFontStatusDOWNLOADING = (itemStatus) == (FontEntry.FontStatus.DOWNLOADING);
                    // read item.status == FontStatus.NOT_EXIST
                    itmStatusFontStatusNOTEXISTS = (itemStatus) == (FontEntry.FontStatus.NOT_EXIST);
                    // read item.status != FontStatus.DOWNLOADED
                    itmStatusNotDownloaded = (itemStatus) != (FontEntry.FontStatus.DOWNLOADED);

                    // Without a Font, the badge flag stays false and the image URL stays null, and
                    // these defaults are still passed on below.
                    if (itemFont != null) {
                            itemFontEHasBadge = itemFont.isNew();
                            itemFontImageUrl = itemFont.getImage();
                    }
            }
        }
        // mboundView2 receives true for every status other than DOWNLOADED, including NOT_EXIST
        // and DOWNLOADING. It can therefore be true together with mboundView3 or mboundView4.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingsKt.loadImageWithSpinner(this.mboundView1, itemFontImageUrl);
            BindingsKt.setVisibleOrGone(this.mboundView2, itmStatusNotDownloaded);
            BindingsKt.setVisibleOrGone(this.mboundView3, itmStatusFontStatusNOTEXISTS);
            BindingsKt.setVisibleOrGone(this.mboundView4, itmStatusFontStatusDOWNLOADING);
            BindingsKt.setVisibleOrGone(this.mboundView5, itemFontEHasBadge);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, enabledViewMboundView1AndroidDrawableBgSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x4. Both 0x4 & 0x5 and 0x4 & 0x6 are non-zero, so the next
     * pass recomputes the background and the item views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
