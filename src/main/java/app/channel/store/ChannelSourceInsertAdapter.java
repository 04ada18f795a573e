/*
 * Statement adapter that writes ChannelSource entities with INSERT OR REPLACE, so a clash on a
 * unique key overwrites the stored row instead of failing.
 */
package app.channel.store;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.ChannelSource;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class ChannelSourceInsertAdapter extends l1.j_2 {

    public ChannelSourceInsertAdapter(CoreDatabase coreDatabase) {

        super(coreDatabase);
    }

    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `ChannelSource` (`channelId`,`sourceId`,`sort`,`channelCategory`)"
                + " VALUES (?,?,?,?)";
    }

    @Override
    public void d(SupportSQLiteStatement stmt, Object obj) {
        ChannelSource entity = (ChannelSource) obj;
        stmt.bindLong(1, entity.channelId);
        stmt.bindLong(2, entity.sourceId);
        // Bind indexes 1 to 4 follow the column list in b(): channelId, sourceId, sort,
        // channelCategory.
        stmt.bindLong(3, entity.sort);
        if (entity.channelCategory == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.channelCategory);
        }
    }
}
