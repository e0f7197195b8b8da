/*
 * Hands out a process-wide ExecutorFactory from a static field that starts as a built-in default,
 * whose pools have a fixed size, an unbounded queue and a wrapper that blocks resizing.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {

    private static final ExecutorFactory DEFAULT_INSTANCE = new DefaultExecutorFactory();
    /**
     * Volatile so a read on any thread sees the latest assigned factory.
     */
    private static volatile ExecutorFactory instance = DEFAULT_INSTANCE;

    public static ExecutorFactory getInstance() {
        return instance;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {

        private static final long CORE_THREAD_TIMEOUT_SECS = 60;

        @Override
        public ExecutorService newExecutorService(ThreadFactory threadFactory, ExecutorConfig config) {
            // One worker with a FIFO queue, so tasks run one at a time in submission order.
            return createExecutor(1, threadFactory, config);
        }

        public ExecutorService createExecutor(int corePoolSize, ThreadFactory factory,
                                              ExecutorConfig backoff) {
            // Core and maximum size are equal and the unbounded queue never rejects, so extra
            // tasks wait in the queue rather than start new threads.
            final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    corePoolSize, corePoolSize, CORE_THREAD_TIMEOUT_SECS, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), factory
            );

            // idle core threads are released after the timeout
            executor.allowCoreThreadTimeOut(true);

            return Executors.unconfigurableExecutorService(executor);
        }
    }

}
