/*
 * Updates one Comment row, found by its four-part key, and writes all thirteen stored fields from
 * a Comment2. Placeholders 1 to 13 fill the SET list and 14 to 17 fill the WHERE key, so adding a
 * column shifts the key indexes and bind must change to match.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Comment2;

import dates.DateConverter;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class CommentUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public CommentUpdateAdapter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // SET and WHERE list their columns in different orders: articleId comes first in SET and
        // id comes first in WHERE. Each index in bind must follow the column it targets.
        return "UPDATE OR ABORT `Comment` SET `articleId` = ?,`channelId` = ?,`channelCategory` = ?,`id` = ?,`parent_id` = ?,`cdate` = ?,`text` = ?,`uid` = ?,`author` = ?,`deleted` = ?,`meta` = ?,`checksum` = ?,`pending` = ? WHERE `id` = ? AND `articleId` = ? AND `channelId` = ? AND `channelCategory` = ?";
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        Comment2 comment2 = (Comment2) entity;
        supportSQLiteStatement.bindLong(1, comment2.getArticleId());
        supportSQLiteStatement.bindLong(2, comment2.getChannelId());
        if (comment2.getChannelCategory() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, comment2.getChannelCategory());
        }
        supportSQLiteStatement.bindLong(4, comment2.getId());
        // A null parent_id binds NULL rather than a number.
        if (comment2.getParent_id() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, comment2.getParent_id());
        }
        // The date is converted to text first, and the null test checks the converted string, so a
        // null from DateConverter binds NULL.
        String dateToString = DateConverter.fromDate(comment2.getCdate());
        if (dateToString == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, dateToString);
        }
        if (comment2.getText() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, comment2.getText());
        }
        if (comment2.getUid() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, comment2.getUid());
        }
        if (comment2.getAuthor() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, comment2.getAuthor());
        }
        // deleted and pending are stored as 1 or 0.
        supportSQLiteStatement.bindLong(10, comment2.getDeleted() ? 1 : 0);
        if (comment2.getMeta() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, comment2.getMeta());
        }
        if (comment2.getChecksum() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, comment2.getChecksum());
        }
        supportSQLiteStatement.bindLong(13, comment2.getPending() ? 1 : 0);
        // The key is bound from the same getters used for SET, so the key columns get back the
        // values the row was found by and cannot change through this update.
        supportSQLiteStatement.bindLong(14, comment2.getId());
        supportSQLiteStatement.bindLong(15, comment2.getArticleId());
        supportSQLiteStatement.bindLong(16, comment2.getChannelId());
        // A null channelCategory binds NULL here, which matches no row, so nothing is updated.
        if (comment2.getChannelCategory() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, comment2.getChannelCategory());
        }
    }
}
