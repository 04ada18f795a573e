/*
 * Deletes one ChannelTag row by binding an entity's tag, channelId and channelCategory, in that
 * order, to the three placeholders of the DELETE returned by b. A null tag or category is bound as
 * SQL NULL, and since = never matches NULL, such an entity deletes no row.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ChannelTag;
import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class ChannelTagDeleter extends l1.i_2 {
    @Override
    public final void d(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ChannelTag channelTag = (ChannelTag) obj;
        String str = channelTag.tag;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        supportSQLiteStatement.bindLong(2, channelTag.channelId);
        String str2 = channelTag.channelCategory;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
    }

    public ChannelTagDeleter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM `ChannelTag` WHERE `tag` = ? AND `channelId` = ? AND `channelCategory` = ?";
    }
}
