/*
 * Shows video items in a list and tracks a single selected position. The selected row is marked by
 * passing true to its binding's loading flag, and every row gets the same ItemListPresenter
 * handler. The fragment sets the selection from item clicks and later reads it back through
 * getSelectedItem.
 */
package videolist;

import com.ridast.ridsub.R;

import app.base.BindingAdapter;
import app.binding.EmptyTextBinding;
import app.binding.SubscriptionBaseBinding;

import listener.ItemListPresenter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class VideoAdapter extends BindingAdapter<VideoItem, SubscriptionBaseBinding, EmptyTextBinding> {
    /**
     * -1 means nothing is selected, and getSelectedItem returns null for it.
     */
    private int currentPositionSelect = -1;

    @Nullable
    private ItemListPresenter callback;
    public VideoAdapter(BindingAdapter.ItemClickCallback<VideoItem> itemClickCallback) {
        super(itemClickCallback);
        Intrinsics.checkNotNullParameter(itemClickCallback, "callback");
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.empty_list;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_video;
    }

    @Override
    protected void bindItem(SubscriptionBaseBinding binding, VideoItem item, int pos) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setData(item);
        binding.setHandler(this.callback);
        // Only the row whose position equals the selection is bound with loading true.
        binding.setLoading(this.currentPositionSelect == pos);
    }

    // Selecting the already selected position clears the selection
    public final void setSelectedPosition(int position) {
        // With nothing selected, tapping 3 refreshes only row 3. Tapping 5 next refreshes rows 3
        // and 5. Tapping 5 again resets the selection to -1 and refreshes row 5.
        int prevSelected = this.currentPositionSelect;
        this.currentPositionSelect = position;
        if (prevSelected == position) {
            this.currentPositionSelect = -1;
        } else if (prevSelected != -1) {
            notifyItemChanged(prevSelected);
        }
        notifyItemChanged(position);
    }

    @Nullable
    public final VideoItem getSelectedItem() {
        int pos = this.currentPositionSelect;
        // A position at or past the end counts as no selection. With 4 items, position 4 returns
        // null.
        if (pos == -1 || pos > getItems().size() - 1) {
            return null;
        }
        return (VideoItem) getItems().get(this.currentPositionSelect);
    }

    public final void setCallback(ItemListPresenter itemCallback) {
        this.callback = itemCallback;
    }
}
