/*
 * Binds MyVideoModel items into list rows and tracks at most one selected position, with -1
 * meaning none. Each row gets the same VideoActions handler and a visible flag that is true only
 * on the selected row. When a handler fires, the fragment asks getSelectedItem which video to act
 * on.
 */
package myvideo;

import com.ridast.ridsub.R;

import app.base.BindingAdapter;
import app.binding.EmptyTextBinding;
import app.binding.ItemDetailBinding2;

import kotlin.jvm.internal.Intrinsics;

import listeners.VideoActions;

public final class MyVideoAdapter extends BindingAdapter<MyVideoModel, ItemDetailBinding2, EmptyTextBinding> {
    private VideoActions callback;
    /**
     * Compared with each bound position in bindItem. It is reset to -1 by clearSelection and by
     * re-selecting the same position.
     */
    private int currentPositionSelect = -1;

    public MyVideoAdapter(BindingAdapter.ItemClickCallback<MyVideoModel> callback) {
        super(callback);
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.empty_list;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_video;
    }

    @Override
    protected void bindItem(ItemDetailBinding2 binding, MyVideoModel item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setItem(item);
        // The callback is null until setCallback runs; the fragment sets it before attaching the
        // adapter to the list.
        binding.setHandler(this.callback);
        binding.setVisible(currentPositionSelect == position);
    }

    @Override
    protected void bindEmptyState(EmptyTextBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.emptyText.setText(R.string.empty_my_video);
    }

    // Selecting the already selected position clears the selection.
    public final void selectPosition(int position) {
        int old = currentPositionSelect;
        currentPositionSelect = position;

        // With 3 selected, tapping 3 sets -1 and redraws only row 3 as hidden. Tapping 5 instead
        // redraws row 3 and row 5.
        if (old == position) {
            currentPositionSelect = -1;
        } else if (old != -1) {
            notifyItemChanged(old);
        }

        notifyItemChanged(position);
    }

    public final void clearSelection() {
        // Only resets the index and notifies no rows; renderState calls it right before setItems
        // so a fresh list starts with nothing selected.
        currentPositionSelect = -1;
    }

    public final MyVideoModel getSelectedItem() {
        // Guards against an index left past a shorter list: with 4 selected and 3 items this
        // returns null.
        if (currentPositionSelect != -1 && currentPositionSelect <= getItems().size() - 1) {
            return getItems().get(currentPositionSelect);
        }
        return null;
    }

    public final void setCallback(VideoActions callback) {
        this.callback = callback;
    }
}
