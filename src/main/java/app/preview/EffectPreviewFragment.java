/*
 * Bottom sheet that previews one subtitle effect on a project: it fetches the effect's color
 * items, lets the user recolor them, has the view model render a preview video and loops it in an
 * ExoPlayer, then passes the colors to the render navigator. initViews sets up the flow in order:
 * get the view model, read the arguments, observe two LiveData streams, build the adapter, then
 * fetch the effect. The fetch result fills the adapter and starts a first preview render. Each
 * color change renders again through updateEffect, and the render stream's state 3 starts
 * playback. The adapter and the lazily created player are shared by all the callbacks.
 */
package app.preview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.base.BaseBottomSheetFragment;
import app.base.BindingAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.ridast.ridsub.R;

import dagger.android.support.AndroidSupportInjection;

import app.binding.PlayerListBaseBinding;

import kotlin.collections.CollectionsKt;

import effects.ColorListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import app.model.ColorPreview;
import app.model.Effect;
import app.model.LyricLine;
import app.model.Project;

import render.RenderNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import presenter.ColorEffectPresenter;

import resource.RenderResult;
import resource.Resource;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import viewmodel.ViewModelFactory;

public final class EffectPreviewFragment
        extends BaseBottomSheetFragment<PlayerListBaseBinding> {

    /**
     * Bundle key for the effect id that newInstance writes and readArguments reads; it defaults to
     * 0 when absent.
     */
    private static final String ARG_CURRENT_EFFECT_ID = "effect_id";

    /**
     * Bundle key for the Project parcelable; readArguments treats it as required.
     */
    private static final String ARG_CURRENT_ASS = "current_ass";

    // Preset colors offered by the color picker
    private static final int[] MATERIAL_COLORS = new int[]{
            0xfff44336,
            0xffe91e63,
            0xffff2c93,
            0xff9c27b0,
            0xff673ab7,
            0xff3f51b5,
            0xff2196f3,
            0xff03a9f4,
            0xff00bcd4,
            0xff009688,
            0xff4caf50,
            0xff8bc34a,
            0xffcddc39,
            0xffffeb3b,
            0xffffc107,
            0xffff9800,
            0xff000000,
            0xffffffff,
            0xff9e9e9e,
    };

    /**
     * Holds newInstance and the preset color accessor used by the per-item color picker.
     */
    public static final Companion COMPANION = new Companion(null);

    /**
     * Assigned from outside through EffectPreviewInjector; getNavigator throws if it is still
     * unset.
     */
    public RenderNavigator navigator;

    /**
     * Set from the arguments in readArguments; getCurrentAss throws if it is read before then.
     */
    public Project currentAss;

    public SubtitlePreviewViewModel viewModel;

    /**
     * Built in setupAdapters and filled when the effect fetch succeeds; its items are the colors
     * sent to both the preview render and the final render.
     */
    private ColorListAdapter adapter;

    /**
     * Null until the first playVideo call, and set back to null in onDestroyView so a recreated
     * view builds a fresh player.
     */
    private SimpleExoPlayer player;

    private int effectId;

    public ViewModelFactory viewModelFactory;

    /**
     * Observer target for the fetch stream, forwarding each Resource to renderEffectList.
     */
    private static final void onEffectListChanged(EffectPreviewFragment fragment, Resource result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.renderEffectList(result);
    }

    /**
     * Observer target for the render stream, forwarding each Resource to handlePreviewState.
     */
    private static final void onAssChanged(EffectPreviewFragment fragment, Resource result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handlePreviewState(result);
    }

    /**
     * Must run before any fetch result arrives, because renderEffectList and updateEffect both
     * read the adapter this creates.
     */
    private final void setupAdapters() {
        getBinding().setItem(new ColorEffectPresenter() {
            @Override
            public void onRenderClick() {
                // isRenderable shows the please-wait message and blocks the action while the
                // binding's enabled flag is set.
                if (isRenderable(EffectPreviewFragment.this)) {
                    AnalyticsLogger analytics = AnalyticsLogger.INSTANCE;
                    Context context = EffectPreviewFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                    analytics.logEventWithEffectId(context, "SelectEffect", getEffectId());
                    dismiss();
                    // The Crashlytics breadcrumb reads subtitle 0, so the project must hold at
                    // least one line or get(0) throws.
                    FirebaseCrashlytics.getInstance().log("Start render with effect " + getEffectId());
                    FirebaseCrashlytics.getInstance().log("Start render with total " + getCurrentAss().getSubtitles().size() +
                            " lines and first line " + ((LyricLine) getCurrentAss().getSubtitles().get(0)).getText());
                    
                    RenderNavigator navigator = EffectPreviewFragment.this.getNavigator();
                    Context renderContext = EffectPreviewFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(renderContext, "requireContext()");
                    Project currentAss = EffectPreviewFragment.this.getCurrentAss();
                    int selectedEffectId = getEffectId();
                    BindingAdapter adapter = getAdapter(EffectPreviewFragment.this);
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        adapter = null;
                    }
                    // The adapter's current items carry every color the user changed, so the full
                    // render uses the same colors as the preview.
                    navigator.startRender(renderContext, currentAss, selectedEffectId, adapter.getItems());
                }
            }

            @Override
            public void onCloseClick() {
                // Closing is blocked under the same busy condition as rendering, matching
                // setCancelable(false) during a render.
                if (isRenderable(EffectPreviewFragment.this)) {
                    dismiss();
                }
            }

            @Override
            public void onColorPickClick() {
                if (getBinding().isEnabled()) {
                    showToast(EffectPreviewFragment.this, R.string.please_wait);
                    return;
                }

                // The picker opens on the color of the current color preview.
                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder()
                        .setColor(getViewModel().getCurrentColorPreview().getColor());
                Iterable<?> listColorPreview = getViewModel().getListColorPreview();
                // Copies only the ARGB ints of the color previews; the list size, or 10 for a
                // non-collection, sets the initial capacity.
                Collection<Integer> propertyUpdated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listColorPreview, 10));
                for (Object o : listColorPreview) {
                    propertyUpdated.add(((ColorPreview) o).getColor());
                }

                // Custom colors and shades are turned off, so the only choices are the preview
                // colors gathered above.
                ColorPickerDialog dialog = builder
                        .setPresets(CollectionsKt.toIntArray(propertyUpdated))
                        .setAllowCustom(false)
                        .setShowColorShades(false)
                        .create();

                dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                    @Override
                    public void onColorSelected(int dialogId, int color) {
                        SubtitlePreviewViewModel subtitlePreviewViewModel = getViewModel();
                        
                        // Because the picker offers only preview colors, the chosen int matches at
                        // least one preview; the first match is used even if several share that
                        // color.
                        Iterable<?> preview = getViewModel().getListColorPreview();
                        List<Object> destination = new ArrayList<>();
                        for (Object element : preview) {
                            if (((ColorPreview) element).getColor() == color) {
                                destination.add(element);
                            }
                        }
                        
                        subtitlePreviewViewModel.setCurrentColorPreview((ColorPreview) destination.get(0));
                        // Re-renders with the new background preview; the passed flag does not
                        // change what updateEffect does.
                        refreshPreview(EffectPreviewFragment.this, false);
                    }

                    @Override
                    public void onDialogDismissed(int dialogId) {
                    }
                });

                dialog.show(EffectPreviewFragment.this.requireActivity().getSupportFragmentManager(), ColorPickerDialog.class.getName());
            }
        });

        adapter = new ColorListAdapter(new ColorListAdapter.ColorCallback<Effect.ItemViewState>() {
            @Override
            public void onAddClick() {
                // Adding a color is not supported; the tap is only logged with the effect id and
                // answered with a toast.
                AnalyticsLogger analytics = AnalyticsLogger.INSTANCE;
                Context context = EffectPreviewFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                analytics.logEventWithEffectId(context, "ReportAddColor", getEffectId());
                showToast(EffectPreviewFragment.this, R.string.log_color_not_support);
            }

            @Override
            public void onItemClick(Effect.ItemViewState item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                // The same busy check as the other actions, done directly on the binding, so it
                // skips the isNotLoading helper.
                if (EffectPreviewFragment.this.getBinding().isEnabled()) {
                    showToast(EffectPreviewFragment.this, R.string.please_wait);
                    return;
                }

                // The item stores its color as a string that Color.parseColor must accept; the
                // presets are the fixed MATERIAL_COLORS list, and custom colors stay allowed here.
                ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                        .setColor(Color.parseColor(item.getCurrentColor()))
                        .setPresets(COMPANION.getColors())
                        .create();

                dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                    @Override
                    public void onColorSelected(int dialogId, int color) {
                        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                        // Masking drops the alpha byte before formatting six uppercase hex digits,
                        // for example 0xfff44336 & 0xffffff gives "#F44336".
                        String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color & 0xffffff)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");

                        item.setCurrentColor(format);
                        RecyclerView.Adapter adapter = getAdapter(EffectPreviewFragment.this);
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            adapter = null;
                        }
                        // Redraws only the edited row, then starts a new preview render that
                        // includes the changed color.
                        adapter.notifyItemChanged(position);
                        refreshPreview(EffectPreviewFragment.this, false);
                    }

                    @Override
                    public void onDialogDismissed(int dialogId) {
                    }
                });

                dialog.show(EffectPreviewFragment.this.requireActivity().getSupportFragmentManager(), ColorPickerDialog.class.getName());
            }
        });

        // The adapter field was assigned just above, so the uninitialized branch is not reached
        // here.
        RecyclerView recyclerView = getBinding().list;
        ColorListAdapter colorListAdapter = this.adapter;
        if (colorListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            colorListAdapter = null;
        }
        recyclerView.setAdapter(colorListAdapter);
    }

    /**
     * Reuses one player across calls and builds a new progressive media source for each URL, so a
     * new preview replaces the previous one.
     */
    private final void playVideo(String url) {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(requireContext()).build();
            getBinding().player.setPlayer(player);
        }

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(requireContext(), getString(R.string.app_name));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        Intrinsics.checkNotNullExpressionValue(mediaSource, "Factory(dataSourceFactor\u2026fromUri(Uri.parse(path)))");

        SimpleExoPlayer player = this.player;
        Intrinsics.checkNotNull(player);
        // Prepares without resetting position or state; the seek and play-when-ready calls that
        // follow start playback from the beginning.
        player.prepare(mediaSource, false, false);

        BasePlayer basePlayer = this.player;
        Intrinsics.checkNotNull(basePlayer);
        basePlayer.seekTo(0L);

        SimpleExoPlayer player2 = this.player;
        Intrinsics.checkNotNull(player2);
        player2.setPlayWhenReady(true);

        SimpleExoPlayer player3 = this.player;
        Intrinsics.checkNotNull(player3);
        // ExoPlayer's repeat mode 1 repeats the current item, so the preview loops until stopped
        // or released.
        player3.setRepeatMode(1);
    }

    /**
     * Needs the view model already set, since it calls initColorPreviews at the end even when
     * there are no arguments.
     */
    private final void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable(ARG_CURRENT_ASS);
            // A missing project parcelable throws here, so newInstance is the expected way to
            // create this fragment.
            Intrinsics.checkNotNull(parcelable);
            setCurrentAss((Project) parcelable);
            effectId = arguments.getInt(ARG_CURRENT_EFFECT_ID, 0);
        }

        SubtitlePreviewViewModel viewModel = getViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        viewModel.initColorPreviews(context);
    }

    /**
     * Status 0 shows the loading state, 1 fills the list and starts the first preview, and 2
     * clears loading and passes the error on. A success with null data just clears loading.
     */
    private final void renderEffectList(Resource<Effect> result) {
        if (result == null) {
            return;
        }

        int c = result.getStatus();
        if (c == 0) {
            getBinding().setLoading(true);
        } else if (c == 1) {
            getBinding().setLoading(false);
            if (result.getData() == null) {
                return;
            }

            // An effect with no color items gets a single-column linear list; otherwise the items
            // form a two-column grid.
            getBinding().list.setLayoutManager(result.getData().getColor().isEmpty() 
                    ? new LinearLayoutManager(requireContext()) 
                    : new GridLayoutManager(requireContext(), 2));
            BindingAdapter bindingAdapter = this.adapter;
            if (bindingAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                bindingAdapter = null;
            }
            // Copies the items into a mutable list, because the color callbacks change them in
            // place later.
            bindingAdapter.setItems(CollectionsKt.toMutableList(result.getData().getColor()));
            updateEffect(true);
        } else if (c == 2) {
            getBinding().setLoading(false);
            Throwable error = result.getError();
            Intrinsics.checkNotNull(error);
            handleError(error);
        }
    }

    /**
     * Status 0 marks playback busy and blocks dismissal while rendering. Status 1 plays the output
     * only when the render state is 3, restoring cancelability. Status 2 clears the busy state and
     * passes the error on.
     */
    private final void handlePreviewState(Resource<RenderResult> result) {
        if (result == null) {
            return;
        }

        int c = result.getStatus();
        if (c == 0) {
            getBinding().setPlaying(true);
            setCancelable(false);
        } else if (c == 1) {
            Object data = result.getData();
            Intrinsics.checkNotNull(data);
            if (((RenderResult) data).getState() == 3) {
                getBinding().setPlaying(false);
                setCancelable(true);
                // String.valueOf turns the output path into the URL that playVideo parses with
                // Uri.parse.
                playVideo(String.valueOf(result.getData().getOutputPath()));
            } else {
                result.getData().getOutputPath();
            }
        } else if (c == 2) {
            getBinding().setPlaying(false);
            Throwable error = result.getError();
            Intrinsics.checkNotNull(error);
            handleError(error);
        }
    }

    /**
     * The flag is not read. Each call sends the adapter's current items to renderVideo and stops
     * the player, and playback resumes only when the render stream reports state 3.
     */
    private final void updateEffect(boolean updateColor) {
        SubtitlePreviewViewModel viewModel = getViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        BindingAdapter bindingAdapter = this.adapter;
        if (bindingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            bindingAdapter = null;
        }
        viewModel.renderVideo(context, bindingAdapter.getItems());

        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.stop();
        }
    }

    /**
     * Static bridges used by the anonymous callbacks to reach private members of the fragment.
     */
    public static final boolean isRenderable(EffectPreviewFragment effectPreviewFragment) {
        return effectPreviewFragment.isNotLoading();
    }

    public static final ColorListAdapter getAdapter(EffectPreviewFragment effectPreviewFragment) {
        return effectPreviewFragment.adapter;
    }

    public static final int[] getMaterialColors() {
        return MATERIAL_COLORS;
    }

    public static final void showToast(EffectPreviewFragment effectPreviewFragment, int i2) {
        effectPreviewFragment.showStringRes(i2);
    }

    public static final void refreshPreview(EffectPreviewFragment effectPreviewFragment, boolean z) {
        effectPreviewFragment.updateEffect(z);
    }

    /**
     * Shows the please-wait message as a side effect and returns false whenever the binding's
     * enabled flag is set.
     */
    private final boolean isNotLoading() {
        if (getBinding().isEnabled()) {
            showStringRes(R.string.please_wait);
        }
        return !getBinding().isEnabled();
    }

    /**
     * Throws if the view model is read before initViews assigns it.
     */
    public final SubtitlePreviewViewModel getViewModel() {
        SubtitlePreviewViewModel subtitlePreviewViewModel = this.viewModel;
        if (subtitlePreviewViewModel != null) {
            return subtitlePreviewViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    /**
     * Releases the player before the view goes away and clears the field, so a later playVideo
     * builds a new player tied to the new view.
     */
    @Override 
    public void onDestroyView() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
            this.player = null;
        }
        super.onDestroyView();
    }

    public final RenderNavigator getNavigator() {
        RenderNavigator appNavigator = this.navigator;
        if (appNavigator != null) {
            return appNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void setCurrentAss(Project project) {
        Intrinsics.checkNotNullParameter(project, "<set-?>");
        this.currentAss = project;
    }

    public final void setViewModel(SubtitlePreviewViewModel subtitlePreviewViewModel) {
        Intrinsics.checkNotNullParameter(subtitlePreviewViewModel, "<set-?>");
        this.viewModel = subtitlePreviewViewModel;
    }

    @Override 
    protected int getLayoutId() {
        return R.layout.fragment_preview_effect;
    }

    /**
     * The order matters: the view model comes before readArguments, the observers before the
     * fetch, and setupAdapters before the fetch result reaches renderEffectList.
     */
    @Override 
    protected void initViews() {
        ViewModel provided = new ViewModelProvider(this, getViewModelFactory()).get(SubtitlePreviewViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(this, \u2026ectViewModel::class.java]");
        
        setViewModel((SubtitlePreviewViewModel) provided);
        readArguments();
        
        EffectPreviewFragment fragment = this;
        getViewModel().getFetchEffect().observe(this, result -> onEffectListChanged(fragment, result));
        getViewModel().getRenderVideo().observe(this, result -> onAssChanged(fragment, result));

        setupAdapters();
        // The sheet starts non-cancelable; handlePreviewState makes it cancelable again once a
        // preview finishes.
        setCancelable(false);
        getViewModel().fetchEffect(effectId);
    }

    @Override 
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Dependencies are injected before super.onAttach, so navigator and viewModelFactory are
        // set before initViews uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public final Project getCurrentAss() {
        Project project = this.currentAss;
        if (project != null) {
            return project;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentAss");
        return null;
    }

    public final int getEffectId() {
        return this.effectId;
    }

    /**
     * The constructor that takes a marker just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int[] getColors() {
            return EffectPreviewFragment.getMaterialColors();
        }

        /**
         * Packs the project and effect id under the keys that readArguments expects; the project
         * must be non-null.
         */
        public final EffectPreviewFragment newInstance(Project currentAss, int effectId) {
            Intrinsics.checkNotNullParameter(currentAss, "currentAss");
            EffectPreviewFragment effectPreviewFragment = new EffectPreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(EffectPreviewFragment.ARG_CURRENT_ASS, currentAss);
            bundle.putInt(EffectPreviewFragment.ARG_CURRENT_EFFECT_ID, effectId);
            effectPreviewFragment.setArguments(bundle);
            return effectPreviewFragment;
        }
    }
}
