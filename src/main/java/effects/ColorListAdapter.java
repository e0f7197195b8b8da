/*
 * Binding adapter for Effect.ItemViewState rows, which uses item_color_effect for entries and
 * empty_list_color when the list is empty. Each row binding simply receives its item, and the
 * empty view becomes a tap target that calls the callback's onAddClick.
 */
package effects;

import android.view.View;

import com.ridast.ridsub.R;

import app.base.BindingAdapter;
import app.binding.EmptyListBinding;
import app.binding.ItemListBinding;
import app.model.Effect;

import kotlin.jvm.internal.Intrinsics;

public final class ColorListAdapter extends BindingAdapter<Effect.ItemViewState, ItemListBinding, EmptyListBinding> {
    /**
     * Kept as a ColorCallback so that onAddClick can be reached; the constructor also passes it to
     * BindingAdapter as its ItemClickCallback.
     */
    private ColorCallback<Effect.ItemViewState> callback;

    public interface ColorCallback<T> extends BindingAdapter.ItemClickCallback<T> {
        void onAddClick();
    }

    public ColorListAdapter(ColorCallback<Effect.ItemViewState> callback) {
        super(callback);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.empty_list_color;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_color_effect;
    }

    @Override
    protected void bindItem(ItemListBinding binding, Effect.ItemViewState item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setItem(item);
    }

    @Override
    protected void bindEmptyState(EmptyListBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // A tap anywhere on the empty view's root calls onAddClick.
        binding.getRoot().setOnClickListener(view -> onEmptyClick(this, view));
    }

    private static final void onEmptyClick(ColorListAdapter this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.callback.onAddClick();
    }
}
