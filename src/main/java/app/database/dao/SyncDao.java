package app.database.dao;

import app.comments2.LatestCommentsRefreshCoroutine;

import java.util.ArrayList;

/**
 * insertAll takes the list and a continuation, and returns its result as Object.
 */
public interface SyncDao {
    androidx.room.RoomTrackingLiveData observeAll();

    Object insertAll(ArrayList list, LatestCommentsRefreshCoroutine continuation);
}
