/*
 * Wraps a task in one of three run modes chosen by the priority int; only mode 1 also forwards
 * toString to the wrapped task, so it reads like the task itself.
 */
package engine;

import android.os.Process;

import logging.ErrorLogger;

public final class PriorityRunnable implements Runnable {
    public final int priority;
    public final Runnable task;

    public PriorityRunnable(Runnable runnable, int i) {
        this.priority = i;
        this.task = runnable;
    }

    // 0 runs at background priority, 1 runs as is, anything else logs failures instead of throwing
    @Override
    public final void run() {
        switch (this.priority) {
            case 0:
                Process.setThreadPriority(10);
                this.task.run();
                return;
            case 1:
                this.task.run();
                return;
            default:
                // Only Exception is caught and logged under the Executor tag, so Errors still
                // propagate to the thread.
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    String str = "Background execution failure.";
                    ErrorLogger.logError("Executor", str, e);
                    return;
                }
        }
    }

    @Override
    public String toString() {
        switch (this.priority) {
            case 1:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
