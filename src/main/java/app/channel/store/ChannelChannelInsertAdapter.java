/*
 * Statement adapter that writes ChannelLink entities. b() gives the SQL and d() binds the five
 * fields in the column order that SQL lists.
 */
package app.channel.store;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.ChannelLink;

import com.renmetix.androidcore.engine.database.CoreDatabase;

/**
 * Insert adapter for the ChannelChannel table.
 */
public final class ChannelChannelInsertAdapter extends l1.j_2 {

    public ChannelChannelInsertAdapter(CoreDatabase coreDatabase) {

        super(coreDatabase);
    }

    @Override
    public String b() {
        // OR REPLACE makes a row that clashes on a unique key overwrite the stored one instead of
        // failing.
        return "INSERT OR REPLACE INTO `ChannelChannel`"
                + " (`parentId`,`parentChannelCategory`,`childId`,`childChannelCategory`,`child_sort`)"
                + " VALUES (?,?,?,?,?)";
    }

    @Override
    public void d(SupportSQLiteStatement stmt, Object obj) {
        ChannelLink entity = (ChannelLink) obj;
        stmt.bindLong(1, entity.parentId);
        if (entity.parentChannelCategory == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.parentChannelCategory);
        }
        stmt.bindLong(3, entity.childId);
        if (entity.childChannelCategory == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.childChannelCategory);
        }
        // childSort is a nullable Integer. Null is stored as NULL; otherwise its int value is
        // bound as a long, so 3 becomes 3L.
        if (entity.childSort == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, entity.childSort.intValue());
        }
    }
}
