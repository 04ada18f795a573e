/*
 * Statement adapter that writes ChannelProfileCollection rows with INSERT OR REPLACE, so a row
 * clashing on a unique key is overwritten. d() binds channelId, channelCategory and
 * profileCollectionId in the listed column order.
 */
package app.channel.store;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.ChannelProfileCollection;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class ChannelProfileCollectionInsertAdapter extends l1.j_2 {

    public ChannelProfileCollectionInsertAdapter(CoreDatabase coreDatabase) {

        super(coreDatabase);
    }

    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `ChannelProfileCollection`"
                + " (`channelId`,`channelCategory`,`profileCollectionId`)"
                + " VALUES (?,?,?)";
    }

    @Override
    public void d(SupportSQLiteStatement stmt, Object obj) {
        ChannelProfileCollection entity = (ChannelProfileCollection) obj;
        stmt.bindLong(1, entity.channelId);
        // A null category is stored as SQL NULL rather than as any string.
        if (entity.channelCategory == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.channelCategory);
        }
        stmt.bindLong(3, entity.profileCollectionId);
    }
}
