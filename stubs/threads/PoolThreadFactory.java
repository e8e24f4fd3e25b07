// Stand-in for the task executor's thread factory: numbered daemon threads of one pool.
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
    private final int pool;
    private final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(int pool) {
        this.pool = pool;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "pool-" + pool + "-thread-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
