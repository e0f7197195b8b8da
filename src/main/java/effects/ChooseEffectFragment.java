/*
 * Shows a paged, searchable list of effects for one project, with tabs that switch between two
 * effect types, and lets the user apply or buy an effect. initViews gets the EffectViewModel,
 * reads the project from the arguments, builds the views and observes four LiveData streams: first
 * page, further pages, coin balance and buy result. Each stream goes to a handler that branches on
 * Resource status. Item taps pass through login, coin and confirm checks before an effect is
 * applied or bought. Paging state lives in the adapter and the scroll listener, and
 * reloadWithScroll resets both before asking the view model for the list again.
 */
package effects;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.TextFormatter;

import app.base.BaseFragment;
import app.base.LoadMoreAdapter;
import app.base.Navigator;
import app.billing.GetMoreCoinDialog;
import app.binding.CoinListBinding;
import app.dialogs.CongratulationDialog;
import app.model.Effect;
import app.model.Project;

import kotlin.Unit;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import resource.Resource;

import kotlin.collections.CollectionsKt;

import decoration.SpaceItemDecoration;

import events.EventLogger;

import ui.ColorEffectPresenter;
import ui.ItemClickAction;

import render.RenderNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import scroll.EndlessScrollListener;

import java.util.List;

public final class ChooseEffectFragment extends BaseFragment<CoinListBinding> {
    /**
     * Created in setupViews and null before that; the getters in this class throw if it is read
     * earlier.
     */
    private EffectListAdapter adapter;
    /**
     * Project passed in through the newInstance arguments, set by restoreArgs and handed to the
     * navigator when an effect is applied.
     */
    public Project currentAss;
    /**
     * Set by the event 2 subscription in setupViews; once true it stays true, so each later
     * onResume fetches the coin balance again.
     */
    private boolean isPendingReloadFromLogin;
    /**
     * Built in setupViews but attached to the RecyclerView only by refreshScrollListener, after a
     * first page has loaded.
     */
    private EndlessScrollListener mOnScrollListener;
    /**
     * Filled by FragmentInjector.injectNavigator; getNavigator throws if it is read before
     * injection.
     */
    public RenderNavigator navigator;
    /**
     * Obtained in initViews from ViewModelProvider scoped to this fragment, so the same instance
     * survives configuration changes.
     */
    public EffectViewModel viewModel;
    public static final Companion Companion = new Companion(null);
    /**
     * Bundle key shared by newInstance and restoreArgs; the project arrives only if both use the
     * same key.
     */
    private static final String ARG_CURRENT_ASS = "current_ass";

    public final void setCurrentAss(Project project) {
        Intrinsics.checkNotNullParameter(project, "<set-?>");
        this.currentAss = project;
    }

    public final void setViewModel(EffectViewModel effectViewModel) {
        Intrinsics.checkNotNullParameter(effectViewModel, "<set-?>");
        this.viewModel = effectViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isPendingReloadFromLogin) {
            getViewModel().fetchCoin();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.ridast.ridsub.R.layout.fragment_choose_effect;
    }

    @Override
    protected void initViews() {
        // This must run before setupViews, which calls getViewModel and would throw if the field
        // were still unset.
        ViewModel mViewModel = new ViewModelProvider(this, getViewModelFactory()).get(EffectViewModel.class);
        Intrinsics.checkNotNullExpressionValue(mViewModel, "ViewModelProvider(this, …ectViewModel::class.java]");
        setViewModel((EffectViewModel) mViewModel);
        restoreArgs();
        setupViews();
        // Each stream feeds one handler, and the fragment is the lifecycle owner, so updates stop
        // when the fragment is no longer active.
        getViewModel().getEffectsLiveData().observe(this, resource -> onEffectsChanged(this, resource));
        getViewModel().getMoreEffectsLiveData().observe(this, resource -> onMoreEffectsChanged(this, resource));
        getViewModel().getCoinLiveData().observe(this, resource -> onCoinChanged(this, resource));
        getViewModel().getBuyLiveData().observe(this, resource -> onBuyResultChanged(this, resource));
        // Starts the first list load once the views and observers exist; its states come back
        // through handleListState.
        EffectViewModel.loadEffects$default(getViewModel(), "", false, 2, null);
    }

