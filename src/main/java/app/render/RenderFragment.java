/*
 * Renders a subtitled video, saves it to the gallery and then offers share, save, home and
 * feedback actions, with ads shown alongside. initViews builds the view model, reads the project,
 * effect id and colors from the arguments, attaches observers and calls fetchEffect. A successful
 * fetch calls renderVideo, whose progress and final result arrive in handleVideoResult. The
 * binding's enabled flag is shared state: status 0 sets it true, which blocks back navigation,
 * while results and errors set it false. Ads load in parallel, and lastUriVideo, isDestroyed and
 * isPendingShowRate link the async callbacks to later clicks and lifecycle calls.
 */
package app.render;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import mirono.LuaManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ridast.ridsub.R;
import com.branotia.subtitle.SubtitleApp;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import app.binding.AdBinding;

import app.analytics.AnalyticsLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.base.Navigator;

import app.presenter.ColorEffectPresenter;

import render.RenderNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.error2.ErrorWrapper;

import backpress.BackHandler;

import logging.Logger;

import resource.RenderResult;
import resource.Resource;

import app.model.Effect;
import app.model.MediaInfo;
import app.model.Project;

import ads.FontCache;
import ads.MediaStorage;
import ads.RemoteAdConfig;

import app.dialogs.RateDialog;

import crash.CrashReporter;

import app.AppContext;

