/*
 * Adapter for the announcement list, built on LoadMoreAdapter. It supplies the empty-list and item
 * layouts and binds each Announcement to its row. The page size and the load-more and click
 * callback are passed straight to the base class.
 */
package announcement;

import app.base.LoadMoreAdapter;
import app.binding.BaseItemBinding;
import app.binding.EmptyTextBinding;
import app.model.Announcement;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementAdapter extends LoadMoreAdapter<Announcement, BaseItemBinding, EmptyTextBinding> {

    public AnnouncementAdapter(int pageSize, LoadMoreCallback<Announcement> loadMoreCallback) {
        super(pageSize, loadMoreCallback);
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.empty_list;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_announcement;
    }

    @Override
    protected void bindItem(BaseItemBinding binding, Announcement item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setItem(item);
    }
}
