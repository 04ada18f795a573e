// androidx.work.WorkManager (holds the real instance; d as a field: WorkManagerImpl's task executor).
package e2;

import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import java.util.List;
import java.util.UUID;

public final class l_2 {
    /**
     * getD casts this to WorkManagerImpl, so it throws for any other WorkManager implementation.
     */
    public final WorkManager a;

    public l_2(WorkManager workManager) { this.a = workManager; }

    /**
     * Wraps the process-wide WorkManager singleton obtained for context.
     */
    public static l_2 c(Context context) { return new l_2(WorkManager.getInstance(context)); }
    /**
     * LiveData that updates as the work request with this id changes state.
     */
    public final LiveData<WorkInfo> d(UUID id) { return a.getWorkInfoByIdLiveData(id); }
    /**
     * The tag variant covers every request carrying that tag.
     */
    public final LiveData<List<WorkInfo>> e(String tag) { return a.getWorkInfosByTagLiveData(tag); }
    /**
     * Makes a new wrapper on each call around the executor that runs WorkManager's internal
     * background tasks.
     */
    public final p2.b_2 getD() { return new p2.b_2(((WorkManagerImpl) a).getWorkTaskExecutor()); }
}
