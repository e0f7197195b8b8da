/*
 * View model that sends a report of a type and text to the repository and publishes progress
 * through an event LiveData. submitReport runs the request on the IO scheduler and delivers
 * results on the main scheduler. It emits loading on subscribe, then complete or error. The
 * subscription joins the base class disposables so it can be disposed with the model.
 */
package report;

import app.repository2.AppRepository;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import resource.EventLiveData;
import resource.Resource;

import ads.SchedulerProvider;

import app.request.RequestReport;

public final class ReportViewModel extends BaseViewModel {
    private final AppRepository mRepository;
    private final SchedulerProvider mSchedulersFacade;
    private EventLiveData<Void> mReportEvent;

    public ReportViewModel(SchedulerProvider mSchedulersFacade, AppRepository mRepository) {
        super();
        Intrinsics.checkNotNullParameter(mSchedulersFacade, "mSchedulersFacade");
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        this.mReportEvent = new EventLiveData<>();
        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = mRepository;
    }

    public final EventLiveData<Void> getReportEvent() {
        return this.mReportEvent;
    }

    public final void submitReport(final String type, final String information) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(information, "information");
        try {
            // Loading is set on the thread that calls submitReport, so that thread must be the
            // main thread, as setValue requires.
            this.getDisposables().add(this.mRepository.reportRemote(new RequestReport(type, information)).subscribeOn(this.mSchedulersFacade.getIoScheduler()).observeOn(this.mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> this.mReportEvent.setValue(Resource.FACTORY.loading()))
                    .subscribe(() -> this.mReportEvent.setValue(Resource.FACTORY.complete()), throwable -> {
                        Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                        this.mReportEvent.setValue(Resource.FACTORY.error(throwable));
                    }));
        }
        catch (final Exception ex) {
            // Catches exceptions thrown while building or subscribing to the chain and reports
            // them as an error state.
            this.mReportEvent.setValue(Resource.FACTORY.error(ex));
        }
    }
}
