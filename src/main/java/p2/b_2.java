// androidx.work.impl.utils.taskexecutor.TaskExecutor (holds the real executor).
package p2;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class b_2 {
    public final TaskExecutor b;

    public b_2(TaskExecutor executor) { this.b = executor; }

    /**
     * Queues the runnable on WorkManager's background task thread and returns without waiting for
     * it to run.
     */
    public final void a(Runnable runnable) { b.executeOnTaskThread(runnable); }
}