    private static final void onEffectsChanged(ChooseEffectFragment this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleListState(resource);
    }

    private static final void onMoreEffectsChanged(ChooseEffectFragment this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showListDelayed(resource);
    }

    private static final void onCoinChanged(ChooseEffectFragment this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleCoinState(resource);
    }

    private static final void onBuyResultChanged(ChooseEffectFragment this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleBuyResult(resource);
    }

    /**
     * Static accessor that InfiniteScrollListener uses to reach the private adapter; it returns
     * null if called before setupViews.
     */
    public static final EffectListAdapter getAdapter(ChooseEffectFragment fragment) {
        return fragment.adapter;
    }

    public final Project getCurrentAss() {
        Project project = this.currentAss;
        if (project != null) {
            return project;
        }
        // Throws UninitializedPropertyAccessException when no project was restored, for example
        // when the fragment was created without arguments; the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("currentAss");
        return null;
    }

    public final EffectViewModel getViewModel() {
        EffectViewModel effectViewModel = this.viewModel;
        if (effectViewModel != null) {
            return effectViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    public final RenderNavigator getNavigator() {
        RenderNavigator appNavigator = this.navigator;
        if (appNavigator != null) {
            return appNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the project in the arguments Bundle, which Android keeps when it recreates the
         * fragment, so restoreArgs can read the project back.
         */
        public final ChooseEffectFragment newInstance(Project currentAss) {
            Intrinsics.checkNotNullParameter(currentAss, "currentAss");
            ChooseEffectFragment fragment = new ChooseEffectFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ChooseEffectFragment.ARG_CURRENT_ASS, currentAss);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private final void restoreArgs() {
        Bundle arguments = getArguments();
        // With no arguments the project stays unset; if arguments exist but hold nothing under
        // ARG_CURRENT_ASS, checkNotNull throws at once.
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable(ARG_CURRENT_ASS);
            Intrinsics.checkNotNull(parcelable);
            setCurrentAss((Project) parcelable);
        }
    }

    private final void setupViews() {
        // The same layout manager is given to the RecyclerView and to InfiniteScrollListener, so
        // the scroll listener works on the layout the list actually uses.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A page size of 20 goes to LoadMoreAdapter, together with the callback that handles
        // load-more requests and item taps.
        this.adapter = new EffectListAdapter(20, new LoadMoreAdapter.LoadMoreCallback<Effect>() {
            @Override
            public void onLoadMore() {
                EffectViewModel viewModel = ChooseEffectFragment.this.getViewModel();
                TextFormatter textFormatter = TextFormatter.INSTANCE;
                TextInputEditText edtSearch = ((CoinListBinding) ChooseEffectFragment.this.getBinding()).searchInput;
                Intrinsics.checkNotNullExpressionValue(edtSearch, "binding.edtSearch");
                // The next page is requested with the current search text, so it continues the
                // filtered list and does not mix in other results.
                viewModel.loadMoreEffects(TextFormatter.getInputText$default(textFormatter, edtSearch, false, 2, null));
            }

            @Override
            public void onItemClick(Effect item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                // Items with a fee of 0 or less skip every check and go straight to buy. For a
                // paid item, a logged-out user gets a login prompt, and a non-empty timePurchased
                // also goes straight to buy. A known balance below the fee, for example coin 30
                // and fee 50, shows not_enough_coin and the coin dialog. Every other case,
                // including coin -1, or coin 50 with fee 50, asks for confirmation through
                // BuyConfirmListener.
                if (item.getFee() > 0) {
                    if (!ChooseEffectFragment.this.getViewModel().isLoggedIn()) {
                        Navigator.showConfirmDialog$default(ChooseEffectFragment.this.getNavigator(), ChooseEffectFragment.this.getString(com.ridast.ridsub.R.string.login_to_buy_effect), new LoginDialogListener(ChooseEffectFragment.this), false, 4, null);
                        return;
                    }
                    if (item.getTimePurchased().length() > 0) {
                        ChooseEffectFragment.this.buy(ChooseEffectFragment.this.getCurrentAss(), item.getId());
                        return;
                    }
                    if (ChooseEffectFragment.this.getViewModel().getCoin() != -1 && ChooseEffectFragment.this.getViewModel().getCoin() < item.getFee()) {
                        ChooseEffectFragment.this.showStringRes(com.ridast.ridsub.R.string.not_enough_coin);
                        GetMoreCoinDialog instance = GetMoreCoinDialog.FACTORY.newInstance();
                        instance.setCallback(new CoinPickListener(ChooseEffectFragment.this));
                        ChooseEffectFragment.this.getNavigator().showDialog(instance, GetMoreCoinDialog.class.getName());
                        return;
                    }
                    Navigator.showConfirmDialog$default(ChooseEffectFragment.this.getNavigator(), ChooseEffectFragment.this.getString(com.ridast.ridsub.R.string.confirm_buy_effect, item.getFee()), new BuyConfirmListener(ChooseEffectFragment.this, item), false, 4, null);
                    return;
                }
                ChooseEffectFragment.this.buy(ChooseEffectFragment.this.getCurrentAss(), item.getId());
            }
        });
        ((CoinListBinding) getBinding()).recyclerView.setLayoutManager(layoutManager);
        ((CoinListBinding) getBinding()).recyclerView.addItemDecoration(new SpaceItemDecoration(dpToPx(5.0f)));
        RecyclerView recyclerView = ((CoinListBinding) getBinding()).recyclerView;
        EffectListAdapter effectListAdapter = this.adapter;
        if (effectListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            effectListAdapter = null;
        }
        recyclerView.setAdapter(effectListAdapter);
        this.mOnScrollListener = new InfiniteScrollListener(layoutManager, this);
        ((CoinListBinding) getBinding()).refreshLayout.setColorSchemeResources(com.ridast.ridsub.R.color.mainOrange);
        ((CoinListBinding) getBinding()).refreshLayout.setOnRefreshListener(() -> onSwipeRefresh(this));
        ((CoinListBinding) getBinding()).refreshLayout.setRefreshing(false);
        ((CoinListBinding) getBinding()).searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                EffectViewModel viewModel = ChooseEffectFragment.this.getViewModel();
                TextFormatter textFormatter = TextFormatter.INSTANCE;
                TextInputEditText edtSearch = ((CoinListBinding) ChooseEffectFragment.this.getBinding()).searchInput;
                Intrinsics.checkNotNullExpressionValue(edtSearch, "binding.edtSearch");
                viewModel.searchEffects(TextFormatter.getInputText$default(textFormatter, edtSearch, false, 2, null));
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        ((CoinListBinding) getBinding()).tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                EffectViewModel effectViewModel;
                String str;
                // Tab 0 sets type SYL and any other tab sets LINE. The list then jumps to the top
                // and reloads with shouldClear true, unlike a swipe refresh, which passes false.
                if (tab.getPosition() == 0) {
                    effectViewModel = ChooseEffectFragment.this.getViewModel();
                    str = "SYL";
                } else {
                    effectViewModel = ChooseEffectFragment.this.getViewModel();
                    str = "LINE";
                }
                effectViewModel.setEffectType(str);
                ((CoinListBinding) ChooseEffectFragment.this.getBinding()).recyclerView.scrollToPosition(0);
                ChooseEffectFragment.reloadWithScroll$default(ChooseEffectFragment.this, true, false, 2, null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
            }
        });
        // Coins are fetched only for a logged-in user; otherwise setTabPosition gets -1, the same
        // setter that handleCoinState later fills with the balance.
        if (getViewModel().isLoggedIn()) {
            getViewModel().fetchCoin();
        } else {
            getBinding().setTabPosition(-1);
        }
        getBinding().setClickHandler(new ColorEffectPresenter() {
            @Override
            public void onBackClick() {
                ChooseEffectFragment.this.requireActivity().onBackPressed();
            }
        });
        getBinding().setItemHandler(new ItemClickAction() {
            @Override
            public void onClick() {
                // A logged-out user is sent to login; a logged-in user gets the coin dialog, whose
                // CoinPurchaseListener writes the new balance back.
                if (!ChooseEffectFragment.this.getViewModel().isLoggedIn()) {
                    RenderNavigator navigator = ChooseEffectFragment.this.getNavigator();
                    Context context = ChooseEffectFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    navigator.openLogin(context);
                    return;
                }
                GetMoreCoinDialog instance = GetMoreCoinDialog.FACTORY.newInstance();
                instance.setCallback(new CoinPurchaseListener(ChooseEffectFragment.this));
                ChooseEffectFragment.this.getNavigator().showDialog(instance, GetMoreCoinDialog.class.getName());
            }
        });
        EventLogger eventLogger = EventLogger.INSTANCE;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // Event 2 marks that the coin balance must be reloaded once the fragment comes back
        eventLogger.subscribe(2, lifecycleOwner, new kotlin.jvm.functions.Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object obj) {
                onEvent(obj);
                return Unit.INSTANCE;
            }

            public final void onEvent(Object it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Only raises the flag; the coin fetch itself waits for the next onResume.
                ChooseEffectFragment.this.isPendingReloadFromLogin = true;
            }
        });
    }

    /**
     * A swipe refresh reloads without clearing the current items, and the spinner stays on until
     * handleListState receives status 1.
     */
    private static final void onSwipeRefresh(ChooseEffectFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        reloadWithScroll$default(this$0, false, false, 2, null);
    }

    // Bit 2 of the mask selects the default value of scrollToBottom
    static void reloadWithScroll$default(ChooseEffectFragment chooseEffectFragment, boolean z, boolean z2, int i, Object obj) {
        // Both callers pass mask 2 with false, so scrollToBottom always reaches reloadWithScroll
        // as true.
        if ((i & 2) != 0) {
            z2 = true;
        }
        chooseEffectFragment.reloadWithScroll(z, z2);
    }

    private final void reloadWithScroll(boolean shouldClear, boolean scrollToBottom) {
        EndlessScrollListener endlessScrollListener = this.mOnScrollListener;
        EffectListAdapter effectListAdapter = null;
        if (endlessScrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnScrollListener");
            endlessScrollListener = null;
        }
        // Both paging trackers are reset first so that paging state from the previous list does
        // not carry over; the list is then reloaded with the current search text.
        endlessScrollListener.reset();
        EffectListAdapter effectListAdapter2 = this.adapter;
        if (effectListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            effectListAdapter = effectListAdapter2;
        }
        effectListAdapter.resetLoadMoreState();
        EffectViewModel viewModel = getViewModel();
        TextFormatter textFormatter = TextFormatter.INSTANCE;
        TextInputEditText edtSearch = ((CoinListBinding) getBinding()).searchInput;
        Intrinsics.checkNotNullExpressionValue(edtSearch, "binding.edtSearch");
        viewModel.loadEffects(TextFormatter.getInputText$default(textFormatter, edtSearch, false, 2, null), shouldClear);
    }

    private final void refreshScrollListener() {
        EndlessScrollListener endlessScrollListener = this.mOnScrollListener;
        if (endlessScrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnScrollListener");
            endlessScrollListener = null;
        }
        // The listener is removed before it is added because RecyclerView keeps every listener
        // added to it, so this keeps one registration. The first call attaches it, and later calls
        // only reset it.
        endlessScrollListener.reset();
        ((CoinListBinding) getBinding()).recyclerView.removeOnScrollListener(this.mOnScrollListener);
        ((CoinListBinding) getBinding()).recyclerView.addOnScrollListener(this.mOnScrollListener);
    }

    /**
     * Used for free effects and for items with a timePurchased; confirmed paid purchases go
     * through the view model's buyEffect instead.
     */
    private final void buy(Project ass, int effectId) {
        getNavigator().applyEffect(ass, effectId);
    }

    private final void showListDelayed(final Resource<List<Effect>> resource) {
        if (resource == null) {
            return;
        }
        ((CoinListBinding) getBinding()).recyclerView.post(() -> applyMoreEffects(resource, this));
    }

    private static final void applyMoreEffects(Resource resource, ChooseEffectFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Status 0 puts the adapter into its load-more loading state, 1 appends the page, 2
        // reports the error and marks load-more as failed, and any other status is ignored.
        int status = resource.getStatus();
        EffectListAdapter effectListAdapter = null;
        if (status == 0) {
            EffectListAdapter effectListAdapter2 = this$0.adapter;
            if (effectListAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            } else {
                effectListAdapter = effectListAdapter2;
            }
            effectListAdapter.setLoadMoreLoading();
        } else if (status == 1) {
            // A status 1 with null data leaves the adapter unchanged.
            if (resource.getData() != null) {
                EffectListAdapter effectListAdapter3 = this$0.adapter;
                if (effectListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                } else {
                    effectListAdapter = effectListAdapter3;
                }
                effectListAdapter.addPage((List) resource.getData());
            }
        } else if (status != 2) {
        } else {
            Throwable error = resource.getError();
            // checkNotNull throws if status 2 arrives without an error.
            Intrinsics.checkNotNull(error);
            this$0.handleError(error, this$0.getNavigator());
            EffectListAdapter effectListAdapter4 = this$0.adapter;
            if (effectListAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            } else {
                effectListAdapter = effectListAdapter4;
            }
            effectListAdapter.setLoadMoreFailed();
        }
    }

    private final void handleBuyResult(Resource<Void> resource) {
        if (resource == null) {
            return;
        }
        // Status 0 shows the loading overlay, 2 hides it and reports the error, and 3 hides it and
        // shows the congratulation dialog; status 1 and any other value do nothing.
        int status = resource.getStatus();
        if (status == 0) {
            getNavigator().showLoading();
        } else if (status == 2) {
            getNavigator().hideLoading();
            Throwable error = resource.getError();
            Intrinsics.checkNotNull(error);
            handleError(error, getNavigator());
        } else if (status != 3) {
        } else {
            getNavigator().hideLoading();
            CongratulationDialog.Companion companion = CongratulationDialog.FACTORY;
            String message = getString(com.ridast.ridsub.R.string.congratulation_buy_effect);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.congratulation_buy_effect)");
            CongratulationDialog instance = companion.newInstance(message);
            instance.setCallback(new CongratulationDialog.Callback() {
                @Override
                public void onConfirm() {
                    // Once the dialog is confirmed, the list reloads without clearing and the
                    // balance is fetched again, so both are requested after the purchase.
                    ChooseEffectFragment.this.reloadWithScroll(false, false);
                    ChooseEffectFragment.this.getViewModel().fetchCoin();
                }
            });
            getNavigator().showDialog(instance, CongratulationDialog.class.getName());
        }
    }

    private final void handleListState(Resource<List<Effect>> resource) {
        if (resource == null) {
            return;
        }
        int status = resource.getStatus();
        if (status == 0) {
            // Status 0 expands the binding only when no swipe refresh is running, and leaves it as
            // it is while the spinner shows.
            if (((CoinListBinding) getBinding()).refreshLayout.isRefreshing()) {
                return;
            }
            getBinding().setExpanded(true);
        } else if (status == 1) {
            getBinding().setExpanded(false);
            ((CoinListBinding) getBinding()).refreshLayout.setRefreshing(false);
            if (resource.getData() == null) {
                return;
            }
            EffectListAdapter effectListAdapter = this.adapter;
            if (effectListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                effectListAdapter = null;
            }
            // The adapter receives a mutable copy of the data, replacing its items, and the scroll
            // listener is then attached or reset for the new list.
            effectListAdapter.setItems(CollectionsKt.toMutableList(resource.getData()));
            refreshScrollListener();
        } else if (status != 2) {
        } else {
            getBinding().setExpanded(false);
            Throwable error = resource.getError();
            Intrinsics.checkNotNull(error);
            handleError(error, getNavigator());
        }
    }

    private final void handleCoinState(Resource<Integer> resource) {
        if (resource == null) {
            return;
        }
        int status = resource.getStatus();
        // Status 0 turns the loading flag on, 1 stores the balance, and 2 only turns the flag off.
        if (status == 0) {
            getBinding().setLoading(true);
        } else if (status == 1) {
            getBinding().setLoading(false);
            EffectViewModel viewModel = getViewModel();
            Integer coins = resource.getData();
            // A status 1 without data throws here.
            Intrinsics.checkNotNull(coins);
            viewModel.setCoin(coins.intValue());
            // The balance just stored in the view model is also the value that setTabPosition
            // receives.
            getBinding().setTabPosition(getViewModel().getCoin());
        } else if (status != 2) {
        } else {
            getBinding().setLoading(false);
        }
    }
}
