package nge.shinseiki.util.scheduler;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A simple scheduler.
 * It uses a concurrent collection to queue Runnables for execution at due ticks,
 * which uses a 20 ticks per second clock.
 *
 */
public final class ShinSeikiScheduler {
    private static final Object LOCK = new Object[0];
    private static final Collection<ScheduledRunnable> SCHEDULED_TASKS = new ConcurrentLinkedQueue<>();

    private static long lastExecutionTimestamp;
    private static long tick;

    public static void updateScheduler() {
        synchronized (LOCK) {
            // First call only sets the clock; no ticks run until 50 ms later.
            if (lastExecutionTimestamp == 0) {
                lastExecutionTimestamp = System.currentTimeMillis();
            }

            long difference = System.currentTimeMillis() - lastExecutionTimestamp;

            // Catches up one tick per elapsed 50 ms, so a long stall runs many ticks back to back.
            while (difference >= 50) {
                lastExecutionTimestamp += 50;
                difference -= 50;
                executeDueTasks();
            }
        }
    }

    public static void scheduleDelayedTask(Runnable task, long ticks) {
        synchronized (LOCK) {
            // Delay counts from the current tick, so delay 0 or 1 runs on the next tick.
            SCHEDULED_TASKS.add(new ScheduledRunnable(task, tick + ticks));
        }
    }

    public static void scheduleRepeatingTask(Runnable task, long offset, long delay, int times) {
        scheduleDelayedTask(new RecurringRunnable(task, delay, times), offset);
    }

    private static void executeDueTasks() {
        ++tick;

        if (SCHEDULED_TASKS.isEmpty()) return;

        // Tasks queued during run are picked up by this iteration or the next.
        for (Iterator<ScheduledRunnable> iterator = SCHEDULED_TASKS.iterator(); iterator.hasNext(); ) {
            ScheduledRunnable scheduledTask = iterator.next();

            if (scheduledTask.getDueTick() <= tick) {
                // Removed before running, so a task that throws runs once; the exception aborts
                // the remaining ticks, which the next update catches up.
                iterator.remove();

                scheduledTask.getTask().run();
            }
        }
    }

    private ShinSeikiScheduler() {
    }
}