public final class RenderFragment extends BaseFragment<AdBinding> implements BackHandler {
    /**
     * Bundle keys shared by Companion.newInstance, which writes them, and readArguments, which
     * reads them back.
     */
    private static final String ARG_COLOR_EFFECT = "color_effect";
    private static final String ARG_CURRENT_ASS = "current_ass";
    private static final String ARG_CURRENT_EFFECT_ID = "effect_id";
    public static final Companion Companion = new Companion(null);
    public RenderNavigator navigator;
    public SubtitleEffectViewModel mViewModel;
    public Project currentAss;
    /**
     * Wall-clock start of the render, set when the effect fetch succeeds; handleVideoResult
     * subtracts it to log the elapsed milliseconds.
     */
    private long currentTime;
    private int effectId;
    /**
     * Set in onDestroyView and cleared in initViews, so a native ad that arrives after the view is
     * gone is destroyed instead of bound.
     */
    private boolean isDestroyed;
    /**
     * Set by a save click; the next onResume checks it to decide on the rating prompt and always
     * clears it.
     */
    private boolean isPendingShowRate;
    /**
     * Gallery Uri of the finished video. It stays null until a render is saved, and share and save
     * clicks do nothing while it is null.
     */
    private Uri lastUriVideo;
    /**
     * Stays null until the interstitial finishes loading; the render result shows it only if it is
     * already here.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Color states passed to renderVideo; readArguments replaces this list with the argument list
     * or an empty one.
     */
    private List<Effect.ItemViewState> listColors = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_render;
    }

    /**
     * Observer bridge for getFetchEffect; it forwards each emitted Resource, which may be null, to
     * handleRenderResult.
     */
    private static final void onFetchEffectResult(RenderFragment this$0, Resource<Effect> resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleRenderResult(resource);
    }

    /**
     * Observer bridge for getRenderVideo, forwarding progress and final results to
     * handleVideoResult.
     */
    private static final void onRenderVideoResult(RenderFragment this$0, Resource<RenderResult> resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleVideoResult(resource);
    }

    /**
     * Loads the interstitial only when the remote config gives a non-empty ad unit id. On success
     * the ad is stored for handleVideoResult; on failure the message goes to the crash reporter
     * and the field stays null.
     */
    private final void loadInterstitialAd() {
        RemoteAdConfig remoteAdConfig = RemoteAdConfig.INSTANCE;
        if (!(remoteAdConfig.getInterRender().length() > 0)) {
            return;
        }
        InterstitialAd.load(requireContext(), remoteAdConfig.getInterRender(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "p0");
                RenderFragment.this.mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                CrashReporter.getInstance(AppContext.instance).recordException(new Exception("Ads failed to load with message: " + loadAdError.getMessage()));
            }
        });
    }

    /**
     * Wires the binding's presenter buttons to the navigator. Share and save depend on
     * lastUriVideo, so they do nothing before a render has been saved; save also arms the rating
     * prompt for the next onResume.
     */
    private final void registerActionListener() {
        getBinding().setPresenter(new ColorEffectPresenter() {
            @Override
            public void onShareClick() {
                Uri uriVideo = RenderFragment.this.lastUriVideo;
                if (uriVideo != null) {
                    RenderFragment renderFragment = RenderFragment.this;
                    RenderNavigator navigator = renderFragment.getNavigator();
                    Context context = renderFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    navigator.shareVideo(context, uriVideo);
                }
            }

            @Override
            public void onHomeClick() {
                RenderFragment renderFragment = RenderFragment.this;
                RenderNavigator navigator = renderFragment.getNavigator();
                Context context = renderFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                navigator.openHome(context);
            }

            @Override
            public void onFeedbackClick() {
                RenderFragment renderFragment = RenderFragment.this;
                RenderNavigator navigator = renderFragment.getNavigator();
                Context context = renderFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                navigator.openFeedback(context);
            }

            @Override
            public void onSaveClick() {
                Uri uriVideo = RenderFragment.this.lastUriVideo;
                if (uriVideo != null) {
                    RenderFragment renderFragment = RenderFragment.this;
                    // Set before navigating away, so onResume sees the pending save when the user
                    // comes back.
                    renderFragment.isPendingShowRate = true;
                    RenderNavigator navigator = renderFragment.getNavigator();
                    Context context = renderFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    navigator.saveVideo(context, uriVideo);
                }
            }
        });
    }

    /**
     * Requests one native ad from the configured unit id and skips the request when the id is
     * empty. The loaded ad goes to showNativeAd, and failures reach RenderAdListener.
     */
    private final void loadNativeAd() {
        RemoteAdConfig remoteAdConfig = RemoteAdConfig.INSTANCE;
        if (!(remoteAdConfig.getNativeCompleteVideo().length() > 0)) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(requireContext(), remoteAdConfig.getNativeCompleteVideo())
                .forNativeAd(nativeAd -> showNativeAd(this, nativeAd))
                .withAdListener(new RenderAdListener())
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        Intrinsics.checkNotNullExpressionValue(adLoader, "Builder(requireContext()\u2026                 .build()");
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }

    /**
     * Binds a loaded native ad to the template view and makes it visible. If onDestroyView has
     * already run, the ad is destroyed here instead, because the view that would own it is gone.
     */
    private static final void showNativeAd(RenderFragment this$0, NativeAd unifiedNativeAd) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(unifiedNativeAd, "unifiedNativeAd");
        if (this$0.isDestroyed) {
            unifiedNativeAd.destroy();
            return;
        }
        NativeTemplateStyle style = new NativeTemplateStyle.Builder().build();
        this$0.getBinding().adView.setStyles(style);
        this$0.getBinding().adView.setNativeAd(unifiedNativeAd);
        this$0.getBinding().adView.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the project, effect id and color list written by newInstance. The project is
     * required, and a missing one fails the not-null check; a missing effect id becomes 0 and a
     * missing color list becomes empty. The view model must already exist, because the project's
     * video path is pushed into it.
     */
    private final void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable(ARG_CURRENT_ASS);
            Intrinsics.checkNotNull(parcelable);
            setCurrentAss((Project) parcelable);
            this.effectId = bundle.getInt(ARG_CURRENT_EFFECT_ID, 0);
            ArrayList<Effect.ItemViewState> parcelableArrayList = bundle.getParcelableArrayList(ARG_COLOR_EFFECT);
            if (parcelableArrayList == null) {
                parcelableArrayList = new ArrayList<>();
            } else {
                Intrinsics.checkNotNullExpressionValue(parcelableArrayList, "it.getParcelableArrayLis…OR_EFFECT) ?: ArrayList()");
            }
            this.listColors = parcelableArrayList;
            getMViewModel().setCurrentPathVideo(getCurrentAss().getPathVideo());
        }
    }

    /**
     * Branches on the fetch status. Status 0 enables the binding; status 1 with data starts
     * rendering; status 2 disables the binding and passes the error to handleError. A null
     * resource, status 1 without data and any other status are ignored.
     */
    private final void handleRenderResult(Resource<Effect> resource) {
        if (resource == null) {
            return;
        }
        int status = resource.getStatus();
        if (status != 0) {
            if (status == 1) {
                if (resource.getData() == null) {
                    return;
                }
                // Marks the start time that handleVideoResult uses for the elapsed figure it logs.
                this.currentTime = System.currentTimeMillis();
                SubtitleEffectViewModel viewModel = getMViewModel();
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The render outcome comes back through the getRenderVideo observer, not as a
                // return value.
                viewModel.renderVideo(context, getCurrentAss(), resource.getData(), this.listColors);
                return;
            }
            if (status != 2) {
                return;
            }
            getBinding().setEnabled(false);
            Throwable error = resource.getError();
            // Status 2 is expected to carry an error; a null error throws here.
            Intrinsics.checkNotNull(error);
            handleError(error, getNavigator());
            return;
        }
        getBinding().setEnabled(true);
    }

    /**
     * Handles render progress and completion with the same status scheme as handleRenderResult.
     * For status 1, state 3 leads to saving the output; any other state is shown as progress when
     * its value is an Integer.
     */
    private final void handleVideoResult(Resource<RenderResult> resource) {
        if (resource == null) {
            return;
        }
        int status = resource.getStatus();
        if (status != 0) {
            if (status == 1) {
                if (getAppContext() == null) {
                    return;
                }
                RenderResult renderResult = resource.getData();
                Intrinsics.checkNotNull(renderResult);
                // State 3 branch: the binding is disabled, then the file is copied to the gallery,
                // the rendered file is deleted and the interstitial is shown.
                if (renderResult.getState() == 3) {
                    getBinding().setEnabled(false);
                    try {
                        String path = String.valueOf(resource.getData().getValue());
                        MediaStorage mediaStorage = MediaStorage.INSTANCE;
                        Context context = requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // This Uri is what later share and save clicks act on.
                        this.lastUriVideo = mediaStorage.saveVideoToGallery(path, context);
                        getBinding().setTitle(getCurrentAss().getTitle());
                        // Deletes the rendered file at the same path once the gallery copy has
                        // been made.
                        new File(String.valueOf(resource.getData().getValue())).delete();
                        // If the interstitial has not loaded yet, that is reported rather than
                        // waited for.
                        if (this.mInterstitialAd != null) {
                            InterstitialAd interstitialAd = this.mInterstitialAd;
                            if (interstitialAd != null) {
                                interstitialAd.show(requireActivity());
                            }
                        } else {
                            CrashReporter.getInstance(AppContext.instance).recordException(new Exception("Not enough time for load ads"));
                        }
                    } catch (Exception e) {
                        CrashReporter.getInstance(AppContext.instance).recordException(e);
                        showError(new ErrorWrapper(e), getNavigator());
                    }
                    // Logs elapsed ms, effect id, subtitle count and video duration. For example,
                    // 5200 ms, effect 7, 12 subtitles and no current video give "5200, 7, 12, 0",
                    // which is also sent to analytics as a Render event.
                    long elapsed = System.currentTimeMillis() - this.currentTime;
                    StringBuilder sb = new StringBuilder();
                    sb.append(elapsed);
                    sb.append(", ");
                    sb.append(this.effectId);
                    sb.append(", ");
                    sb.append(getCurrentAss().getSubtitles().size());
                    sb.append(", ");
                    MediaInfo mediaInfo = SubtitleApp.Companion.getCurrentVideo();
                    sb.append(mediaInfo != null ? mediaInfo.getDuration() : 0);
                    String string = sb.toString();
                    Logger.log(string);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    Context context2 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                    analyticsLogger.logEventWithSub(context2, "Render", string);
                    return;
                }
                Object progress = resource.getData().getValue();
                if (progress instanceof Integer) {
                    TextView textView = getBinding().headline;
                    int percent = ((Number) progress).intValue();
                    // Progress is capped so the label never reads above 99 before state 3 arrives;
                    // a value of 100 is shown as 99.
                    if (percent >= 99) {
                        percent = 99;
                    }
                    textView.setText(getString(R.string.loading_render_video, Integer.valueOf(percent)));
                    return;
                }
                return;
            }
            if (status != 2) {
                return;
            }
            getBinding().setEnabled(false);
            Throwable error = resource.getError();
            Intrinsics.checkNotNull(error);
            handleError(error, getNavigator());
            return;
        }
        getBinding().setEnabled(true);
    }

    /**
     * The order matters here. The view model is created first because readArguments writes into
     * it, and fetchEffect runs after readArguments so it receives the effect id from the
     * arguments.
     */
    @Override
    protected void initViews() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(SubtitleEffectViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, …derViewModel::class.java]");
        setMViewModel((SubtitleEffectViewModel) viewModel);
        readArguments();
        // Both observers are attached before fetchEffect starts the chain that feeds them.
        getMViewModel().getFetchEffect().observe(this, resource -> onFetchEffectResult(this, resource));
        getMViewModel().getRenderVideo().observe(this, resource -> onRenderVideoResult(this, resource));
        registerActionListener();
        // Cleared here because the fragment can get a new view after onDestroyView has set it.
        this.isDestroyed = false;
        loadNativeAd();
        loadInterstitialAd();
        getMViewModel().fetchEffect(this.effectId);
        // Empty font caches are only reported to the crash reporter, and setup continues.
        if (FontCache.INSTANCE.getInstance().getLastCacheFont().isEmpty()) {
            CrashReporter.getInstance(AppContext.instance).recordException(new Exception("RenderFragment: Current cache font lists is empty"));
        }
        if (LuaManager.getInstance().getLastCacheFont().isEmpty()) {
            CrashReporter.getInstance(AppContext.instance).recordException(new Exception("RenderFragment: Current cache font lua is empty"));
        }
    }

    /**
     * Shows the rating dialog after a save when the view model allows it. The flag is cleared
     * either way, so each save leads to at most one prompt.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.isPendingShowRate && getMViewModel().shouldPromptRating()) {
            RateDialog rateDialogCreate = RateDialog.FACTORY.newInstance();
            rateDialogCreate.setCallback(new RateDialog.Callback() {
                @Override
                public void onNotNow() {
                }

                @Override
                public void onReport() {
                    RenderFragment renderFragment = RenderFragment.this;
                    RenderNavigator navigator = renderFragment.getNavigator();
                    Context context = renderFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    navigator.openFeedback(context);
                }

                @Override
                public void onGiveFeedback() {
                    // Dismisses the prompt in the view model before opening the store listing.
                    RenderFragment.this.getMViewModel().dismissRatingPrompt();
                    RenderFragment renderFragment = RenderFragment.this;
                    Navigator navigator = renderFragment.getNavigator();
                    Context context = renderFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    navigator.openStore(context);
                }
            });
            getNavigator().showDialog(rateDialogCreate, RateDialog.class.getName());
        }
        this.isPendingShowRate = false;
    }

    @Override
    public void onDestroyView() {
        // Set before the ad view is torn down, so late native ad callbacks see it and destroy
        // their ad.
        this.isDestroyed = true;
        getBinding().adView.destroyNativeAd();
        super.onDestroyView();
    }

    /**
     * While the binding is enabled, back is consumed and a please-wait message is shown. Once a
     * result or error disables the binding, returning false lets the default back handling run.
     */
    @Override
    public boolean onBackPressed() {
        if (!getBinding().isEnabled()) {
            return false;
        }
        showStringRes(R.string.please_wait);
        return true;
    }

    /**
     * Throws when readArguments has not set the project yet; the trailing return is never reached.
     */
    public final Project getCurrentAss() {
        Project project = this.currentAss;
        if (project != null) {
            return project;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentAss");
        return null;
    }

    /**
     * Throws if initViews has not created the view model yet.
     */
    public final SubtitleEffectViewModel getMViewModel() {
        SubtitleEffectViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    /**
     * Filled by RenderFragmentModule.injectNavigator; reading it before injection throws.
     */
    public final RenderNavigator getNavigator() {
        RenderNavigator appNavigator = this.navigator;
        if (appNavigator != null) {
            return appNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final void setCurrentAss(Project project) {
        Intrinsics.checkNotNullParameter(project, "<set-?>");
        this.currentAss = project;
    }

    public final void setMViewModel(SubtitleEffectViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.mViewModel = viewModel;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds the fragment with its argument bundle under the keys readArguments expects. The
         * color list is cast to ArrayList, so the caller must pass an ArrayList.
         */
        public final RenderFragment newInstance(Project currentAss, int effectId, List<Effect.ItemViewState> color) {
            Intrinsics.checkNotNullParameter(currentAss, "currentAss");
            Intrinsics.checkNotNullParameter(color, "color");
            RenderFragment renderFragment = new RenderFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(RenderFragment.ARG_CURRENT_ASS, currentAss);
            bundle.putInt(RenderFragment.ARG_CURRENT_EFFECT_ID, effectId);
            bundle.putParcelableArrayList(RenderFragment.ARG_COLOR_EFFECT, (ArrayList) color);
            renderFragment.setArguments(bundle);
            return renderFragment;
        }
    }
}
