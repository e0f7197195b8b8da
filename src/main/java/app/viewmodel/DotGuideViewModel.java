/*
 * Asks the repository on the IO scheduler whether it contains a type source, and publishes the
 * boolean through LiveData for the UI to observe. The subscription is registered with the base
 * class's disposable container. markDotGuideShown separately enables a repository notification
 * flag.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.repository2.AppRepository;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import ads.SchedulerProvider;

public final class DotGuideViewModel extends BaseViewModel {
    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;
    private final MutableLiveData<Boolean> checkDotGuideEvent = new MutableLiveData<>();

    public DotGuideViewModel(SchedulerProvider mSchedulersFacade, AppRepository mRepository) {
        Intrinsics.checkNotNullParameter(mSchedulersFacade, "mSchedulersFacade");
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = mRepository;
    }

    private static void postDotGuideResult(DotGuideViewModel viewModel, Boolean result) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // postValue queues delivery to observers on the main thread, even though this callback
        // already runs on the main scheduler.
        viewModel.checkDotGuideEvent.postValue(result);
    }

    /**
     * Errors from the check are swallowed, so the LiveData keeps its previous value, or stays
     * unset.
     */
    private static void ignoreError(Throwable error) {
    }

    public final void checkDotGuide() {
        try {
            // subscribeOn moves the repository query to the IO scheduler; observeOn delivers the
            // result back on the main scheduler.
            getDisposables().add(mRepository.containsTypeSource()
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .subscribe(
                            (b1) -> {
                                postDotGuideResult(this, b1);
                            },
                            (e) -> {
                                ignoreError(e);
                            }
                    )
            );

        } catch (Exception e) {
            // Only exceptions thrown while building the chain reach this handler; errors inside
            // the stream go to ignoreError instead.
            Logger.error(e);
        }
    }

    public final MutableLiveData<Boolean> getCheckDotGuideEvent() {
        return checkDotGuideEvent;
    }

    public final void markDotGuideShown() {
        // This subscription is not added to the disposables, so it is not tracked with the check
        // subscription; its errors are passed to Logger.error.
        mRepository.setNotificationEnabled(true).subscribe(() -> { }, Logger::error);
    }
}
