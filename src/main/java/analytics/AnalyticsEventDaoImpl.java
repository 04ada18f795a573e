/*
 * Data access for analytics events kept in the analyticseventdata table. Writes go through the
 * insert and delete adapters. Each write is wrapped so that database.p() is reached only if the
 * adapter call returns normally, while database.l() runs on every exit. Reads build a
 * RoomSQLiteQuery and turn each cursor row into an AnalyticsEventData. The cursor is closed and
 * the query released in finally blocks, even when mapping throws.
 */
package analytics;

import android.database.Cursor;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.List;

import invalidation.b0_2;
import invalidation.v_2;
import o1.b_2;
import o1.c_2;

public final class AnalyticsEventDaoImpl implements AnalyticsEventDao {
    public final v_2 database;
    public final AnalyticsEventDeleteAdapter deleteAdapter;
    public final AnalyticsEventInsertAdapter insertAdapter;

    public AnalyticsEventDaoImpl(CoreDatabase coreDatabase) {
        // One CoreDatabase is kept as the DAO's database and is also handed to both adapters, so
        // reads and writes share it.
        this.database = coreDatabase;
        this.insertAdapter = new AnalyticsEventInsertAdapter(coreDatabase);
        this.deleteAdapter = new AnalyticsEventDeleteAdapter(coreDatabase);
    }

    @Override // analytics.AnalyticsEventDao
    public final void insert(AnalyticsEventData analyticsEventData) {
        v_2 database = this.database;
        database.b();
        database.c();
        try {
            this.insertAdapter.e(analyticsEventData);
            database.p();
        } finally {
            database.l();
        }
    }

    @Override // analytics.AnalyticsEventDao
    public final void deleteAll(List<AnalyticsEventData> list) {
        v_2 database = this.database;
        database.b();
        database.c();
        try {
            // The list goes to the delete adapter, which binds only each event's id, so rows are
            // matched by id alone.
            this.deleteAdapter.f(list);
            database.p();
        } finally {
            database.l();
        }
    }

    @Override // analytics.AnalyticsEventDao
    public final ArrayList getAll() {
        // Columns are selected in a fixed order, so the loop reads id at index 0 and jsonValue at
        // index 1 without a name lookup.
        androidx.room.RoomSQLiteQuery query = b0_2.d(0, "SELECT `analyticseventdata`.`id` AS `id`, `analyticseventdata`.`jsonValue` AS `jsonValue` FROM analyticseventdata");
        v_2 database = this.database;
        database.b();
        Cursor cursor = c_2.b(database, query, false);
        try {
            int count = cursor.getCount();
            // Sized from the cursor's row count; an empty table gives an empty list.
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String string = cursor.isNull(1) ? null : cursor.getString(1);
                arrayList.add(new AnalyticsEventData(string, id));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // analytics.AnalyticsEventDao
    public final ArrayList get() {
        // Returns at most 50 rows; the bind at position 1 fills the query's single placeholder.
        androidx.room.RoomSQLiteQuery query = b0_2.d(1, "SELECT * FROM analyticseventdata LIMIT ?");
        query.bindLong(1, 50);
        v_2 database = this.database;
        database.b();
        Cursor cursor = c_2.b(database, query, false);
        try {
            // SELECT * leaves the column order to the table, so positions are found by column name
            // rather than fixed at 0 and 1.
            int idIndex = b_2.b(cursor, "id");
            int jsonValueIndex = b_2.b(cursor, "jsonValue");
            int count = cursor.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String string = cursor.isNull(jsonValueIndex) ? null : cursor.getString(jsonValueIndex);
                arrayList.add(new AnalyticsEventData(string, id));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
