/*
 * Scroll listener that asks for the next page of effects. It reaches the fragment's adapter
 * through the static getAdapter and requests more only while canLoadMore is true.
 */
package effects;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.TextFormatter;

import app.binding.CoinListBinding;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import scroll.EndlessScrollListener;

public final class InfiniteScrollListener extends EndlessScrollListener {
    final ChooseEffectFragment fragment;

    InfiniteScrollListener(LinearLayoutManager linearLayoutManager, ChooseEffectFragment fragment) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        EffectListAdapter effectListAdapter = ChooseEffectFragment.getAdapter(this.fragment);
        if (effectListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            effectListAdapter = null;
        }
        if (effectListAdapter.canLoadMore()) {
            EffectViewModel viewModel = this.fragment.getViewModel();
            TextFormatter textFormatter = TextFormatter.INSTANCE;
            TextInputEditText edtSearch = ((CoinListBinding) this.fragment.getBinding()).searchInput;
            Intrinsics.checkNotNullExpressionValue(edtSearch, "binding.edtSearch");
            // Passes the current search text, so the new page continues the same filtered list the
            // adapter is showing.
            viewModel.loadMoreEffects(TextFormatter.getInputText$default(textFormatter, edtSearch, false, 2, null));
        }
    }
}
