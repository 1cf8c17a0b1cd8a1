/*
 * Implements ExecutorService with no queue or threads of its own. Lifecycle is just two flags that
 * shutdown sets together. Nothing is ever held pending, so shutdownNow always returns a new empty
 * list.
 */
package app.feature.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

// Executor that runs each task on the calling thread.
public final class DirectExecutorService extends AbstractExecutorService {
    public boolean shutdown;
    public boolean terminated;

    public DirectExecutorService() {
    }

    @Override
    public boolean isShutdown() {
        return this.shutdown;
    }

    @Override
    public boolean isTerminated() {
        return this.terminated;
    }

    @Override
    public void shutdown() {
        this.terminated = true;
        this.shutdown = true;
    }

    @Override
    public List<Runnable> shutdownNow() {
        return new ArrayList();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        return false;
    }

    @Override
    public void execute(Runnable command) {
        // The task runs to completion before execute returns, and any exception it throws goes
        // straight to the caller.
        command.run();
    }
}
