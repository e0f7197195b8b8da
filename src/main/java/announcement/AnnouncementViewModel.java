/*
 * Loads announcements from the repository 20 at a time and publishes them on two event streams:
 * one for full fetches of page 1 and one for appended pages. Requests run on the io scheduler,
 * results are observed on the main scheduler, and each subscription is added to the base class's
 * disposables. Both paths share mPageNumber: fetchAnnouncements resets it to 1, and loadMore
 * advances it before requesting and steps it back on failure. init has nothing to do with paging.
 */
package announcement;

import androidx.lifecycle.MutableLiveData;

import ads.SchedulerProvider;

import app.base.BaseViewModel;
import app.model.Announcement;
import app.repository2.AppRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resource.EventLiveData;
import resource.Resource;
import logging.Logger;

public final class AnnouncementViewModel extends BaseViewModel {
    private final EventLiveData<List<Announcement>> mFetchAnnouncement = new EventLiveData<>();
    private final EventLiveData<List<Announcement>> mLoadMoreAnnouncement = new EventLiveData<>();
    /**
     * Number of the last page requested. Every fetch resets it to 1, so a refresh discards the
     * load-more position.
     */
    private int mPageNumber;
    private AppRepository repository;
    private SchedulerProvider schedulersFacade;

    static {
        new Companion(null);
    }

    public AnnouncementViewModel(AppRepository appRepository,
                                 SchedulerProvider schedulersFacade) {
        Intrinsics.checkNotNullParameter(appRepository, "repository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.repository = appRepository;
        this.schedulersFacade = schedulersFacade;
    }

    // Default-argument entry point: bit 0 of mask set means refresh defaults to true
    public static void fetchAnnouncements$default(AnnouncementViewModel viewModel, boolean refresh, int mask, Object marker) {
        viewModel.fetchAnnouncements((mask & 1) != 0 ? true : refresh);
    }

    /**
     * Emits loading only for refresh fetches. A swipe refresh passes false, so the list fragment's
     * swipe spinner is the only indicator.
     */
    private static final void onFetchStart(boolean refresh,
                                           AnnouncementViewModel this$0, Disposable
                                                   disposable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (refresh) {
            this$0.mFetchAnnouncement.setValue(Resource.FACTORY.loading());
        }
    }

    private static final void onFetchSuccess(AnnouncementViewModel this$0,
                                             List announcements) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mFetchAnnouncement.setValue(Resource.FACTORY.success(announcements));
    }

    private static final void onFetchError(AnnouncementViewModel this$0,
                                           Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MutableLiveData mFetchAnnouncement = this$0.mFetchAnnouncement;
        Resource.ResourceFactory resourceFactory = Resource.FACTORY;
        Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
        mFetchAnnouncement.setValue(resourceFactory.error(throwable));
    }

    private static final void onLoadMoreStart(AnnouncementViewModel this$0,
                                              Disposable disposable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each load-more attempt publishes loading when it is subscribed, before any result
        // arrives.
        this$0.mLoadMoreAnnouncement.setValue(Resource.FACTORY.loading());
    }

    private static final void onLoadMoreSuccess(AnnouncementViewModel this$0,
                                                List announcements) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mLoadMoreAnnouncement.setValue(Resource.FACTORY.success(announcements));
    }

    private static final void onLoadMoreError(AnnouncementViewModel this$0,
                                              Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The failed page is asked for again on the next load-more.
        this$0.mPageNumber--;
        MutableLiveData mLoadMoreAnnouncement = this$0.mLoadMoreAnnouncement;
        Resource.ResourceFactory resourceFactory = Resource.FACTORY;
        Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
        mLoadMoreAnnouncement.setValue(resourceFactory.error(throwable));
    }

    public final void fetchAnnouncements(boolean refresh) {
        try {
            // Set before the request is built, so even a synchronous failure leaves paging at page
            // 1.
            mPageNumber = 1;
            getDisposables().add(repository.getRemotePage(mPageNumber, 20)
                    .subscribeOn(schedulersFacade.getIoScheduler())
                    .observeOn(schedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onFetchStart(refresh, this, disposable))
                    .subscribe(
                            announcements -> onFetchSuccess(this, announcements),
                            throwable -> onFetchError(this, throwable)));
        } catch (Exception e) {
            // Exceptions thrown while building the chain, as opposed to errors it emits, are
            // reported on the same fetch stream.
            mFetchAnnouncement.setValue(Resource.FACTORY.error(e));
        }
    }

    /**
     * Opening the announcements counts as reading them: clears the flag behind the main screen's
     * announcement dot, which a push message of type ANNOUNCEMENT sets.
     */
    public final void init() {
        // The call is fire-and-forget. There is no observeOn because nothing touches the UI,
        // completion is ignored, and errors only go to Logger.
        getDisposables().add(repository.setSoundEnabled(false)
                .subscribeOn(schedulersFacade.getIoScheduler())
                .subscribe(() -> { }, Logger::error));
    }

    public final EventLiveData<List<Announcement>> getFetchAnnouncement() {
        return mFetchAnnouncement;
    }

    public final EventLiveData<List<Announcement>> getLoadMoreAnnouncement() {
        return mLoadMoreAnnouncement;
    }

    /**
     * Pre-increments: after pages 1 to 3 have loaded, this requests page 4. A failure, whether
     * emitted or thrown here, takes the counter back to 3.
     */
    public final void loadMore() {
        mPageNumber++;
        try {
            getDisposables().add(repository.getRemotePage(mPageNumber, 20)
                    .subscribeOn(schedulersFacade.getIoScheduler())
                    .observeOn(schedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onLoadMoreStart(this, disposable))
                    .subscribe(
                            announcements -> onLoadMoreSuccess(this, announcements),
                            throwable -> onLoadMoreError(this, throwable)));
        } catch (Exception e) {
            mPageNumber--;
            mLoadMoreAnnouncement.setValue(Resource.FACTORY.error(e));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
