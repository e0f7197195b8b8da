package app.subtitle.editor;

import androidx.lifecycle.r_2;

import com.branotia.subtitle.ui.feature.edit.TutorialFragment;

import app.repository2.AppRepository;

import fc.j_2;

import rx.disposable.b_2;

import app.base.BaseViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.IconLabel;

import ads.SchedulerProvider;

public final class EditViewModel extends BaseViewModel {

    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;

    private final r_2<Long> updateBarEvent;
    private final r_2<Long> updateBarFromSylEvent;

    public EditViewModel(SchedulerProvider mSchedulersFacade, AppRepository mRepository) {
        super();
        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = mRepository;
        updateBarEvent = new r_2<>();
        updateBarFromSylEvent = new r_2<>();
    }

    public final boolean isTutorialShown() {
        // Blocks the calling thread until the repository answers; the flag is keyed by the SYL
        // step name, the same key setTutorialShown writes.
        return mRepository.isShowedTutorial(TutorialFragment.TutorialStep.SYL.toString()).blockingGet();
    }

    public final List<IconLabel> getSubtitleList() {
        return mRepository.getSplitMergeTools();
    }

    public final r_2<Long> getUpdateBarEvent() {
        return updateBarEvent;
    }

    public final r_2<Long> getUpdateBarFromSylEvent() {
        return updateBarFromSylEvent;
    }

    public final void setTutorialShown() {
        mRepository.addType(TutorialFragment.TutorialStep.SYL.toString()).e();
    }

    private b_2 disposableUpdateBar;
    private b_2 disposableUpdateBarFromSyl;

    public final void startUpdateBarTimer() {
        // Errors are dropped by the empty handler, and the subscription is kept so
        // disposeUpdateBar can stop it.
        disposableUpdateBar = j_2.v(15L, TimeUnit.MILLISECONDS)
                .F(mSchedulersFacade.getIoScheduler())
                .x(mSchedulersFacade.getMainScheduler())
                .C(
                        value -> updateBarEvent.k(value),
                        error -> { }
                );
    }

    public final void startUpdateBarFromSylTimer(long time) {
        // Disposing first keeps an earlier run from still pushing values into
        // updateBarFromSylEvent once a new one starts.
        disposeUpdateBarFromSyl();
        disposableUpdateBarFromSyl = j_2.v(15L, TimeUnit.MILLISECONDS)
                .F(mSchedulersFacade.getIoScheduler())
                .x(mSchedulersFacade.getMainScheduler())
                .C(
                        value -> updateBarFromSylEvent.k(value),
                        error -> { }
                );
    }

    public final void disposeUpdateBar() {
        // Read into a local so the null check and the dispose act on the same reference. The field
        // is never cleared, so a second call disposes the same object again.
        b_2 disposableUpdateBar = this.disposableUpdateBar;
        if (disposableUpdateBar != null) {
            disposableUpdateBar.d();
        }
    }

    public final void disposeUpdateBarFromSyl() {
        b_2 disposableUpdateBarFromSyl = this.disposableUpdateBarFromSyl;
        if (disposableUpdateBarFromSyl != null) {
            disposableUpdateBarFromSyl.d();
        }
    }
}
