/*
 * Shows alignment choices in a list and marks as selected the row whose item position equals the
 * stored current alignment. Changing the alignment redraws the list.
 */
package app.edit;

import com.ridast.ridsub.R;

import app.binding.ChoiceBinding;
import app.binding.ToolbarBinding;

import app.base.BindingAdapter;

import app.model.AlignmentItem;

public final class AlignmentAdapter extends BindingAdapter<AlignmentItem, ChoiceBinding, ToolbarBinding> {

    /**
     * Starts at -1, so a row is selected only if its item reports position -1, until
     * setCurrentAlignment is called.
     */
    private int currentAlignment = -1;

    public AlignmentAdapter(ItemClickCallback<AlignmentItem> callback) {
        super(callback);
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_alignment;
    }

    @Override
    protected void bindItem(ChoiceBinding binding, AlignmentItem item, int position) {

        binding.setChoice(item);

        binding.setSelected(currentAlignment == item.getPosition());
    }


    public final void setCurrentAlignment(int value) {
        currentAlignment = value;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must be rebound.
        notifyDataSetChanged();
    }

}
