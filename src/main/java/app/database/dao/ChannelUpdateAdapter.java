/*
 * Updates one Channel row, found by its id and category, and writes all thirteen stored fields
 * from the entity. createQuery supplies the statement text, and Room's update adapter runs bind
 * once for each entity to fill the placeholders from a Channel. UPDATE OR ABORT makes a constraint
 * failure abort this statement.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Channel;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class ChannelUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ChannelUpdateAdapter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // SET and WHERE share one placeholder sequence. The 13 SET values come first, then the key
        // at 14 and 15, so adding a column shifts the key indexes and bind must change to match.
        return "UPDATE OR ABORT `Channel` SET `id` = ?,`category` = ?,`type` = ?,`info` = ?,`title` = ?,`root` = ?,`sort` = ?,`user_sort` = ?,`checksum` = ?,`eventStart` = ?,`eventEnd` = ?,`language` = ?,`following` = ? WHERE `id` = ? AND `category` = ?";
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // The entity must be a Channel, or this cast throws ClassCastException.
        Channel channel = (Channel) entity;
        supportSQLiteStatement.bindLong(1, (long) channel.getId());
        // When a nullable text field is absent it goes through bindNull instead of bindString.
        if (channel.getCategory() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, channel.getCategory());
        }
        if (channel.getType() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, channel.getType());
        }
        if (channel.getInfo() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, channel.getInfo());
        }
        if (channel.getTitle() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, channel.getTitle());
        }
        // Booleans are stored as 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(6, channel.getRoot() ? 1 : 0);
        supportSQLiteStatement.bindLong(7, (long) channel.getSort());
        supportSQLiteStatement.bindLong(8, (long) channel.getUser_sort());
        if (channel.getChecksum() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, channel.getChecksum());
        }
        if (channel.getEventStart() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, channel.getEventStart());
        }
        if (channel.getEventEnd() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, channel.getEventEnd());
        }
        if (channel.getLanguage() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, channel.getLanguage());
        }
        supportSQLiteStatement.bindLong(13, channel.getFollowing() ? 1 : 0);
        // The WHERE key reuses the entity's own id and category, the same values written in SET,
        // so this update cannot change a channel's key.
        supportSQLiteStatement.bindLong(14, (long) channel.getId());
        // A null category binds NULL, and `category` = NULL is never true in SQL, so a channel
        // with no category matches no row.
        if (channel.getCategory() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, channel.getCategory());
        }
    }
}
