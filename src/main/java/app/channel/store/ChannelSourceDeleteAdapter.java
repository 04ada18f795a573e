/*
 * Statement adapter that deletes one channelsource row. The row is matched on channelId, sourceId
 * and channelCategory together, and d() binds all three from the entity.
 */
package app.channel.store;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.ChannelSource;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class ChannelSourceDeleteAdapter extends l1.i_2 {

    public ChannelSourceDeleteAdapter(CoreDatabase coreDatabase) {

        super(coreDatabase);
    }

    @Override
    public String b() {
        return "DELETE FROM `ChannelSource` WHERE `channelId` = ? AND `sourceId` = ? AND `channelCategory` = ?";
    }

    @Override
    public void d(SupportSQLiteStatement stmt, Object obj) {
        ChannelSource entity = (ChannelSource) obj;
        stmt.bindLong(1, entity.channelId);
        stmt.bindLong(2, entity.sourceId);
        // A null category binds NULL, and NULL = NULL is not true in SQL, so such an entity
        // deletes nothing.
        if (entity.channelCategory == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.channelCategory);
        }
    }
}
