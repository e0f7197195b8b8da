package ads;

import app.scheduler.MainThreadScheduler;

import reactive.TaskScheduler;

import schedulers.BackgroundSchedulers;

/**
 * Bundles the background and main-thread schedulers so they can be supplied through injection.
 */
public final class SchedulerProvider {
    public final TaskScheduler getIoScheduler() {
        TaskScheduler io = BackgroundSchedulers.io();
        return io;
    }

    public final TaskScheduler getMainScheduler() {
        TaskScheduler schedulerMain = MainThreadScheduler.mainThread();
        return schedulerMain;
    }
}
