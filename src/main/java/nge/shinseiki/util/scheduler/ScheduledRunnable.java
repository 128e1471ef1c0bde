/*
 * Pairs a task with the absolute scheduler tick at which it becomes due; the scheduler runs it
 * once its counter reaches dueTick.
 */
package nge.shinseiki.util.scheduler;

public class ScheduledRunnable {
    private final Runnable task;
    private final long dueTick;

    public ScheduledRunnable(Runnable task, long dueTick) {
        this.task = task;
        this.dueTick = dueTick;
    }

    public Runnable getTask() {
        return task;
    }

    public long getDueTick() {
        return dueTick;
    }
}
