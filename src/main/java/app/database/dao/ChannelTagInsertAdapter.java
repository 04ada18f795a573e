/*
 * Room insertion adapter for ChannelTag entities. createQuery supplies INSERT OR REPLACE over
 * three columns, and bind fills placeholders 1 to 3 from the entity's tag, channelId and
 * channelCategory, in that order.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import app.article.ChannelTag;
import androidx.room.EntityInsertionAdapter;

public final class ChannelTagInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete a row that conflicts on a unique or primary key and
        // insert the new one instead of failing.
        return "INSERT OR REPLACE INTO `ChannelTag` (`tag`,`channelId`,`channelCategory`) VALUES (?,?,?)";
    }

    public ChannelTagInsertAdapter(CoreDatabase db2) {
        super(db2);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        ChannelTag entity2 = (ChannelTag) object;
        String tag = entity2.tag;
        // Null strings are bound as SQL NULL, since bindString takes no null.
        if (tag == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tag);
        }
        // channelId is always bound as a long. It is a primitive field, so it has no null case.
        statement.bindLong(2, entity2.channelId);
        String category2 = entity2.channelCategory;
        if (category2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, category2);
        }
    }
}
