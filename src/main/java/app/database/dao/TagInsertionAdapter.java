/*
 * Writes an ArticleTag into the Tag table with INSERT OR REPLACE, so a row that clashes on a key
 * or unique column is replaced; bind fills tag, articleId, channelId and channelCategory in the
 * order of createQuery's column list.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ArticleTag;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import androidx.room.EntityInsertionAdapter;

public final class TagInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ArticleTag articleTag = (ArticleTag) entity;
        String str = articleTag.tag;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // articleId and channelId are bound as integers with no null case, while a null tag or
        // channelCategory binds SQL NULL.
        statement.bindLong(2, articleTag.articleId);
        statement.bindLong(3, articleTag.channelId);
        String str2 = articleTag.channelCategory;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
    }

    public TagInsertionAdapter(CoreDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Tag` (`tag`,`articleId`,`channelId`,`channelCategory`) VALUES (?,?,?,?)";
    }
}
