/*
 * Shows the videos found by MyVideoViewModel in a two-column grid and runs delete, edit and share
 * on the single selected item. initViews creates the view model, subscribes to its fetch stream,
 * builds the list and adapter, then starts scanVideos; every Resource the view model publishes
 * flows into renderState. The adapter, view model and navigator are late-set fields whose getters
 * throw if read before being assigned; MyVideoFragmentModule.injectNavigator assigns the
 * navigator. A confirmed delete removes the video through the content resolver and reloads the
 * list.
 */
package myvideo;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.base.Navigator;
import app.base.BindingAdapter;
import app.binding.ListContentBinding;
import app.dialogs.ConfirmDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ridast.ridsub.R;

import java.util.List;

import decoration.GridSpacingDecoration;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import listeners.VideoActions;
import handlers.ListClickListener;
import resource.Resource;

public final class MyVideoFragment extends BaseFragment<ListContentBinding> {
    /**
     * The null marker argument only selects the public constructor of the factory.
     */
    public static final MyVideoFragmentFactory companion = new MyVideoFragmentFactory(null);

    public MyVideoViewModel mViewModel;
    public MyVideoAdapter adapter;

    public MyVideoNavigator navigator;

    // Static accessor used by the delete confirmation callback.
    public static final void showMessage(MyVideoFragment fragment, int resId) {
        fragment.showStringRes(resId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_video;
    }

    private void observeViewModel() {
        // Observed with this fragment as lifecycle owner; every emission, including the loading
        // state, goes to renderState.
        getMViewModel().getFetchAllVideoLocal().observe(this, resource -> onStateChanged(this, resource));
    }

    private static final void onStateChanged(MyVideoFragment fragment, Resource<List<MyVideoModel>> resource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.renderState(resource);
    }

    public final MyVideoViewModel getMViewModel() {
        MyVideoViewModel current = mViewModel;
        if (current != null) return current;
        // The Kotlin runtime call always throws for an unset field, so the return after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    private void setupViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAppContext(), 2);
        ((ListContentBinding)getBinding()).list.setLayoutManager(gridLayoutManager);

        // Both spacings are 7dp converted to pixels; the final argument 2 matches the grid's two
        // columns.
        int spacingPx = dpToPx(7.0F);
        int verticalSpacingPx = dpToPx(7.0F);
        ((ListContentBinding)getBinding()).list.addItemDecoration(new GridSpacingDecoration(spacingPx, verticalSpacingPx, 2));

        setAdapter(new MyVideoAdapter(new BindingAdapter.ItemClickCallback<MyVideoModel>() {
            @Override
            public void onItemClick(MyVideoModel item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                // Tapping an item toggles its selection rather than opening it; the actions then
                // work on whatever is selected.
                getAdapter().selectPosition(position);
            }
        }));

        getAdapter().setCallback(new VideoActions() {
            @Override
            public void onDelete() {
                // Deletion waits for the user's confirmation; cancelling does nothing.
                Navigator.showConfirmDialog$default(getNavigator(), getString(R.string.confirm_delete_video), new ConfirmDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        // The selection is read when the user confirms, not when delete was
                        // tapped. With nothing selected, confirming does nothing.
                        MyVideoModel selectedVideo = getAdapter().getSelectedItem();
                        if (selectedVideo != null) {
                            try {
                                // Deletes by the media store URI. On success the list is reloaded
                                // with loadLocalVideos, which skips the permission request. Any
                                // exception is recorded in Crashlytics, a failure message is
                                // shown, and the list is left as it was.
                                requireContext().getContentResolver().delete(selectedVideo.getUri(), null, null);
                                showMessage(MyVideoFragment.this, R.string.delete_video_successful);
                                MyVideoViewModel viewModel = getMViewModel();
                                Context context = requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                viewModel.loadLocalVideos(context);
                            } catch (Exception error) {
                                FirebaseCrashlytics.getInstance().recordException(error);
                                showMessage(MyVideoFragment.this, R.string.delete_video_failed);
                            }

                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, false, 4, null);
            }

            @Override
            public void onEdit() {
                // Edit and share both do nothing when no item is selected.
                MyVideoModel selectedVideo = getAdapter().getSelectedItem();
                if (selectedVideo != null) {
                    MyVideoNavigator videoNavigator = getNavigator();
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    videoNavigator.openEditor(context, selectedVideo);
                }
            }

            @Override
            public void onShare() {
                MyVideoModel selectedVideo = getAdapter().getSelectedItem();
                if (selectedVideo != null) {
                    MyVideoNavigator videoNavigator = getNavigator();
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    videoNavigator.shareVideo(context, selectedVideo.getUri());
                }
            }

        });

        getBinding().setItem(new ListClickListener() {
            @Override
            public void onBack() {
                // The back button in the layout delegates to the activity's back handling.
                MyVideoFragment.this.requireActivity().onBackPressed();
            }
        });

        ((ListContentBinding)getBinding()).list.setAdapter(getAdapter());
    }

    private void renderState(Resource<List<MyVideoModel>> resource) {
        // A null resource is ignored, and so is status 1 with null data below.
        if (resource == null) return;

        int status = resource.getStatus();
        if (status != 0) {
            if (status == 1) {
                if (resource.getData() == null) return;

                // Any status other than 0 clears the enabled flag; status 0 sets it.
                getBinding().setEnabled(false);
                if (resource.getData().isEmpty()) {
                    ((ListContentBinding)getBinding()).list.setLayoutManager(new LinearLayoutManager(getAppContext()));
                }
                // Cleared first so that, after a reload such as a delete, an old index cannot
                // point at a different video.
                getAdapter().clearSelection();
                getAdapter().setItems(resource.getData());

            } else if (status == 2) {
                getBinding().setEnabled(false);
                Throwable error = resource.getError();
                // Throws if an error status carries no throwable.
                Intrinsics.checkNotNull(error);
                handleError(error, getNavigator());
            }

        } else {
            getBinding().setEnabled(true);
        }
    }

    @Override
    protected void initViews() {
        // ViewModelProvider scopes the view model to this fragment, so it survives configuration
        // changes along with its LiveData.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(MyVideoViewModel.class);
        setMViewModel((MyVideoViewModel) viewModel);

        // scanVideos runs last, after the observer and the adapter that renderState uses are in
        // place.
        observeViewModel();
        setupViews();
        MyVideoViewModel myVideoViewModel = getMViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        myVideoViewModel.scanVideos(context);
    }

    public final MyVideoAdapter getAdapter() {
        MyVideoAdapter current = adapter;
        if (current != null) return current;
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final MyVideoNavigator getNavigator() {
        MyVideoNavigator navigator = this.navigator;
        if (navigator != null) return navigator;
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final void setAdapter(MyVideoAdapter adapter) {
        // Both setters reject null, so the getters only throw before the first assignment.
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }

    public final void setMViewModel(MyVideoViewModel mViewModel) {
        Intrinsics.checkNotNullParameter(mViewModel, "<set-?>");
        this.mViewModel = mViewModel;
    }

    // Creates a new instance of the fragment.
    public static final class MyVideoFragmentFactory {
        private MyVideoFragmentFactory() {
        }

        /**
         * Public constructor used by the companion field; the marker argument is ignored.
         */
        public MyVideoFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MyVideoFragment newInstance() {
            return new MyVideoFragment();
        }
    }
}
