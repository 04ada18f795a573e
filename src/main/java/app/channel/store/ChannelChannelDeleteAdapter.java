/*
 * Statement adapter that deletes channelchannel rows. b() supplies the SQL and d() binds an
 * entity's parentId and childId to its two placeholders.
 */
package app.channel.store;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.ChannelLink;

import com.renmetix.androidcore.engine.database.CoreDatabase;

/**
 * Delete adapter for the ChannelChannel table.
 */
public final class ChannelChannelDeleteAdapter extends l1.i_2 {

    public ChannelChannelDeleteAdapter(CoreDatabase coreDatabase) {

        super(coreDatabase);
    }

    @Override
    public String b() {
        // Matches on parentId and childId only, so rows for that pair under any category are all
        // removed.
        return "DELETE FROM `ChannelChannel` WHERE `parentId` = ? AND `childId` = ?";
    }

    @Override
    public void d(SupportSQLiteStatement stmt, Object obj) {
        ChannelLink entity = (ChannelLink) obj;
        stmt.bindLong(1, entity.parentId);
        stmt.bindLong(2, entity.childId);
    }
}
