/*
 * Supplies the SQL for deleting a Channel row matched by both id and category, and binds a
 * Channel's values to its two placeholders. The statement text and the binding order must stay in
 * step: id goes to the first placeholder and category to the second.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Channel;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import invalidation.i_2;

public final class ChannelDeletionAdapter extends i_2 {
    public ChannelDeletionAdapter(CoreDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `Channel` WHERE `id` = ? AND `category` = ?";
    }

    @Override
    public final void d(SupportSQLiteStatement sav, Object channel) {
        Channel channel2 = (Channel) channel;
        sav.bindLong(1, channel2.getId());
        if (channel2.getCategory() == null) {
            sav.bindNull(2);
        } else {
            sav.bindString(2, channel2.getCategory());
        }
    }
}
