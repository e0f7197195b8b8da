/*
 * Load-more adapter for Effect items: the page size and callback go straight to LoadMoreAdapter,
 * rows use item_effect and the empty state uses empty_list.
 */
package effects;

import com.ridast.ridsub.R;

import app.base.LoadMoreAdapter;
import app.binding.BaseItemBinding2;
import app.binding.EmptyTextBinding;
import app.model.Effect;

import kotlin.jvm.internal.Intrinsics;

public final class EffectListAdapter extends LoadMoreAdapter<Effect, BaseItemBinding2, EmptyTextBinding> {
    public EffectListAdapter(int pageSize, LoadMoreAdapter.LoadMoreCallback<Effect> callback) {
        super(pageSize, callback);
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.empty_list;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_effect;
    }

    @Override
    protected void bindItem(BaseItemBinding2 binding, Effect item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Each row binding receives the Effect itself as its view model.
        binding.setViewModel(item);
    }
}
