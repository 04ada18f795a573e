/*
 * Supplies the delete-by-id SQL and binds an event's id to its only placeholder; the DAO's
 * deleteAll passes its whole list to this adapter.
 */
package analytics;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import invalidation.i_2;

public final class AnalyticsEventDeleteAdapter extends i_2 {
    public AnalyticsEventDeleteAdapter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override // l1.i_2
    public final String b() {
        return "DELETE FROM `AnalyticsEventData` WHERE `id` = ?";
    }

    @Override // l1.i_2
    public final void d(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only the id is bound; jsonValue plays no part in choosing the row.
        supportSQLiteStatement.bindLong(1, ((AnalyticsEventData) obj).id);
    }
}
