package effects;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.TextFormatter;

import app.binding.CoinListBinding;

import com.google.android.material.textfield.TextInputEditText;

import od.i_2;

import scroll.EndlessScrollListener;

/**
 * Fetches the next page with the current search text. The adapter is read through the fragment on
 * each call. The hasMore check stops requests after the last page, so scrolling past the end sends
 * nothing.
 */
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
            i_2.s("adapter");
            effectListAdapter = null;
        }
        if (effectListAdapter.hasMore()) {
            EffectViewModel viewModel = this.fragment.getViewModel();
            TextFormatter textFormatter = TextFormatter.INSTANCE;
            TextInputEditText edtSearch = ((CoinListBinding) this.fragment.getBinding()).searchInput;
            i_2.e(edtSearch, "binding.edtSearch");
            viewModel.loadMoreEffects(TextFormatter.getText$default(textFormatter, edtSearch, false, 2, null));
        }
    }
}
