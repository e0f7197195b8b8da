/*
 * Shows announcements in a pull-to-refresh list that pages in 20-item steps. initViews obtains the
 * view model, wires the RecyclerView and observes two result streams: full fetches replace the
 * adapter's items, and load-more pages are appended. The first fetch runs with refresh true, so
 * the view model emits a loading value. A swipe refresh calls reloadData(false) and relies on the
 * swipe layout's own spinner. Endless scrolling starts only after a successful fetch with data,
 * because that is where the scroll listener is attached. Item taps go to the navigator with the
 * announcement id.
 */
package announcement;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.LoadMoreAdapter;
import app.binding.AnnouncementBaseBinding;
import app.model.Announcement;

import listener.NativeAdCallback;

import com.ridast.ridsub.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import scroll.EndlessScrollListener;

import resource.Resource;

public final class AnnouncementListFragment extends BaseFragment<AnnouncementBaseBinding> {
    public static final Factory FACTORY = new Factory(null);
    private AnnouncementAdapter adapter;
    private EndlessScrollListener mOnScrollListener;

    public AnnouncementViewModel viewModel;

    public AnnouncementNavigator navigator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_announcement_list;
    }

    @Override
    protected void initViews() {
        // The view model comes from ViewModelProvider with the base fragment's factory, replacing
        // whatever was injected into the field.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory())
                .get(AnnouncementViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026istViewModel::class.java]");
        setViewModel((AnnouncementViewModel) viewModel);
        setupRecyclerView();
        getViewModel().getFetchAnnouncement().observe(this, resource -> onFetchResult(AnnouncementListFragment.this, resource));
        getViewModel().getLoadMoreAnnouncement().observe(this, resource -> onLoadMoreResult(AnnouncementListFragment.this, resource));
        // Initial load: mask 1 forces refresh to true, so the view model emits a loading value
        // before the result.
        AnnouncementViewModel.fetchAnnouncements$default(getViewModel(), false, 1, null);
    }

    /**
     * Khởi tạo RecyclerView
     */
    private void setupRecyclerView() {
        // Page size 20 matches what the view model requests per page. The adapter's own load-more
        // callback calls loadMore directly, whereas the scroll listener checks canLoadMore first.
        adapter = new AnnouncementAdapter(20, new LoadMoreAdapter.LoadMoreCallback<Announcement>() {
            @Override
            public void onLoadMore() {
                getViewModel().loadMore();
            }

            @Override
            public void onItemClick(Announcement item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                getNavigator().openAnnouncement(item.getId());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        getBinding().recyclerView.setLayoutManager(manager);
        getBinding().recyclerView.setAdapter(adapter);
        // Created here, but attached to the RecyclerView only in resetScrollListener, after a
        // successful fetch.
        mOnScrollListener = new LoadMoreScrollListener(manager, AnnouncementListFragment.this);
        getBinding().refreshLayout.setColorSchemeResources(
                R.color.mainOrange);
        getBinding().refreshLayout.setOnRefreshListener(() ->
                onRefresh(AnnouncementListFragment.this));
        getBinding().refreshLayout.setRefreshing(false);
        // The layout's handler only forwards back presses to the host activity.
        getBinding().setHandler(new NativeAdCallback() {
            @Override
            public void onBackPressed() {
                requireActivity().onBackPressed();
            }
        });
    }

    /**
     * Static accessor that lets LoadMoreScrollListener reach the private adapter field.
     */
    public static final AnnouncementAdapter getAdapter(AnnouncementListFragment announcementListFragment) {
        return announcementListFragment.adapter;
    }

    private static final void onFetchResult(AnnouncementListFragment this$0, Resource<List<Announcement>> resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleFetchResult(resource);
    }

    private static final void onLoadMoreResult(AnnouncementListFragment this$0, Resource<List<Announcement>> resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleLoadMoreResult(resource);
    }

    private static final void onRefresh(AnnouncementListFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.reloadData(false);
    }

    private final void handleFetchResult(Resource<List<Announcement>> resource) {
        if (resource == null) {
            return;
        }
        int status = resource.getStatus();
        // The binding's refreshing flag is set only when the swipe layout is not already
        // refreshing, so it stays off during a pull-to-refresh.
        if (status == 0) {
            if (getBinding().refreshLayout.isRefreshing()) {
                return;
            }
            getBinding().setRefreshing(true);
        } else {
            if (status == 1) {
                getBinding().setRefreshing(false);
                getBinding().refreshLayout.setRefreshing(false);
                // Success stops both indicators. Non-null data replaces the list as a mutable copy
                // and re-attaches the scroll listener; null data leaves the list as it was.
                if (resource.getData() == null) {
                    return;
                }
                adapter.setItems(CollectionsKt.toMutableList(resource.getData()));
                resetScrollListener();
                return;
            }
            // Any other status value is ignored.
            if (status != 2) {
                return;
            }
            getBinding().setRefreshing(false);
            getBinding().refreshLayout.setRefreshing(false);
            Throwable error = resource.getError();
            // An error result must carry a throwable, or checkNotNull throws. The error goes to
            // the base class's handleError together with the navigator.
            Intrinsics.checkNotNull(error);
            handleError(error, getNavigator());
        }
    }

    private final void handleLoadMoreResult(Resource<List<Announcement>> resource) {
        if (resource == null) {
            return;
        }
        // Adapter changes are posted to the RecyclerView's queue. loadMore is often called from a
        // scroll callback, and the loading value set in doOnSubscribe arrives synchronously inside
        // it, where RecyclerView rejects adapter notifications.
        getBinding().recyclerView.post(() ->
                applyLoadMoreResult(resource, AnnouncementListFragment.this));
    }

    /**
     * The first status marks the adapter's load-more state as loading, success appends the page,
     * and an error is reported and marks load-more as failed.
     */
    private static final void applyLoadMoreResult(Resource<List<Announcement>> resource, AnnouncementListFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int status = resource.getStatus();
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    return;
                }
                Throwable error = resource.getError();
                Intrinsics.checkNotNull(error);
                this$0.handleError(error, this$0.getNavigator());
                AnnouncementAdapter adapter = this$0.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    adapter = null;
                }
                adapter.setLoadMoreFailed();
                return;
            }
            // A success without data leaves the adapter unchanged.
            if (resource.getData() == null) {
                return;
            }
            AnnouncementAdapter adapter2 = this$0.adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                adapter2 = null;
            }
            adapter2.addPage(resource.getData());
            return;
        }
        AnnouncementAdapter adapter3 = this$0.adapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter3 = null;
        }
        adapter3.setLoadMoreLoading();
    }

    /**
     * Resets the scroll listener's state and the adapter's load-more state before refetching page
     * 1, so paging restarts from there. With refresh false no loading value is emitted, because
     * the swipe layout already shows its spinner. The list then scrolls back to the top.
     */
    private final void reloadData(boolean refresh) {
        EndlessScrollListener endlessScrollListener = mOnScrollListener;
        if (endlessScrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnScrollListener");
            endlessScrollListener = null;
        }
        endlessScrollListener.resetState();
        AnnouncementAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }
        adapter.resetLoadMoreState();
        getViewModel().fetchAnnouncements(refresh);
        getBinding().recyclerView.scrollToPosition(0);
    }

    /**
     * Removes and then re-adds the same listener, so repeated successful fetches leave exactly one
     * registration. Removing a listener that was never added does nothing.
     */
    private final void resetScrollListener() {
        RecyclerView recyclerView = getBinding().recyclerView;
        EndlessScrollListener endlessScrollListener = mOnScrollListener;
        EndlessScrollListener endlessScrollListener2 = null;
        if (endlessScrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnScrollListener");
            endlessScrollListener = null;
        }
        recyclerView.removeOnScrollListener(endlessScrollListener);
        RecyclerView recyclerView2 = getBinding().recyclerView;
        EndlessScrollListener endlessScrollListener3 = mOnScrollListener;
        if (endlessScrollListener3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnScrollListener");
        } else {
            endlessScrollListener2 = endlessScrollListener3;
        }
        recyclerView2.addOnScrollListener(endlessScrollListener2);
    }

    /**
     * Throws UninitializedPropertyAccessException until a view model is set; the trailing return
     * is never reached.
     */
    public final AnnouncementViewModel getViewModel() {
        AnnouncementViewModel announcementViewModel = viewModel;
        if (announcementViewModel != null) {
            return announcementViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    /**
     * Throws until the navigator is injected, so injection must happen before any item tap or
     * error result.
     */
    public final AnnouncementNavigator getNavigator() {
        AnnouncementNavigator navigator = this.navigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final void setViewModel(AnnouncementViewModel announcementViewModel) {
        Intrinsics.checkNotNullParameter(announcementViewModel, "<set-?>");
        viewModel = announcementViewModel;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AnnouncementListFragment create() {
            return new AnnouncementListFragment();
        }
    }
}
