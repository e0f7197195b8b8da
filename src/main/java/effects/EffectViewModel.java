package effects;

import ads.SchedulerProvider;

import app.base.BaseViewModel;
import app.model.Effect;
import app.repository2.AppRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import resource.EventLiveData;
import resource.Resource;

/**
 * Loads the effects of one type (tab "SYL" or "LINE") page by page for a search text, the coin
 * balance of the logged-in user, and buys an effect with coins. The first page goes to the effects
 * stream and later pages to the more-effects stream, so the observer can replace or append.
 */
public final class EffectViewModel extends BaseViewModel {
    private final EventLiveData<List<Effect>> mEffects = new EventLiveData<>();
    private final EventLiveData<List<Effect>> mMoreEffects = new EventLiveData<>();
    private final EventLiveData<Integer> mCoin = new EventLiveData<>();
    private final EventLiveData<Void> mBuy = new EventLiveData<>();
    private final AppRepository repository;
    private final SchedulerProvider schedulersFacade;
    /**
     * Type sent with every page request; the fragment's first tab is "SYL".
     */
    private String effectType = "SYL";
    /**
     * Last requested page. loadEffects sets it to 1 and loadMoreEffects raises it before each request.
     */
    private int mPageNumber;
    /**
     * -1 until the balance is known.
     */
    private int coin = -1;

    public EffectViewModel(SchedulerProvider schedulersFacade, AppRepository repository) {
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.schedulersFacade = schedulersFacade;
        this.repository = repository;
    }

    // Default-argument entry point: bit 1 of mask set means showLoading defaults to true
    public static void loadEffects$default(EffectViewModel viewModel, String keyword, boolean showLoading, int mask, Object marker) {
        viewModel.loadEffects(keyword, (mask & 2) != 0 ? true : showLoading);
    }

    public final EventLiveData<List<Effect>> getEffectsLiveData() {
        return mEffects;
    }

    public final EventLiveData<List<Effect>> getMoreEffectsLiveData() {
        return mMoreEffects;
    }

    public final EventLiveData<Integer> getCoinLiveData() {
        return mCoin;
    }

    public final EventLiveData<Void> getBuyLiveData() {
        return mBuy;
    }

    public final int getCoin() {
        return coin;
    }

    public final void setCoin(int coin) {
        this.coin = coin;
    }

    public final void setEffectType(String effectType) {
        Intrinsics.checkNotNullParameter(effectType, "effectType");
        this.effectType = effectType;
    }

    /**
     * Logged in means a session cookie is stored; read on the calling thread.
     */
    public final boolean isLoggedIn() {
        return repository.isLoggedIn().blockingGet();
    }

    /**
     * Requests page 1 of the current type for the keyword. Loading is published only when
     * showLoading is true; swipe refresh passes false and relies on its own indicator.
     */
    public final void loadEffects(String keyword, boolean showLoading) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        try {
            mPageNumber = 1;
            getDisposables().add(repository.searchRemote(effectType, keyword, mPageNumber, 20)
                    .subscribeOn(schedulersFacade.getIoScheduler())
                    .observeOn(schedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onLoadStart(showLoading, this, disposable))
                    .subscribe(
                            effects -> mEffects.setValue(Resource.FACTORY.success(effects)),
                            throwable -> mEffects.setValue(Resource.FACTORY.error(throwable))));
        } catch (Exception e) {
            mEffects.setValue(Resource.FACTORY.error(e));
        }
    }

    private static void onLoadStart(boolean showLoading, EffectViewModel this$0, Disposable disposable) {
        if (showLoading) {
            this$0.mEffects.setValue(Resource.FACTORY.loading());
        }
    }

    /**
     * A new search text starts again from page 1.
     */
    public final void searchEffects(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        loadEffects(keyword, true);
    }

    /**
     * Raised before the request, so the first call after loadEffects asks for page 2.
     */
    public final void loadMoreEffects(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        mPageNumber++;
        final int page = mPageNumber;
        try {
            getDisposables().add(repository.searchRemote(effectType, keyword, mPageNumber, 20)
                    .subscribeOn(schedulersFacade.getIoScheduler())
                    .observeOn(schedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mMoreEffects.setValue(Resource.FACTORY.loading()))
                    .subscribe(
                            effects -> mMoreEffects.setValue(Resource.FACTORY.success(effects)),
                            throwable -> {
                                if (mPageNumber == page) {
                                    mPageNumber--;
                                }
                                mMoreEffects.setValue(Resource.FACTORY.error(throwable));
                            }));
        } catch (Exception e) {
            mPageNumber--;
            mMoreEffects.setValue(Resource.FACTORY.error(e));
        }
    }

    public final void fetchCoin() {
        try {
            getDisposables().add(repository.getRemoteCount()
                    .subscribeOn(schedulersFacade.getIoScheduler())
                    .observeOn(schedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mCoin.setValue(Resource.FACTORY.loading()))
                    .subscribe(
                            coins -> mCoin.setValue(Resource.FACTORY.success(coins)),
                            throwable -> mCoin.setValue(Resource.FACTORY.error(throwable))));
        } catch (Exception e) {
            mCoin.setValue(Resource.FACTORY.error(e));
        }
    }

    /**
     * Buys the effect with coins (POST /api/purchased_effect). Success carries no data, so it is
     * published as done (status 3).
     */
    public final void buyEffect(int effectId) {
        try {
            getDisposables().add(repository.removeRemote(effectId)
                    .subscribeOn(schedulersFacade.getIoScheduler())
                    .observeOn(schedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mBuy.setValue(Resource.FACTORY.loading()))
                    .subscribe(
                            () -> mBuy.setValue(Resource.FACTORY.complete()),
                            throwable -> mBuy.setValue(Resource.FACTORY.error(throwable))));
        } catch (Exception e) {
            mBuy.setValue(Resource.FACTORY.error(e));
        }
    }
}
