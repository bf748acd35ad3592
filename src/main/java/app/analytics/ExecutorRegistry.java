package app.analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorRegistry {
    public static final Map executors;

    static {
        HashMap hashMap = new HashMap();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // No executor keeps idle threads: core threads time out too, after 6 s for CORE and
        // PROVIDER or 60 s for the others.
        for (ExecutorGroup executorGroup : ExecutorGroup.values()) {
            executorGroup.name();
            ExecutorGroup coreGroup = ExecutorGroup.CORE;
            ExecutorGroup providerGroup = ExecutorGroup.PROVIDER;
            // CORE and PROVIDER get a pool sized to the CPU count; all other groups run serially.
            ThreadPoolExecutor threadPoolExecutor = (executorGroup == coreGroup || executorGroup == providerGroup) ? new ThreadPoolExecutor(availableProcessors, availableProcessors, 6L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(), new DiscardingRejectionHandler()) : new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(), new DiscardingRejectionHandler());
            // With an unbounded queue a pool grows only to its core size, so the core size is the
            // pool size and core threads may end.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            // Each group gets its own queue object wrapping its own executor.
            ThreadPoolTaskQueue threadPoolTaskQueue = new ThreadPoolTaskQueue(null, true);
            threadPoolTaskQueue.executor = threadPoolExecutor;
            hashMap.put(executorGroup, threadPoolTaskQueue);
        }
        // The map is read-only; put or remove throws UnsupportedOperationException.
        executors = Collections.unmodifiableMap(hashMap);
    }

    /**
     * Every enum value has an entry, and a null group returns null.
     */
    public static synchronized ThreadPoolTaskQueue getExecutor(ExecutorGroup executorGroup) {
        ThreadPoolTaskQueue threadPoolTaskQueue;
        synchronized (ExecutorRegistry.class) {
            threadPoolTaskQueue = (ThreadPoolTaskQueue) executors.get(executorGroup);
        }
        return threadPoolTaskQueue;
    }
}
