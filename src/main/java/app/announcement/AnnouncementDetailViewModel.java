/*
 * Loads one announcement through the repository and publishes its progress as Resource values on a
 * single EventLiveData that the detail fragment observes. Each fetch adds its subscription to the
 * base class's disposables. Every outcome, including exceptions thrown while building the chain,
 * ends in a success or error value.
 */
package app.announcement;

import app.base.BaseViewModel;
import app.model.Announcement;
import app.repository2.AppRepository;

import ads.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import resource.EventLiveData;
import resource.Resource;

public final class AnnouncementDetailViewModel extends BaseViewModel {
    private final EventLiveData<Announcement> mFetchAnnouncementDetailEvent;
    private AppRepository repository;
    private SchedulerProvider schedulersFacade;

    public AnnouncementDetailViewModel(AppRepository repository, SchedulerProvider schedulersFacade) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
        this.mFetchAnnouncementDetailEvent = new EventLiveData<>();
    }

    /**
     * The work runs on the io scheduler and results arrive on the main scheduler. The loading
     * value is set at subscription time, on the calling thread. The id goes straight to
     * getProjectById.
     */
    public final void fetchAnnouncement(int itemScheduleId) {
        try {
            AnnouncementDetailViewModel viewModel = this;
            this.getDisposables()
                .add(this.repository.getProjectById(itemScheduleId)
                    .subscribeOn(this.schedulersFacade.getIoScheduler())
                    .observeOn(this.schedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> viewModel.mFetchAnnouncementDetailEvent.setValue(Resource.FACTORY.loading()))
                    .subscribe(announcement -> viewModel.mFetchAnnouncementDetailEvent.setValue(Resource.FACTORY.success(announcement)),
                        throwable -> viewModel.mFetchAnnouncementDetailEvent.setValue(Resource.FACTORY.error(throwable))
                    ));
        } catch (Exception exception) {
            // Exceptions thrown while the chain is assembled are published as an error state, the
            // same way stream errors are.
            EventLiveData<Announcement> event = this.mFetchAnnouncementDetailEvent;
            Resource.ResourceFactory factory = Resource.FACTORY;
            event.setValue(factory.error(exception));
        }
    }

    public final EventLiveData<Announcement> getFetchEvent() {
        return this.mFetchAnnouncementDetailEvent;
    }
}
