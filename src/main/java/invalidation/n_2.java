// Stands for androidx.room.InvalidationTracker.
package invalidation;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomTrackingLiveData;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Tracks table changes for a RoomDatabase by passing every constructor argument to
 * InvalidationTracker; the subclass adds only b as a public route to createLiveData.
 */
public class n_2 extends InvalidationTracker {
    public n_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    /**
     * b returns the LiveData that createLiveData builds, cast to RoomTrackingLiveData; it reruns
     * computeFunction when any of tableNames changes, inside a transaction when inTransaction is
     * true.
     */
    public final <T> RoomTrackingLiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return (RoomTrackingLiveData<T>) createLiveData(tableNames, inTransaction, computeFunction);
    }
}
