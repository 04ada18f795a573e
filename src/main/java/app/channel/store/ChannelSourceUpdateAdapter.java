/*
 * Statement adapter that updates a channelsource row found by its channelId, sourceId and
 * channelCategory. It rewrites all four columns from the same entity.
 */
package app.channel.store;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.ChannelSource;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class ChannelSourceUpdateAdapter extends l1.i_2 {

    public ChannelSourceUpdateAdapter(CoreDatabase coreDatabase) {

        super(coreDatabase);
    }

    @Override
    public String b() {
        // OR ABORT stops the statement on a constraint violation. The key columns are set from the
        // same values used to find the row, so only sort can actually change.
        return "UPDATE OR ABORT `ChannelSource` SET `channelId` = ?,`sourceId` = ?,`sort` = ?,"
                + "`channelCategory` = ? WHERE `channelId` = ? AND `sourceId` = ? AND `channelCategory` = ?";
    }

    @Override
    public void d(SupportSQLiteStatement stmt, Object obj) {
        ChannelSource entity = (ChannelSource) obj;
        stmt.bindLong(1, entity.channelId);
        stmt.bindLong(2, entity.sourceId);
        stmt.bindLong(3, entity.sort);
        if (entity.channelCategory == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.channelCategory);
        }
        stmt.bindLong(5, entity.channelId);
        stmt.bindLong(6, entity.sourceId);
        // A null category binds NULL here as well, which the WHERE clause never matches, so
        // nothing is updated.
        if (entity.channelCategory == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.channelCategory);
        }
    }
}
