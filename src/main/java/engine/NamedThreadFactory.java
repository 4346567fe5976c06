/*
 * Creates threads for executors: kind 0 gives a thread named "glide-active-resources" whose task
 * runs at background priority, while every other kind wraps the task in a ChainedRunnable that
 * also receives this factory.
 */
package engine;

import tasks.ChainedRunnable;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                String str = "glide-active-resources";
                return new Thread(new PriorityRunnable(runnable, 0), str);
            default:
                return new Thread(new ChainedRunnable(2, this, runnable));
        }
    }
}
