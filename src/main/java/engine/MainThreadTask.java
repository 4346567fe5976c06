package engine;

/**
 * A unit of work that PlaylistCallback.dispatch runs at once, or hands to MessageTaskCallback
 * (message 1) to run later on the main looper when a task is already running.
 */
public interface MainThreadTask {
    /**
     * Takes nothing and returns nothing; whatever the task needs is captured when it is built.
     */
    void execute();
}
