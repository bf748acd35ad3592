/*
 * Creates named threads in one of two schemes picked by kind. The no-argument constructor gives
 * kind 0: a fixed prefix plus a counter, with non-daemon threads at maximum priority. The
 * two-argument constructor uses the given kind and prefix, and those threads are named
 * "AdWorker(prefix) #n".
 */
package app.analytics;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String namePrefix;
    public final AtomicInteger threadCounter;

    public NamedThreadFactory(String namePrefix, int kind) {
        this.kind = kind;
        // Both branches set the same state, so kind matters only in newThread. The counter starts
        // at 1, and getAndIncrement gives the first thread number 1.
        switch (kind) {
            case 2:
                this.threadCounter = new AtomicInteger(1);
                this.namePrefix = namePrefix;
                return;
            default:
                this.threadCounter = new AtomicInteger(1);
                this.namePrefix = namePrefix;
                return;
        }
    }

    public NamedThreadFactory() {
        this.kind = 0;
        // The counter starts at 0 because kind 0 uses incrementAndGet, so its first thread is also
        // number 1, then 2, and so on.
        this.threadCounter = new AtomicInteger(0);
        this.namePrefix = "Flurry #";
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                String str = this.namePrefix;
                AtomicInteger atomicInteger = this.threadCounter;
                sb.append(str);
                sb.append(atomicInteger.incrementAndGet());
                Thread thread = new Thread(runnable, sb.toString());
                // A new thread inherits daemon status from the thread that creates it, so this
                // forces a non-daemon thread even when the pool is started from a daemon thread.
                if (thread.isDaemon()) {
                    thread.setDaemon(false);
                }
                thread.setPriority(10);
                return thread;
            case 1:
                StringBuilder adWorkerName = new StringBuilder("AdWorker(");
                adWorkerName.append(this.namePrefix);
                adWorkerName.append(") #");
                adWorkerName.append(this.threadCounter.getAndIncrement());
                return new Thread(runnable, adWorkerName.toString());
            default:
                StringBuilder workerName = new StringBuilder("AdWorker(");
                workerName.append(this.namePrefix);
                workerName.append(") #");
                workerName.append(this.threadCounter.getAndIncrement());
                return new Thread(runnable, workerName.toString());
        }
    }
}
