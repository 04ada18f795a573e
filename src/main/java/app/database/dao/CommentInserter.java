/*
 * Binds one Comment2 into an INSERT for the Comment table. b() supplies the SQL, and bind() fills
 * its thirteen placeholders in the same order as the column list.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Comment2;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import dates.DateConverter;
import invalidation.EntityInsertionAdapter;

public final class CommentInserter extends EntityInsertionAdapter<Comment2> {
    public CommentInserter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override // invalidation.EntityInsertionAdapter
    public String b() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `Comment` (`articleId`,`channelId`,`channelCategory`,`id`,`parent_id`,`cdate`,`text`,`uid`,`author`,`deleted`,`meta`,`checksum`,`pending`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // invalidation.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Comment2 entity) {
        Comment2 comment = entity;
        // Placeholder numbers follow the column list in b(), for example 1 articleId, 4 id, 5
        // parent_id, 6 cdate, 10 deleted and 13 pending. Reordering either side would store values
        // in the wrong columns.
        supportSQLiteStatement.bindLong(1, comment.getArticleId());
        supportSQLiteStatement.bindLong(2, comment.getChannelId());
        // Each nullable text field is bound as SQL NULL when absent, so bindString only ever
        // receives a non-null value.
        if (comment.getChannelCategory() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, comment.getChannelCategory());
        }
        supportSQLiteStatement.bindLong(4, comment.getId());
        // parent_id is a boxed Long: a null parent is stored as NULL, and any other value is
        // unboxed with longValue().
        if (comment.getParent_id() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, comment.getParent_id().longValue());
        }
        // The Date is converted to a string first, and the converted value, not the Date, decides
        // between NULL and a string.
        String cdate = DateConverter.fromDate(comment.getCdate());
        if (cdate == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, cdate);
        }
        if (comment.getText() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, comment.getText());
        }
        if (comment.getUid() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, comment.getUid());
        }
        if (comment.getAuthor() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, comment.getAuthor());
        }
        // Booleans are stored as 1 for true and 0 for false; pending at placeholder 13 follows the
        // same rule.
        supportSQLiteStatement.bindLong(10, comment.getDeleted() ? 1L : 0L);
        if (comment.getMeta() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, comment.getMeta());
        }
        if (comment.getChecksum() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, comment.getChecksum());
        }
        supportSQLiteStatement.bindLong(13, comment.getPending() ? 1L : 0L);
    }
}
