/*
 * Shows the device's videos in a two-column grid, lets the user pick one, and turns it into a
 * project. initViews reads the project name, creates the view model, observes its two streams,
 * builds the list and then starts the permission check that loads the videos. The selection lives
 * in the adapter, and the create and edit handlers read it from there. A created project is kept
 * in assRequired. It is opened either at once or after an interstitial ad is dismissed or fails to
 * show, and then the hosting activity finishes.
 */
package videolist;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.base.BindingAdapter;
import app.binding.BaseRecyclerBinding;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.model.Project;

import app.navigation.ProjectAdapter;

import java.util.List;

import javax.inject.Inject;

import listener.ItemListPresenter;

import decoration.GridSpacingDecoration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resource.Resource;

import ads.RemoteAdConfig;

public final class VideoListFragment extends BaseFragment<BaseRecyclerBinding> {
    /**
     * Bundle key that newInstance writes and readArguments reads.
     */
    private static final String NAME_PROJECT = "name_project";
    public static final Companion Companion = new Companion(null);

    /**
     * Set only when an ad finishes loading and cleared once it is shown. handleInitProject treats
     * null as "open the project without an ad".
     */
    @Nullable
    private InterstitialAd mInterstitialAd;
    /**
     * Written by VideoListModule.injectNavigator. getNavigator throws if it is still unset.
     */
    @Inject
    public ProjectAdapter navigator;
    public VideoListViewModel viewModel;

    public VideoAdapter adapter;

    @Nullable
    private String nameProject;

    /**
     * Holds the project delivered by a successful init until it can be opened. It stays null
     * before that, so ad callbacks that fire early do nothing.
     */
    @Nullable
    private Project assRequired;

    private void openProjectAndFinish() {
        Project project = this.assRequired;
        // Opens the project and finishes the activity only after a project has arrived, so this
        // list screen is removed.
        if (project != null) {
            ProjectAdapter nav = getNavigator();
            Context ctx = requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
            nav.openProject(ctx, project);
            requireActivity().finish();
        }
    }

