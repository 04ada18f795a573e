// Stands for androidx.room.SharedSQLiteStatement (members by letter).
package l1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room shared statement whose SQL comes from b; a acquires the statement and c releases it, so
 * each a should be paired with a later c for the statement to be reused.
 */
public abstract class e0_2 extends SharedSQLiteStatement {
    public e0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected final String createQuery() {
        return b();
    }

    public final SupportSQLiteStatement a() {
        return acquire();
    }

    public final void c(SupportSQLiteStatement statement) {
        release(statement);
    }
}
