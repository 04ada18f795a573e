// androidx.work.impl.utils.CancelWorkRunnable for one work id (runs WorkManager.cancelWorkById).
package n2;

import java.util.UUID;

public final class a_2 implements Runnable {
    private final e2.l_2 workManager;
    private final UUID id;

    public a_2(e2.l_2 workManager, UUID id) { this.workManager = workManager; this.id = id; }

    /**
     * Each run asks field a of the given holder to cancel the work with this one id, and running
     * it again repeats the same request.
     */
    @Override public void run() { workManager.a.cancelWorkById(id); }
}
