/*
 * Supplies the shared statement that deletes every tag row of one article id, whatever its
 * channel.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class TagDeleteByArticleQuery extends SharedSQLiteStatement {

  public TagDeleteByArticleQuery(CoreDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    String query = "DELETE FROM tag WHERE articleId=?";
    return query;
  }
}
