/*
 * Supplies an INSERT OR REPLACE statement for the Comment table and binds a Comment2's thirteen
 * fields to its placeholders. Because of OR REPLACE, a new row that conflicts with an existing one
 * on a unique or primary key removes the old row before inserting. Each placeholder position in d
 * matches the column's position in the column list, so adding or reordering a column means
 * changing both places together.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Comment2;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import dates.DateConverter;
import invalidation.j_2;

public final class CommentInsertionAdapter extends j_2 {
    public CommentInsertionAdapter(CoreDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `Comment` (`articleId`,`channelId`,`channelCategory`,`id`,`parent_id`,`cdate`,`text`,`uid`,`author`,`deleted`,`meta`,`checksum`,`pending`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(SupportSQLiteStatement sav, Object comment) {
        Comment2 comment2 = (Comment2) comment;
        sav.bindLong(1, comment2.getArticleId());
        sav.bindLong(2, comment2.getChannelId());
        if (comment2.getChannelCategory() == null) {
            sav.bindNull(3);
        } else {
            sav.bindString(3, comment2.getChannelCategory());
        }
        sav.bindLong(4, comment2.getId());
        if (comment2.getParent_id() == null) {
            sav.bindNull(5);
        } else {
            sav.bindLong(5, comment2.getParent_id().longValue());
        }
        // The date is turned into text by DateConverter.fromDate, and a null result from it is
        // stored as NULL.
        String cdate = DateConverter.fromDate(comment2.getCdate());
        if (cdate == null) {
            sav.bindNull(6);
        } else {
            sav.bindString(6, cdate);
        }
        if (comment2.getText() == null) {
            sav.bindNull(7);
        } else {
            sav.bindString(7, comment2.getText());
        }
        if (comment2.getUid() == null) {
            sav.bindNull(8);
        } else {
            sav.bindString(8, comment2.getUid());
        }
        if (comment2.getAuthor() == null) {
            sav.bindNull(9);
        } else {
            sav.bindString(9, comment2.getAuthor());
        }
        // Booleans are stored as integers: true becomes 1 and false 0, here and for pending at
        // position 13.
        sav.bindLong(10, comment2.getDeleted() ? 1 : 0);
        if (comment2.getMeta() == null) {
            sav.bindNull(11);
        } else {
            sav.bindString(11, comment2.getMeta());
        }
        if (comment2.getChecksum() == null) {
            sav.bindNull(12);
        } else {
            sav.bindString(12, comment2.getChecksum());
        }
        sav.bindLong(13, comment2.getPending() ? 1 : 0);
    }
}
