/*
 * Requests the next announcement page when the EndlessScrollListener base calls onLoadMore, but
 * only if the fragment's adapter reports canLoadMore. It reaches the adapter through
 * AnnouncementListFragment.getAdapter, because the field is private.
 */
package announcement;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import scroll.EndlessScrollListener;

public final class LoadMoreScrollListener extends EndlessScrollListener {
    final AnnouncementListFragment fragment;

    LoadMoreScrollListener(LinearLayoutManager linearLayoutManager, AnnouncementListFragment announcementListFragment) {
        super(linearLayoutManager);
        this.fragment = announcementListFragment;
    }

    @Override
    public void onLoadMore() {
        AnnouncementAdapter adapter = AnnouncementListFragment.getAdapter(fragment);
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }
        if (adapter.canLoadMore()) {
            fragment.getViewModel().loadMore();
        }
    }
}
