/*
 * Lists font entries and highlights, through the binding's enabled flag, every entry whose font
 * name equals the stored current font. Setting a new name redraws all rows.
 */
package app.edit;

import com.ridast.ridsub.R;

import app.binding.ToolbarBinding;
import app.binding.ItemBaseBinding;

import app.base.BindingAdapter;

import font.FontEntry;

public final class FontAdapter extends BindingAdapter<FontEntry, ItemBaseBinding, ToolbarBinding> {

    /**
     * Compared by name against each item's font in bindItem.
     */
    private String currentFontSelected = "";

    public FontAdapter(ItemClickCallback<FontEntry> callback) {
        super(callback);
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.item_empty;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_font;
    }

    @Override
    protected void bindItem(ItemBaseBinding binding, FontEntry item, int position) {
        binding.setItem(item);
        // Matching is by name, so two entries with the same font name both show as selected.
        binding.setEnabled(currentFontSelected.equals(item.getFont().getName()));
    }


    public final void setCurrentFont(String value) {
        currentFontSelected = value;
        // Rebinds every row so the old highlight clears and the new one appears.
        notifyDataSetChanged();
    }

}
