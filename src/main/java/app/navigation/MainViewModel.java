/*
 * Feeds three boolean LiveData streams that the screen observes: an announcement dot, a guide dot
 * and a tutorial dialog. Each is filled by a load method that reads a repository flag on the IO
 * scheduler and delivers it on the main scheduler. Those subscriptions go into the inherited
 * disposables. loadTokenCheck starts a chain: if no token is stored, fetch one from Firebase
 * Messaging, push it with updateFcmToken, then store it with saveFcmToken. Failures are dropped,
 * logged or sent to Crashlytics, depending on the step.
 */
package app.navigation;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import ads.SchedulerProvider;

import app.base.BaseViewModel;

import logging.Logger;

import app.repository2.AppRepository;

public final class MainViewModel extends BaseViewModel {
    private final MutableLiveData<Boolean> checkDotAnnouncementEvent;
    private final MutableLiveData<Boolean> checkDotGuideEvent;
    private final MutableLiveData<Boolean> checkTutorialDialogEvent;
    private AppRepository repository;
    private SchedulerProvider schedulersFacade;

    public  MainViewModel(AppRepository repository, SchedulerProvider schedulerProvider) {
        this.repository =repository;
        this.schedulersFacade=schedulerProvider;
        // Each event starts with no value, so observers receive nothing until its load method
        // delivers a flag.
        checkDotAnnouncementEvent = new MutableLiveData<>();
        checkDotGuideEvent = new MutableLiveData<>();
        checkTutorialDialogEvent = new MutableLiveData<>();
    }

    public final MutableLiveData<Boolean> getCheckDotAnnouncementEvent() {
        return this.checkDotAnnouncementEvent;
    }

    public final MutableLiveData<Boolean> getCheckDotGuideEvent() {
        return this.checkDotGuideEvent;
    }

    public final MutableLiveData<Boolean> getCheckTutorialDialogEvent() {
        return this.checkTutorialDialogEvent;
    }

    public final void setAnnouncementRead() {
        // No scheduler is applied and no handlers are passed, so this subscribes on the calling
        // thread.
        this.repository
                .setDarkMode(true).
                subscribe();
    }

    public final void loadAnnouncementDot() {
        try {
            // The observeOn to the main scheduler is what lets postAnnouncementDot use setValue,
            // which must run on the main thread. The catch covers only exceptions thrown while
            // building or subscribing; stream errors go to the error lambda and are dropped,
            // leaving the previous value in place.
            getDisposables().add(this.repository.isSyncEnabled().subscribeOn(this.schedulersFacade.getIoScheduler()).observeOn(this.schedulersFacade.getMainScheduler()).subscribe(value -> postAnnouncementDot(this, value), throwable -> ignoreAnnouncementError(throwable)));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Same pattern as loadAnnouncementDot, with the guide-read flag (containsTypeSource) driving the guide dot.
     */
    public final void loadGuideDot() {
        try {
            getDisposables().add(this.repository.containsTypeSource().subscribeOn(this.schedulersFacade.getIoScheduler()).observeOn(this.schedulersFacade.getMainScheduler()).subscribe(value -> postGuideDot(this, value), throwable -> ignoreGuideError(throwable)));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void loadTokenCheck() {
        try {
            // When the stored flag is true the chain stops here; only false leads to
            // fetchFcmToken.
            getDisposables().add(this.repository.isFcmTokenSaved().subscribeOn(this.schedulersFacade.getIoScheduler()).observeOn(this.schedulersFacade.getMainScheduler()).subscribe(isSaved -> fetchTokenIfNeeded(this, isSaved), throwable -> ignoreTokenError(throwable)));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void loadTutorialDialog() {
        try {
            getDisposables().add(this.repository.isAutoSaveEnabled().subscribeOn(this.schedulersFacade.getIoScheduler()).observeOn(this.schedulersFacade.getMainScheduler()).subscribe(isEnabled -> postTutorialDialogEvent(this, isEnabled), throwable -> ignoreTutorialError(throwable)));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private static final void postTutorialDialogEvent(MainViewModel viewModel, Boolean isEnabled) {
        viewModel.checkTutorialDialogEvent.setValue(isEnabled);
    }

    private static final void ignoreTutorialError(Throwable throwable) {
    }

    private final void fetchFcmToken() {
        // getToken is asynchronous; with no executor given, the listener runs on the main thread
        // once the task finishes.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onFcmTokenFetched(this, task));
    }

    private static final void onFcmTokenFetched(MainViewModel viewModel, Task task) {
        // A failed task may carry no exception, so a generic one is built so Crashlytics always
        // gets something to record.
        if (!task.isSuccessful()) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            Exception exception = task.getException();
            if (exception == null) {
                exception = new Exception("No retrieve fcm Token");
            }
            crashlytics.recordException(exception);
        } else if (task.getResult() != null) {
            String token = (String) task.getResult();
            viewModel.registerFcmToken(token);
        }
    }

    private final void registerFcmToken(String token) {
        try {
            // saveFcmToken runs only after updateFcmToken completes without error. An update error
            // is dropped and no save follows.
            getDisposables().add(this.repository.updateFcmToken(token).subscribeOn(this.schedulersFacade.getIoScheduler()).observeOn(this.schedulersFacade.getMainScheduler()).subscribe(() -> uploadFcmToken(this, token), throwable -> ignoreUploadError(throwable)));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private static final void uploadFcmToken(MainViewModel viewModel, String token) {
        // This inner subscription is made on the main thread where the completion arrives, outside
        // the disposables. Its errors are logged rather than dropped.
        viewModel.repository.saveFcmToken(token).subscribe(() -> { }, Logger::error);
    }

    private static final void ignoreUploadError(Throwable throwable) {
    }

    private static final void postAnnouncementDot(MainViewModel viewModel, Boolean value) {
        viewModel.checkDotAnnouncementEvent.setValue(value);
    }

    private static final void ignoreAnnouncementError(Throwable throwable) {
    }

    private static final void postGuideDot(MainViewModel viewModel, Boolean value) {
        viewModel.checkDotGuideEvent.setValue(value);
    }

    private static final void ignoreGuideError(Throwable throwable) {
    }

    // Requests a new FCM token only when none has been saved yet.
    private static final void fetchTokenIfNeeded(MainViewModel viewModel, Boolean isSaved) {
        // Unboxes the Boolean flag from isFcmTokenSaved; false triggers a new token request.
        if (!isSaved) {
            viewModel.fetchFcmToken();
        }
    }

    private static final void ignoreTokenError(Throwable throwable) {
    }
}