    private void loadInterstitialAd() {
        // An empty ad id skips loading. mInterstitialAd then stays null and projects open with no
        // ad.
        boolean hasAdId = !RemoteAdConfig.INSTANCE.getInterNewProject().isEmpty();
        if (hasAdId) {
            InterstitialAd.load(requireContext(), RemoteAdConfig.INSTANCE.getInterNewProject(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd p0) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    mInterstitialAd = p0;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError p0) {
                    // A failed load is ignored and leaves mInterstitialAd null, which makes
                    // handleInitProject open the project directly.
                    Intrinsics.checkNotNullParameter(p0, "p0");
                }
            });
        }
    }

    private void observeViewModel() {
        final VideoListFragment me = this;

        // Both streams are observed with the fragment as lifecycle owner. They are fed by view
        // model calls made later in initViews.
        getViewModel().getInitProjectLiveData().observe(this, async -> {
            me.handleInitProject((Resource<Project>) async);
        });
        getViewModel().getVideoListLiveData().observe(this, async -> {
            me.handleVideoList((Resource<List<VideoItem>>) async);
        });
    }

    private void setupRecyclerView() {
        // The span count of 2 matches the column count passed to GridSpacingDecoration below.
        GridLayoutManager layout = new GridLayoutManager(getAppContext(), 2);
        getBinding().recyclerView.setLayoutManager(layout);

        // Converts 7 dp to pixels for both the horizontal and the vertical gap.
        int hSpacing = dpToPx(7.0f);
        int vSpacing = dpToPx(7.0f);

        getBinding().recyclerView.addItemDecoration(new GridSpacingDecoration(hSpacing, vSpacing, 2));

        VideoAdapter javaVideoAdapter = new VideoAdapter(new BindingAdapter.ItemClickCallback<VideoItem>() {
            @Override
            public void onItemClick(VideoItem data, int pos) {
                Intrinsics.checkNotNullParameter(data, "item");
                // A click toggles the selection. Clicking the selected row again clears it.
                getAdapter().setSelectedPosition(pos);
            }
        });
        setAdapter(javaVideoAdapter);

        getAdapter().setCallback(new ItemListPresenter() {
            @Override
            public void onCreateProject() {
                VideoListViewModel vm = getViewModel();
                Context ctx = requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                VideoItem sel = getAdapter().getSelectedItem();
                // Requires a selection. checkNotNull throws when nothing is selected.
                Intrinsics.checkNotNull(sel);
                String nm = nameProject;
                // readArguments already replaces a missing name with an empty string. This keeps
                // the argument non-null even so.
                if (nm == null) {
                    nm = "";
                }
                vm.createProject(ctx, sel, nm);
            }
            @Override
            public void onEditProject() {
                ProjectAdapter nav = getNavigator();
                Context ctx = requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                VideoItem data = getAdapter().getSelectedItem();
                // Like create, editing needs a selected item or checkNotNull throws.
                Intrinsics.checkNotNull(data);
                nav.openVideoEditor(ctx, data);
            }
        });
        getBinding().setItems(new app.presenter.ItemListPresenter() {
            @Override
            public void onBackPressed() {
                // The layout's back action is routed to the hosting activity.
                requireActivity().onBackPressed();
            }

        });

        // Rows read the handler when they are bound. Setting the callback before attaching the
        // adapter means every bound row gets it.
        getBinding().recyclerView.setAdapter(getAdapter());

        // The ad loads in the background. A project that is created before the ad arrives opens
        // without an ad.
        loadInterstitialAd();
    }

    private final void readArguments() {
        Bundle args = getArguments();
        String name = null;
        if (args != null) {
            name = args.getString(NAME_PROJECT);
        }
        // A missing Bundle or key both end up as an empty name.
        if (name == null) {
            name = "";
        }
        this.nameProject = name;
    }

    private void handleVideoList(Resource<List<VideoItem>> a) {
        if (a == null) return;
        int status = a.getStatus();
        // Status 0 shows the busy state, 1 delivers data and 2 delivers an error. A success with
        // null data leaves the view as it is.
        if (status == 0) {
            getBinding().setBusy(true);
        } else if (status == 1) {
            if (a.getData() == null) return;
            getBinding().setBusy(false);

            if (a.getData().isEmpty()) {
                // An empty result switches the grid to a single-column LinearLayoutManager before
                // the empty list is handed over.
                getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            }
            getAdapter().setItems(a.getData());
        } else if (status == 2) {
            getBinding().setBusy(false);
            Throwable err = a.getError();
            Intrinsics.checkNotNull(err);
            // An error state must carry a throwable, or checkNotNull throws. The base handleError
            // gets the throwable along with the navigator.
            handleError(err, getNavigator());
        }
    }

    private void handleInitProject(Resource<Project> a) {
        if (a == null) return;
        int status = a.getStatus();
        if (status == 0) {
            getNavigator().showLoading();
        } else if (status == 1) {
            getNavigator().hideLoading();
            if (a.getData() == null) return;
            this.assRequired = a.getData();
            // If no ad has loaded, the project opens and the activity finishes at once. Otherwise
            // the ad's callbacks call openProjectAndFinish later.
            if (mInterstitialAd == null) {
                openProjectAndFinish();
            } else {
                showInterstitialAd();
            }
        } else if (status == 2) {
            getNavigator().hideLoading();
            Throwable err = a.getError();
            Intrinsics.checkNotNull(err);
            handleError(err, getNavigator());
        }
    }

    private void showInterstitialAd() {
        if (mInterstitialAd != null) {
            // The project opens whether the ad is dismissed or fails to show. Both callbacks end
            // in openProjectAndFinish.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    openProjectAndFinish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    openProjectAndFinish();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Drops the reference once the ad is on screen, so the same ad object is not
                    // shown again.
                    mInterstitialAd = null;
                }
            });
        }

        if (mInterstitialAd != null) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(requireActivity());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return com.ridast.ridsub.R.layout.fragment_video_list;
    }

    @Override
    protected void initViews() {
        readArguments();

        // The factory comes from the base fragment, and the view model is scoped to this fragment.
        ViewModelProvider factory = new ViewModelProvider(this, getViewModelFactory());
        ViewModel vm = factory.get(VideoListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(vm, "ViewModelProvider(this, \u2026istViewModel::class.java]");
        setViewModel((VideoListViewModel) vm);

        observeViewModel();
        setupRecyclerView();

        // This runs last because its results call getAdapter and the binding, which
        // setupRecyclerView must already have prepared.
        getViewModel().checkStoragePermission(requireContext());
    }

    @NotNull
    public final VideoAdapter getAdapter() {
        VideoAdapter videoAdapter = this.adapter;
        if (videoAdapter != null) {
            return videoAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    @NotNull
    public final VideoListViewModel getViewModel() {
        VideoListViewModel videoListViewModel = this.viewModel;
        if (videoListViewModel != null) {
            return videoListViewModel;
        }
        // The message names "mViewModel", while the field is viewModel.
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @NotNull
    public final ProjectAdapter getNavigator() {
        ProjectAdapter projectAdapter = this.navigator;
        if (projectAdapter != null) {
            return projectAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final void setAdapter(@NotNull VideoAdapter videoAdapter) {
        Intrinsics.checkNotNullParameter(videoAdapter, "<set-?>");
        this.adapter = videoAdapter;
    }

    public final void setViewModel(@NotNull VideoListViewModel videoListViewModel) {
        Intrinsics.checkNotNullParameter(videoListViewModel, "<set-?>");
        this.viewModel = videoListViewModel;
    }
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final VideoListFragment newInstance(@NotNull String nameProject) {
            Intrinsics.checkNotNullParameter(nameProject, "nameProject");
            VideoListFragment videoFragment = new VideoListFragment();
            Bundle args = new Bundle();
            args.putString(VideoListFragment.NAME_PROJECT, nameProject);
            videoFragment.setArguments(args);
            return videoFragment;
        }
    }
}
