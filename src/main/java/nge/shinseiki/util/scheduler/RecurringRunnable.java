/*
 * Runs its task, then reschedules itself after delay ticks until the remaining count reaches zero.
 */
package nge.shinseiki.util.scheduler;

public class RecurringRunnable implements Runnable {
    private final Runnable task;
    private final long delay;
    private long timesLeft;

    public RecurringRunnable(Runnable task, long delay, long times) {
        this.task = task;
        this.delay = delay;
        timesLeft = times;
    }

    @Override
    public void run() {
        task.run();

        // Predecrement: times 3 runs three times, while 0 or negative skips past zero and keeps
        // rescheduling.
        if (--timesLeft != 0) {
            ShinSeikiScheduler.scheduleDelayedTask(this, delay);
        }
    }
}
