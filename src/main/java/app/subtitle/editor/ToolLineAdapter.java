/*
 * Binds each IconLabel to an item_tool_line row by setting it on the row's binding, and supplies
 * item_empty as the empty layout. Clicks go to the callback given to the base adapter.
 */
package app.subtitle.editor;

import com.ridast.ridsub.R;

import app.binding.BaseContainerBinding;
import app.binding.ToolbarBinding;

import app.model.IconLabel;

import app.base.BindingAdapter;

public final class ToolLineAdapter
        extends BindingAdapter<IconLabel, BaseContainerBinding, ToolbarBinding> {

    public ToolLineAdapter(BindingAdapter.ItemClickCallback<IconLabel> callback) {
        super(callback);
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_tool_line;
    }

    @Override
    protected void bindItem(BaseContainerBinding binding, IconLabel item, int position) {
        binding.setItem(item);
    }
}
