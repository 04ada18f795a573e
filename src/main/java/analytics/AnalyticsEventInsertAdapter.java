/*
 * Supplies the insert SQL for analytics events and binds each event's id and jsonValue to its two
 * placeholders, in that order.
 */
package analytics;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import invalidation.j_2;

public final class AnalyticsEventInsertAdapter extends j_2 {
    public AnalyticsEventInsertAdapter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override // l1.j_2
    public final String b() {
        // nullif turns an id of 0 into NULL, so an event built with id 0 is inserted without an
        // explicit id; OR ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `AnalyticsEventData` (`id`,`jsonValue`) VALUES (nullif(?, 0),?)";
    }

    @Override // l1.j_2
    public final void d(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AnalyticsEventData analyticsEventData = (AnalyticsEventData) obj;
        supportSQLiteStatement.bindLong(1, analyticsEventData.id);
        String str = analyticsEventData.jsonValue;
        // A null payload is bound as SQL NULL instead of going to bindString.
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
    }
}
