/*
 * Lists tool entries and checks the row whose adapter position equals the stored selected index.
 * The item is bound after its checked state.
 */
package app.edit;

import com.ridast.ridsub.R;

import app.binding.SwitchItemBinding;
import app.binding.ToolbarBinding;

import app.base.BindingAdapter;

import app.model.IconLabel;

public final class ToolAdapter extends BindingAdapter<IconLabel, SwitchItemBinding, ToolbarBinding> {

    /**
     * Holds an adapter position, not an item id. The initial value of -1 matches no real position.
     */
    private int currentSelectedDot = -1;

    public ToolAdapter(ItemClickCallback<IconLabel> callback) {
        super(callback);
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_tool;
    }

    @Override
    protected void bindItem(SwitchItemBinding binding, IconLabel item, int position) {

        // The position != -1 check keeps a -1 position from matching the initial -1 selection.
        binding.setChecked(position != -1 && position == currentSelectedDot);

        binding.setItem(item);
    }

}
