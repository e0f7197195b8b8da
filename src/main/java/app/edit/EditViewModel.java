/*
 * Backs the editing screen. It exposes LiveData streams for seek time, a periodic update-bar tick
 * and the remote font list. Each Rx source runs on the IO scheduler and delivers on the main
 * scheduler, where LiveData.setValue is allowed. The repository handles saving projects, recording
 * tutorial steps and providing static tool and alignment lists. The seek and font subscriptions
 * are kept in the shared disposables container. The update-bar ticker has its own handle, so it
 * must be stopped explicitly.
 */
package app.edit;

import app.base.BaseViewModel;

import kotlin.collections.CollectionsKt;

import com.branotia.subtitle.ui.feature.edit.TutorialFragment;

import io.reactivex.disposables.Disposable;

import font.FontEntry;

import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import app.model.AlignmentItem;
import app.model.Font;
import app.model.IconLabel;
import app.model.Project;

import io.reactivex.Observable;

import app.repository2.AppRepository;

import resource.EventLiveData;
import resource.Resource;

import io.reactivex.subjects.PublishSubject;

import ads.FontCache;
import ads.SchedulerProvider;

public final class EditViewModel extends BaseViewModel {

    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;

    /**
     * Carries Resource states of loading, success or error for loadFontList.
     */
    private EventLiveData<List<Font>> getListFontEvent;

    /**
     * Handle to the running ticker. It is separate from getDisposables(), so onCleared stops it by
     * hand.
     */
    private Disposable disposableUpdateBar;

    private final androidx.lifecycle.MutableLiveData<Long> updateBarEvent;


    /**
     * Raw seek values go in here; seekTimeEvent receives only the settled ones.
     */
    private final PublishSubject<Integer> seekTimePublishSubject;
    private final androidx.lifecycle.MutableLiveData<Integer> seekTimeEvent;


    public EditViewModel(SchedulerProvider mSchedulersFacade, AppRepository repository) {
        this.mSchedulersFacade = mSchedulersFacade;

        this.mRepository = repository;

        seekTimePublishSubject = PublishSubject.create();

        seekTimeEvent = new androidx.lifecycle.MutableLiveData<>();

        updateBarEvent = new androidx.lifecycle.MutableLiveData<>();

        getListFontEvent = new EventLiveData<>();

        try {
            // The debounce waits for 50 ms of quiet, so 10, 20 and 30 arriving within 50 ms emit
            // only 30. distinctUntilChanged then drops a later 30 if the previous emitted value
            // was also 30.
            getDisposables().add(
                    seekTimePublishSubject
                            .debounce(50L, TimeUnit.MILLISECONDS)
                            .distinctUntilChanged()
                            .subscribeOn(mSchedulersFacade.getIoScheduler())
                            .observeOn(mSchedulersFacade.getMainScheduler())
                            .subscribe(this::onSeekTimeChanged, this::onSeekTimeError)
            );
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void updateCurrentAss(Project currentAss) {
        // Fire-and-forget: completion is ignored and failures are only logged. The call is not
        // added to the disposables.
        mRepository.saveProject(currentAss).subscribe(() -> { }, Logger::error);
    }

    public void updateEditType(TutorialFragment.TutorialStep type) {
        // Records the tutorial step under its toString() name, which isTutorialShown later looks
        // up.
        mRepository.addType(type.toString()).subscribe(() -> { }, Logger::error);
    }

    private void onUpdateBarTick(Long value) {
        updateBarEvent.setValue(value);
    }

    private void onUpdateBarError(Throwable err) {
        // Ticker errors are ignored.
    }

    public void startUpdateBar() {
        // Stopping first keeps repeated start calls from leaving two tickers running.
        stopUpdateBar();
        // Emits 0, 1, 2, … every 50 ms, so updateBarEvent holds the tick count. For example, it
        // reaches 20 after about one second.
        disposableUpdateBar = Observable.interval(50L, TimeUnit.MILLISECONDS)
                .subscribeOn(mSchedulersFacade.getIoScheduler())
                .observeOn(mSchedulersFacade.getMainScheduler())
                .subscribe(this::onUpdateBarTick, this::onUpdateBarError);
    }

    public void stopUpdateBar() {
        if (disposableUpdateBar != null) {
            disposableUpdateBar.dispose();
        }
    }

    @Override
    protected void onCleared() {
        // The ticker is not in getDisposables(), so it is disposed here before the base cleanup.
        stopUpdateBar();
        super.onCleared();
    }

    public boolean isTutorialShown(TutorialFragment.TutorialStep type) {
        // blockingGet blocks the calling thread until the repository answers, and rethrows if the
        // lookup fails.
        return mRepository.hasType(type.toString()).blockingGet();
    }

    public List<AlignmentItem> getAlignments() {
        return mRepository.getAlignmentOptions();
    }

    public List<FontEntry> getFontItems() {
        // toList copies the cache's last font list, so later cache changes do not alter the
        // returned list.
        return CollectionsKt.toList(FontCache.INSTANCE.getInstance().getLastCacheFont());
    }


    private void onSeekTimeChanged(Integer seekValue) {
        seekTimeEvent.setValue(seekValue);
    }

    private void onSeekTimeError(Throwable err) {
        // Resets the seek to 0. In RxJava the subscription ends after onError, so later seek
        // values are not forwarded.
        seekTimeEvent.setValue(0);
    }

    private void onFontLoadStarted(Disposable disposable) {
        // Runs through doOnSubscribe, so observers see loading before either success or error
        // arrives.
        getListFontEvent.setValue(Resource.factory.loading());
    }

    private void onFontListLoaded(List<Font> value) {
        getListFontEvent.setValue(Resource.factory.success(value));
    }

    private void onFontListFailed(Throwable throwable) {
        getListFontEvent.setValue(Resource.factory.error(throwable));
    }

    public void loadFontList() {
        // If building the chain throws synchronously, the catch reports it as an error Resource as
        // well.
        try {
            getDisposables().add(
                    mRepository.getRemoteList()
                            .subscribeOn(mSchedulersFacade.getIoScheduler())
                            .observeOn(mSchedulersFacade.getMainScheduler())
                            .doOnSubscribe(this::onFontLoadStarted)
                            .subscribe(this::onFontListLoaded,
                                    this::onFontListFailed
                            )
            );
        } catch (Exception e) {
            getListFontEvent.setValue(Resource.factory.error(e));
        }
    }

    public List<IconLabel> getTools() {
        return mRepository.getKaraEditTools();
    }

    public List<IconLabel> getDefaultTools() {
        return mRepository.getLineEditTools();
    }

    public EventLiveData<List<Font>> getFontListEvent() {
        return getListFontEvent;
    }

    public androidx.lifecycle.MutableLiveData<Integer> getSeekTimeEvent() {
        return seekTimeEvent;
    }

    public androidx.lifecycle.MutableLiveData<Long> getUpdateBarEvent() {
        return updateBarEvent;
    }

}
