/*
 * Data access for the latestcomment table, plus a bulk loader that fills lists supplied by the
 * caller with Profile rows keyed by uid. observeAll passes a fixed select over latestcomment,
 * along with the Profile and latestcomment table names, to the database. insertAll hands writing
 * to TransactionalProfileInsertCallable. loadProfiles works in place: the caller builds a map from
 * each uid to an empty list, and each matching Profile row is appended to the list under its uid.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;
import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LatestCommentDao implements SyncDao {
    public final l1.v_2 database;
    public final LatestCommentInsertAdapter insertionAdapter;

    @Override
    public final androidx.room.RoomTrackingLiveData observeAll() {
        // The query binds no arguments, and each of the eight latestcomment columns is aliased to
        // its own name.
        return this.database.e.b(new String[]{"Profile", "latestcomment"}, true, new LatestCommentQuery(this, l1.b0_2.d(0, "SELECT `latestcomment`.`id` AS `id`, `latestcomment`.`articleId` AS `articleId`, `latestcomment`.`channelId` AS `channelId`, `latestcomment`.`channelCategory` AS `channelCategory`, `latestcomment`.`uid` AS `uid`, `latestcomment`.`comment` AS `comment`, `latestcomment`.`author` AS `author`, `latestcomment`.`cdate` AS `cdate` FROM latestcomment")));
    }

    public final void loadProfiles(androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> profilesByUid) {
        Set keySet = profilesByUid.keySet();
        if (!keySet.isEmpty()) {
            // Large key sets are split into batches of 999 keys, each loaded by a recursive call.
            if (profilesByUid.size() > 999) {
                androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> batch = new androidx.collection.ArrayMap<>(999);
                int count = profilesByUid.size();
                int index = 0;
                int batchSize = 0;
                while (index < count) {
                    batch.put((String) profilesByUid.keyAt(index), (ArrayList) profilesByUid.valueAt(index));
                    index++;
                    batchSize++;
                    if (batchSize == 999) {
                        loadProfiles(batch);
                        batch = new androidx.collection.ArrayMap<>(999);
                        batchSize = 0;
                    }
                }
                // The oversized map is never queried itself; only its batches are.
                if (batchSize > 0) {
                    loadProfiles(batch);
                    return;
                }
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT `uid`,`ruid`,`fullName`,`firstName`,`middleName`,`lastName`,`prefix`,`jobTitle`,`company`,`department`,`picture`,`phone`,`email`,`sort`,`sortInitial`,`content`,`lastUpdated` FROM `Profile` WHERE `uid` IN (");
            int size = keySet.size();
            androidx.fragment.app.w0_2.f(size, sb);
            sb.append(")");
            androidx.room.RoomSQLiteQuery query = l1.b0_2.d(size + 0, sb.toString());
            Iterator it = keySet.iterator();
            // One argument is bound per key, numbered from 1 in the key set's iteration order; a
            // null key is bound as NULL.
            int argIndex = 1;
            while (it.hasNext()) {
                String str = (String) it.next();
                if (str == null) {
                    query.bindNull(argIndex);
                } else {
                    query.bindString(argIndex, str);
                }
                argIndex++;
            }
            Cursor cursor = o1.c_2.b(this.database, query, false);
            try {
                int uidColumn = o1.b_2.a(cursor, "uid");
                // If the uid column index comes back as -1, the cursor is closed without reading
                // any rows.
                if (uidColumn != -1) {
                    while (cursor.moveToNext()) {
                        if (!cursor.isNull(uidColumn)) {
                            // Rows with a null uid, or with a uid that is not a key of the current
                            // map, are skipped. Several rows with the same uid are all appended to
                            // that uid's list.
                            ArrayList orDefault = profilesByUid.getOrDefault(cursor.getString(uidColumn), null);
                            if (orDefault != null) {
                                // Constructor arguments are read by position 0 to 16, in the order
                                // of the SELECT list. sort and sortInitial become Integer and
                                // lastUpdated becomes Long, and each is left null when its column
                                // is null.
                                orDefault.add(new ContactProfile(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.isNull(11) ? null : cursor.getString(11), cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13)), cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14)), cursor.isNull(15) ? null : cursor.getString(15), cursor.isNull(16) ? null : Long.valueOf(cursor.getLong(16))));
                            }
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    public LatestCommentDao(CoreDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new LatestCommentInsertAdapter(roomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, kotlin.coroutines.Continuation latestCommentsRefreshCoroutine) {
        return b8.f_2.e(this.database, new TransactionalProfileInsertCallable(this, arrayList), latestCommentsRefreshCoroutine);
    }
}
