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

import dd.j_2;

import effects.ColorListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import m5.s_2;

import model.ColorPreview;
import app.model.Effect;
import app.model.LyricLine;
import app.model.Project;

import navigation.AppNavigator;

import od.g_2;
import od.i_2;
import od.t_2;

import presenter.ColorEffectPresenter;

import resource.RenderResult;
import resource.Resource;

import s3.e_2;
import s3.r1_2;
import s3.u2_2;

import theme.a_2;

import t4.g0_2;

import viewmodel.ViewModelFactory;

/**
 * Bottom sheet that previews an effect with user-chosen colors and starts the full render. Its
 * arguments are set by Companion.newInstance.
 */
public final class EffectPreviewFragment
        extends BaseBottomSheetFragment<PlayerListBaseBinding> {

    /**
     * These keys are shared by newInstance and readArguments; renaming one without the other loses
     * the argument.
     */
    private static final String ARG_CURRENT_EFFECT_ID = "effect_id";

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

    public static final Companion COMPANION = new Companion(null);

    public AppNavigator navigator;

    public Project currentAss;

    public SubtitlePreviewViewModel viewModel;

    private ColorListAdapter adapter;

    private u2_2 player;

    private int effectId;

    public ViewModelFactory viewModelFactory;

    private static final void onEffectListChanged(EffectPreviewFragment fragment, Resource result) {
        i_2.f(fragment, "this$0");
        fragment.renderEffectList(result);
    }

    private static final void onAssChanged(EffectPreviewFragment fragment, Resource result) {
        i_2.f(fragment, "this$0");
        fragment.handlePreviewState(result);
    }

    private final void setupAdapters() {
        getBinding().setItem(new ColorEffectPresenter() {
            @Override
            public void onRenderClick() {
                if (isRenderable(EffectPreviewFragment.this)) {
                    AnalyticsLogger analytics = AnalyticsLogger.INSTANCE;
                    Context context = EffectPreviewFragment.this.u1();
                    i_2.e(context, "requireContext()");

                    // The analytics event and the breadcrumbs are recorded before the navigator
                    // starts the render.
                    analytics.logEventWithEffectId(context, "SelectEffect", getEffectId());
                    R1();
                    FirebaseCrashlytics.getInstance().c("Start render with effect " + getEffectId());
                    // This breadcrumb reads get(0), so the project must hold at least one line
                    // when rendering starts.
                    FirebaseCrashlytics.getInstance().c("Start render with total " + getCurrentAss().getLines().size() +
                            " lines and first line " + ((LyricLine) getCurrentAss().getLines().get(0)).getText());
                    
                    AppNavigator navigator = EffectPreviewFragment.this.getNavigator();
                    Context renderContext = EffectPreviewFragment.this.u1();
                    i_2.e(renderContext, "requireContext()");
                    Project currentAss = EffectPreviewFragment.this.getCurrentAss();
                    int selectedEffectId = getEffectId();
                    BindingAdapter adapter = getAdapter(EffectPreviewFragment.this);
                    if (adapter == null) {
                        i_2.s("adapter");
                        adapter = null;
                    }
                    // The render uses the adapter's current items, which carry any colors edited
                    // in the list.
                    navigator.startRender(renderContext, currentAss, selectedEffectId, adapter.getItems());
                }
            }

            @Override
            public void onCloseClick() {
                if (isRenderable(EffectPreviewFragment.this)) {
                    R1();
                }
            }

            @Override
            public void onColorPickClick() {
                // The binding's enabled flag marks work in progress, and color changes are refused
                // until it clears.
                if (getBinding().isEnabled()) {
                    showToast(EffectPreviewFragment.this, R.string.please_wait);
                    return;
                }

                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder()
                        .d(getViewModel().getCurrentColorPreview().getColor());
                Iterable<?> listColorPreview = getViewModel().getListColorPreview();
                // The presets are exactly the preview colors, so a picked color can be mapped back
                // to a ColorPreview below.
                Collection<Integer> propertyUpdated = new ArrayList<>(j_2.o(listColorPreview, 10));
                for (Object o : listColorPreview) {
                    propertyUpdated.add(((ColorPreview) o).getColor());
                }

                ColorPickerDialog dialog = builder
                        .setPresets(j_2.I(propertyUpdated))
                        .b(false)
                        .j(false)
                        .create();

                dialog.t2(new a_2() {
                    @Override
                    public void b(int dialogId, int color) {
                        SubtitlePreviewViewModel subtitlePreviewViewModel = getViewModel();
                        
                        Iterable<?> preview = getViewModel().getListColorPreview();
                        List<Object> destination = new ArrayList<>();
                        for (Object element : preview) {
                            // Matching is by exact int color. get(0) needs at least one preview
                            // with the picked color, and the first match becomes current.
                            if (((ColorPreview) element).getColor() == color) {
                                destination.add(element);
                            }
                        }
                        
                        subtitlePreviewViewModel.setCurrentColorPreview((ColorPreview) destination.get(0));
                        // Re-renders with the newly selected preview color.
                        refreshPreview(EffectPreviewFragment.this, false);
                    }

                    @Override
                    public void a(int dialogId) {
                    }
                });

                dialog.e2(EffectPreviewFragment.this.t1().v(), ColorPickerDialog.class.getName());
            }
        });

        adapter = new ColorListAdapter(new ColorListAdapter.ColorCallback<Effect.ItemViewState>() {
            @Override
            public void onAddClick() {
                AnalyticsLogger analytics = AnalyticsLogger.INSTANCE;
                Context context = EffectPreviewFragment.this.u1();
                i_2.e(context, "requireContext()");

                analytics.logEventWithEffectId(context, "ReportAddColor", getEffectId());
                // Adding a color is not offered; the click is only logged and answered with a
                // toast.
                showToast(EffectPreviewFragment.this, R.string.log_color_not_support);
            }

            @Override
            public void onColorClick(Effect.ItemViewState item, int position) {
                i_2.f(item, "item");
                if (EffectPreviewFragment.this.getBinding().isEnabled()) {
                    showToast(EffectPreviewFragment.this, R.string.please_wait);
                    return;
                }

                // The item color is a string that Color.parseColor must accept, such as "#RRGGBB".
                ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                        .d(Color.parseColor(item.getColor()))
                        .setPresets(COMPANION.getColors())
                        .create();

                dialog.t2(new a_2() {
                    @Override
                    public void b(int dialogId, int color) {
                        t_2 stringCompanionObject = t_2.a;
                        // Alpha is dropped and six hex digits are kept: color 0x80FF8000 gives
                        // "#FF8000", and 0xFF00000A gives "#00000A".
                        String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(color & 0xffffff)}, 1));
                        i_2.e(format, "format(format, *args)");

                        item.setColor(format);
                        RecyclerView.Adapter adapter = getAdapter(EffectPreviewFragment.this);
                        if (adapter == null) {
                            i_2.s("adapter");
                            adapter = null;
                        }
                        // Only the edited row is redrawn, then the preview is rendered again from
                        // all items.
                        adapter.notifyItemChanged(position);
                        refreshPreview(EffectPreviewFragment.this, false);
                    }

                    @Override
                    public void a(int dialogId) {
                    }
                });

                dialog.e2(EffectPreviewFragment.this.t1().v(), ColorPickerDialog.class.getName());
            }
        });

        RecyclerView recyclerView = getBinding().list;
        ColorListAdapter colorListAdapter = this.adapter;
        if (colorListAdapter == null) {
            i_2.s("adapter");
            colorListAdapter = null;
        }
        recyclerView.setAdapter(colorListAdapter);
    }

    private final void playVideo(String url) {
        // The player is built once and bound to the view, and later calls reuse it for each new
        // output.
        if (player == null) {
            player = new u2_2.a_2(u1()).a();
            getBinding().player.setPlayer(player);
        }

        s_2 dataSourceFactory = new s_2(u1(), V(R.string.app_name));
        g0_2 mediaSource = new g0_2.b_2(dataSourceFactory).b(r1_2.d(Uri.parse(url)));
        i_2.e(mediaSource, "Factory(dataSourceFactor\u2026fromUri(Uri.parse(path)))");

        u2_2 player = this.player;
        i_2.c(player);
        player.i0(mediaSource, false, false);

        e_2 basePlayer = this.player;
        i_2.c(basePlayer);
        basePlayer.a0(0L);

        u2_2 player2 = this.player;
        i_2.c(player2);
        player2.v(true);

        u2_2 player3 = this.player;
        i_2.c(player3);
        player3.H(1);
    }

    /**
     * When arguments are present, the project is required and the effect id falls back to 0. The
     * view model must already be set, since initColorPreviews is called on it.
     */
    private final void readArguments() {
        Bundle arguments = t();
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable(ARG_CURRENT_ASS);
            i_2.c(parcelable);
            setCurrentAss((Project) parcelable);
            effectId = arguments.getInt(ARG_CURRENT_EFFECT_ID, 0);
        }

        SubtitlePreviewViewModel viewModel = getViewModel();
        Context context = u1();
        i_2.e(context, "requireContext()");
        viewModel.initColorPreviews(context);
    }

    private final void renderEffectList(Resource<Effect> result) {
        if (result == null) {
            return;
        }

        // Status 0 shows loading, 1 delivers data and 2 carries an error; any other value changes
        // nothing.
        int c = result.getStatus();
        if (c == 0) {
            getBinding().setLoading(true);
        } else if (c == 1) {
            getBinding().setLoading(false);
            if (result.getData() == null) {
                return;
            }

            // An empty color list gets a single-column list, and otherwise a two-column grid.
            getBinding().list.setLayoutManager(result.getData().getColors().isEmpty() 
                    ? new LinearLayoutManager(u1()) 
                    : new GridLayoutManager(u1(), 2));
            BindingAdapter bindingAdapter = this.adapter;
            if (bindingAdapter == null) {
                i_2.s("adapter");
                bindingAdapter = null;
            }
            bindingAdapter.setItems(j_2.L(result.getData().getColors()));
            // A newly loaded list immediately triggers a render from its items.
            updateEffect(true);
        } else if (c == 2) {
            getBinding().setLoading(false);
            Throwable error = result.getError();
            i_2.c(error);
            handleError(error);
        }
    }

    private final void handlePreviewState(Resource<RenderResult> result) {
        if (result == null) {
            return;
        }

        int c = result.getStatus();
        if (c == 0) {
            getBinding().setPlaying(true);
            b2(false);
        } else if (c == 1) {
            Object data = result.getData();
            i_2.c(data);
            // Only state 3 ends playing mode and plays the output path; other states leave the
            // view unchanged.
            if (((RenderResult) data).getState() == 3) {
                getBinding().setPlaying(false);
                b2(true);
                playVideo(String.valueOf(result.getData().getOutputPath()));
            } else {
                result.getData().getOutputPath();
            }
        } else if (c == 2) {
            getBinding().setPlaying(false);
            Throwable error = result.getError();
            i_2.c(error);
            handleError(error);
        }
    }

    /**
     * The render result comes back through the getRenderVideo observer into handlePreviewState.
     */
    private final void updateEffect(boolean updateColor) {
        SubtitlePreviewViewModel viewModel = getViewModel();
        Context context = u1();
        i_2.e(context, "requireContext()");
        BindingAdapter bindingAdapter = this.adapter;
        if (bindingAdapter == null) {
            i_2.s("adapter");
            bindingAdapter = null;
        }
        viewModel.renderVideo(context, bindingAdapter.getItems());

        u2_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.k0();
        }
    }

    /**
     * These static accessors let the anonymous callbacks reach private members of this fragment.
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
     * Shows the wait message as a side effect when busy, and returns true only when the binding is
     * not enabled.
     */
    private final boolean isNotLoading() {
        if (getBinding().isEnabled()) {
            showStringRes(R.string.please_wait);
        }
        return !getBinding().isEnabled();
    }

    /**
     * Set in initViews before any other use.
     */
    public final SubtitlePreviewViewModel getViewModel() {
        SubtitlePreviewViewModel subtitlePreviewViewModel = this.viewModel;
        if (subtitlePreviewViewModel != null) {
            return subtitlePreviewViewModel;
        }
        i_2.s("mViewModel");
        return null;
    }

    @Override 
    public void B0() {
        u2_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.j0();
        }
        super.B0();
    }

    public final AppNavigator getNavigator() {
        AppNavigator appNavigator = this.navigator;
        if (appNavigator != null) {
            return appNavigator;
        }
        i_2.s("navigator");
        return null;
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        i_2.s("viewModelFactory");
        return null;
    }

    public final void setCurrentAss(Project project) {
        i_2.f(project, "<set-?>");
        this.currentAss = project;
    }

    public final void setViewModel(SubtitlePreviewViewModel subtitlePreviewViewModel) {
        i_2.f(subtitlePreviewViewModel, "<set-?>");
        this.viewModel = subtitlePreviewViewModel;
    }

    @Override 
    protected int getLayoutId() {
        return R.layout.fragment_preview_effect;
    }

    @Override 
    protected void initViews() {
        // Order matters. The view model is set before readArguments uses it, observers are
        // attached before fetchEffect so its result is seen, and the adapter exists before
        // renderEffectList touches it.
        ViewModel provided = new ViewModelProvider(this, getViewModelFactory()).get(SubtitlePreviewViewModel.class);
        i_2.e(provided, "ViewModelProvider(this, \u2026ectViewModel::class.java]");
        
        setViewModel((SubtitlePreviewViewModel) provided);
        readArguments();
        
        EffectPreviewFragment fragment = this;
        getViewModel().getFetchEffect().e(this, result -> onEffectListChanged(fragment, result));
        getViewModel().getRenderVideo().e(this, result -> onAssChanged(fragment, result));

        setupAdapters();
        b2(false);
        getViewModel().fetchEffect(effectId);
    }

    /**
     * Injection runs before super, so navigator and viewModelFactory are set before anything reads
     * them.
     */
    @Override 
    public void r0(Context context) {
        i_2.f(context, "context");
        AndroidSupportInjection.inject(this);
        super.r0(context);
    }

    /**
     * Set from the arguments in readArguments.
     */
    public final Project getCurrentAss() {
        Project project = this.currentAss;
        if (project != null) {
            return project;
        }
        i_2.s("currentAss");
        return null;
    }

    public final int getEffectId() {
        return this.effectId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        public final int[] getColors() {
            return EffectPreviewFragment.getMaterialColors();
        }

        /**
         * The project and effect id are stored under the same keys that readArguments reads.
         */
        public final EffectPreviewFragment newInstance(Project currentAss, int effectId) {
            i_2.f(currentAss, "currentAss");
            EffectPreviewFragment effectPreviewFragment = new EffectPreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(EffectPreviewFragment.ARG_CURRENT_ASS, currentAss);
            bundle.putInt(EffectPreviewFragment.ARG_CURRENT_EFFECT_ID, effectId);
            effectPreviewFragment.C1(bundle);
            return effectPreviewFragment;
        }
    }
}
