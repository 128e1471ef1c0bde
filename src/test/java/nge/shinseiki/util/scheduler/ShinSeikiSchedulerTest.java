/*
 * Checks ShinSeikiScheduler's tick counter and its tasks. The private static tick is read by
 * reflection to measure runs against elapsed ticks. A stall catches up at once on the next update,
 * one tick per 50 ms. A task that throws lets the exception escape that update but is not retried,
 * and the task queued with it still runs.
 */
package nge.shinseiki.util.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ShinSeikiSchedulerTest {

    /**
     * Reflection errors become IllegalStateException, so tick() can be called inside the task
     * lambdas, which cannot throw checked exceptions.
     */
    private static long tick() {
        try {
            Field tick = ShinSeikiScheduler.class.getDeclaredField("tick");
            tick.setAccessible(true);
            return tick.getLong(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void repeatingTasksRunTheirCountSpacedByTheirDelay() throws Exception {
        ShinSeikiScheduler.updateScheduler();
        long start = tick();
        List<Long> runs = new ArrayList<>();
        int[] forever = {0};
        // With 2, 3, 3 the task runs at ticks 2, 5 and 8 after start and then stops. With 0, 1, 0
        // the task runs on every elapsed tick with no end, as the assertion compares its count to
        // the ticks passed.
        ShinSeikiScheduler.scheduleRepeatingTask(() -> runs.add(tick() - start), 2, 3, 3);
        ShinSeikiScheduler.scheduleRepeatingTask(() -> forever[0]++, 0, 1, 0);
        Thread.sleep(1000);
        // a stall is caught up at once, a tick per 50 ms
        ShinSeikiScheduler.updateScheduler();
        assertEquals(Arrays.asList(2L, 5L, 8L), runs);
        assertTrue(tick() - start >= 20 && forever[0] == tick() - start, forever[0] + " runs");
    }

    @Test
    void aTaskThatThrowsRunsOnceAndTheTasksAfterItStillRun() throws Exception {
        ShinSeikiScheduler.updateScheduler();
        int[] runs = {0, 0};
        ShinSeikiScheduler.scheduleDelayedTask(() -> {
            runs[0]++;
            throw new IllegalStateException("task failed");
        }, 1);
        ShinSeikiScheduler.scheduleDelayedTask(() -> runs[1]++, 1);
        Thread.sleep(60);
        // The first update passes on the task's exception. By the second update the other task has
        // run once and the failing task has not run again.
        assertThrows(IllegalStateException.class, ShinSeikiScheduler::updateScheduler);
        Thread.sleep(60);
        ShinSeikiScheduler.updateScheduler();
        assertEquals(1, runs[0]);
        assertEquals(1, runs[1]);
    }
}
