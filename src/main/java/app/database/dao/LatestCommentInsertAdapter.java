/*
 * Binds a LatestComment2 to the eight placeholders of an INSERT OR REPLACE into LatestComment, so
 * a row whose key already exists is replaced. id, articleId and channelId bind directly as longs.
 * The text fields and the date bind NULL when absent.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.LatestComment2;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import dates.DateConverter;
import invalidation.j_2;

public final class LatestCommentInsertAdapter extends j_2 {
    public LatestCommentInsertAdapter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override
    public final void d(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        LatestComment2 latestComment22 = (LatestComment2) obj;
        supportSQLiteStatement.bindLong(1, latestComment22.getId());
        supportSQLiteStatement.bindLong(2, latestComment22.getArticleId());
        supportSQLiteStatement.bindLong(3, latestComment22.getChannelId());
        // Each nullable string is checked and then read again for binding, so the getter is called
        // twice for every non-null value.
        if (latestComment22.getChannelCategory() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, latestComment22.getChannelCategory());
        }
        if (latestComment22.getUid() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, latestComment22.getUid());
        }
        if (latestComment22.getComment() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, latestComment22.getComment());
        }
        if (latestComment22.getAuthor() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, latestComment22.getAuthor());
        }
        // Uses the same DateConverter as the readers in this package. A null date binds NULL at
        // position 8.
        String formatDate = DateConverter.fromDate(latestComment22.getCdate());
        if (formatDate == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, formatDate);
        }
    }

    @Override
    public final String b() {
        // The bind indices in d must match this column order. For example, uid is the fifth column
        // and is bound at 5.
        return "INSERT OR REPLACE INTO `LatestComment` (`id`,`articleId`,`channelId`,`channelCategory`,`uid`,`comment`,`author`,`cdate`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
