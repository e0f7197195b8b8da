/*
 * Supplies RxJava schedulers: the shared Schedulers.io() pool for blocking work, and
 * MainThreadScheduler's main-thread scheduler.
 */
package ads;

import app.scheduler.MainThreadScheduler;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {
    public final Scheduler getIoScheduler() {
        Scheduler io = Schedulers.io();
        return io;
    }

    public final Scheduler getMainScheduler() {
        Scheduler schedulerMain = MainThreadScheduler.mainThread();
        return schedulerMain;
    }
}
