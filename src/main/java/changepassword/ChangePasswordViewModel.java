/*
 * Runs a password change through the repository and reports its progress as events on one
 * live-data stream. changePassword subscribes to the repository's Completable and keeps that
 * subscription in the base class's disposable container. The stream receives loading when the
 * subscription starts, followed by either complete or error. If building or subscribing the chain
 * throws synchronously, the catch block posts an error wrapping that exception instead.
 */
package changepassword;

import ads.SchedulerProvider;

import app.base.BaseViewModel;

import resource.EventLiveData;
import resource.Resource;

import app.error3.WrappedException;

import app.repository2.AppRepository;

import io.reactivex.disposables.Disposable;

public final class ChangePasswordViewModel extends BaseViewModel {
    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;
    private final EventLiveData<Void> mChangePasswordEvent;

    public ChangePasswordViewModel(SchedulerProvider mSchedulersFacade
            , AppRepository mRepository) {
        super();
        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = mRepository;
        mChangePasswordEvent = new EventLiveData<>();
    }

    public final EventLiveData<Void> getChangePasswordEvent() {
        return mChangePasswordEvent;
    }

    public final void changePassword(String oldPassword, String newPassword) {
        try {
            // work on the io scheduler, deliver results on the main scheduler
            getDisposables().add(
                    mRepository.changePassword(oldPassword, newPassword)
                            .subscribeOn(mSchedulersFacade.getIoScheduler())
                            .observeOn(mSchedulersFacade.getMainScheduler())
                            .doOnSubscribe(disposable -> onChangePasswordSubscribe(this, disposable))
                            .subscribe(() -> onChangePasswordSuccess(this)
                                    , throwable -> onChangePasswordError(this, throwable)));
        } catch (Exception e) {
            mChangePasswordEvent.setValue(Resource.factory.error(new WrappedException(e)));
        }

    }

    /**
     * doOnSubscribe fires during subscribe, before subscribeOn switches threads, so this loading
     * value is set on the thread that called changePassword and not on the IO scheduler.
     */
    private static final void onChangePasswordSubscribe(ChangePasswordViewModel this$0, Disposable disposable) {
        this$0.mChangePasswordEvent.setValue(Resource.factory.loading());
    }

    private static final void onChangePasswordSuccess(ChangePasswordViewModel this$0) {
        this$0.mChangePasswordEvent.setValue(Resource.factory.complete());
    }

    /**
     * Passes the throwable through as it is, unlike the synchronous-failure path, which wraps it
     * in WrappedException.
     */
    private static final void onChangePasswordError(ChangePasswordViewModel this$0, Throwable throwable) {
        this$0.mChangePasswordEvent.setValue(
                Resource.factory.error(throwable));
    }
}
