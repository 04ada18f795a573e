/*
 * Supplies the shared Room statement that deletes tag rows matching both an article id and a
 * channel id, bound in that order.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class ArticleTagDeleteQuery extends SharedSQLiteStatement {

  public ArticleTagDeleteQuery(CoreDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM tag WHERE articleId=? AND channelId=?";
    return query;
  }
}
