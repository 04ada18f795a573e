/*
 * Runnable wrapper that prepares the current thread before it runs its task; the constructor used
 * decides which preparation applies.
 */
package app.threads;

import java.util.ArrayDeque;

import app.core.internal.i_2;

public final class PriorityRunnable implements Runnable {

  // 0: reset the thread priority first; 1: give the thread a fresh deque first.
  public final int mode;
  public final Runnable task;

  public PriorityRunnable(Runnable task) {
    this.mode = 1;
    this.task = task;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        // Priority 0 is Android's default thread priority.
        android.os.Process.setThreadPriority(0);
        this.task.run();
        return;
      default:
        {
          Runnable task = this.task;
          i_2.t.set(new ArrayDeque<>());
          task.run();
          return;
        }
    }
  }

  /**
   * This constructor always selects mode 0; NamedThreadFactory calls it with 0.
   */
  public PriorityRunnable(Runnable task, int ignored) {
    this.mode = 0;
    this.task = task;
  }
}
