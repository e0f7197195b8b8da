/*
 * Supplies the main-thread RxJava scheduler, a non-async HandlerScheduler on the main Looper. It
 * passes once through the RxAndroidPlugins init hook when the class loads, and through the
 * per-call hook on every mainThread() call.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class MainThreadScheduler {
    private static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
            return MainThreadHolder.scheduler;
        }
    });

    /**
     * The holder class loads, and the Handler is built, only if the init hook actually invokes the
     * Callable.
     */
    private static final class MainThreadHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }
}
