/*
 * Keeps the editor screen's state. It reads and records through the repository whether the
 * syllable tutorial step has been shown, and exposes the split and merge tool list. It runs two
 * separate 15 ms tick streams that post their tick counts to LiveData for observers. Each start
 * method disposes its own earlier subscription first, so each stream has at most one live
 * subscription; the dispose methods stop them.
 */
package app.subtitle.editor;

import androidx.lifecycle.MutableLiveData;

import com.branotia.subtitle.ui.feature.edit.TutorialFragment;

import app.repository2.AppRepository;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import app.base.BaseViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.IconLabel;

import ads.SchedulerProvider;
import logging.Logger;

public final class EditViewModel extends BaseViewModel {

    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;

    private final MutableLiveData<Long> updateBarEvent;
    private final MutableLiveData<Long> updateBarFromSylEvent;

    public EditViewModel(SchedulerProvider mSchedulersFacade, AppRepository mRepository) {
        super();
        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = mRepository;
        updateBarEvent = new MutableLiveData<>();
        updateBarFromSylEvent = new MutableLiveData<>();
    }

    public final boolean isTutorialShown() {
        // blockingGet waits for the repository's answer on the calling thread, so this returns
        // only once the lookup finishes.
        return mRepository.hasType(TutorialFragment.TutorialStep.SYL.toString()).blockingGet();
    }

    public final List<IconLabel> getSubtitleList() {
        return mRepository.getSplitMergeTools();
    }

    public final MutableLiveData<Long> getUpdateBarEvent() {
        return updateBarEvent;
    }

    public final MutableLiveData<Long> getUpdateBarFromSylEvent() {
        return updateBarFromSylEvent;
    }

    public final void setTutorialShown() {
        // Fire-and-forget: nothing here waits for the write to finish, and failures go only to the
        // logger.
        mRepository.addType(TutorialFragment.TutorialStep.SYL.toString()).subscribe(() -> { }, Logger::error);
    }

    private Disposable disposableUpdateBar;
    private Disposable disposableUpdateBarFromSyl;

    public final void startUpdateBarTimer() {
        // Without this, a second call would leave the earlier interval running, and two streams
        // would both post to the same LiveData.
        disposeUpdateBar();
        // interval emits 0, 1, 2 and so on, one value every 15 ms and starting after the first 15
        // ms. observeOn moves delivery to the main scheduler, where setValue has to be called.
        disposableUpdateBar = Observable.interval(15L, TimeUnit.MILLISECONDS)
                .subscribeOn(mSchedulersFacade.getIoScheduler())
                .observeOn(mSchedulersFacade.getMainScheduler())
                .subscribe(
                        value -> updateBarEvent.setValue(value),
                        error -> { }
                );
    }

    public final void startUpdateBarFromSylTimer(long time) {
        disposeUpdateBarFromSyl();
        disposableUpdateBarFromSyl = Observable.interval(15L, TimeUnit.MILLISECONDS)
                .subscribeOn(mSchedulersFacade.getIoScheduler())
                .observeOn(mSchedulersFacade.getMainScheduler())
                .subscribe(
                        value -> updateBarFromSylEvent.setValue(value),
                        error -> { }
                );
    }

    public final void disposeUpdateBar() {
        // The field is not cleared after dispose, so calling this again only disposes the same
        // Disposable again.
        Disposable disposableUpdateBar = this.disposableUpdateBar;
        if (disposableUpdateBar != null) {
            disposableUpdateBar.dispose();
        }
    }

    public final void disposeUpdateBarFromSyl() {
        Disposable disposableUpdateBarFromSyl = this.disposableUpdateBarFromSyl;
        if (disposableUpdateBarFromSyl != null) {
            disposableUpdateBarFromSyl.dispose();
        }
    }
}
