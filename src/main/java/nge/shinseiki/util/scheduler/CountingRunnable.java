/*
 * Runnable that passes execute a counter starting at 0 and rising by one per run.
 */
package nge.shinseiki.util.scheduler;

public abstract class CountingRunnable implements Runnable {
    private int runNumber;

    @Override
    public void run() {
        execute(runNumber++);
    }

    public abstract void execute(int runNumber);
}
