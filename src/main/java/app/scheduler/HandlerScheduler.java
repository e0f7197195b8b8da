/*
 * RxJava Scheduler that runs work by posting messages to one Android Handler, so tasks execute on
 * that handler's Looper thread after the requested delay. scheduleDirect and each worker wrap the
 * task in a ScheduledRunnable, which is both the message callback and the Disposable returned to
 * the caller. Workers tag their messages with themselves, so disposing a worker removes all of its
 * still-queued tasks at once. When async is set, messages are marked asynchronous so Looper sync
 * barriers do not hold them back.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    private final boolean async;

    /**
     * @param handler the handler to schedule events on
     * @param async   if true, messages are marked asynchronous
     */
    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        // Lets any installed RxJava schedule hook wrap the task before it is queued.
        run = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        // Message.obtain takes a pooled message and sets scheduled as its callback, so the Looper
        // calls scheduled.run() instead of the handler's handleMessage.
        Message message = Message.obtain(handler, scheduled);

        if (async) {
            message.setAsynchronous(true);
        }

        // The delay is truncated to whole milliseconds: for example, 1500 microseconds becomes 1
        // ms.
        handler.sendMessageDelayed(message, unit.toMillis(delay));


        // Direct messages carry no worker token, so only disposing this ScheduledRunnable can
        // remove them.
        return scheduled;
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private final boolean async;
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;



            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            // Once the worker is disposed nothing is posted, and an already-disposed handle is
            // returned.
            if (disposed) {
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));



            // dispose can run on another thread between the first check and sendMessageDelayed.
            // Its removal sweep may then have run before this message was queued, so the volatile
            // flag is read again.
            if (disposed) {
                // Disposed while scheduling: take the just-posted callback back out.
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }


        @Override
        public void dispose() {
            // Setting the flag before the sweep lets a concurrent schedule catch it on its second
            // check.
            disposed = true;

            // Remove undelivered tasks by their token synchronously.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;
        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
            // Removes only queued messages whose callback is this instance; a run already in
            // progress is not interrupted, and run never reads the flag.
            handler.removeCallbacks(this);

            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                // Exceptions go to the global RxJava error handler instead of escaping into the
                // Looper's message dispatch.
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
