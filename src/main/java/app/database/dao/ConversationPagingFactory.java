/*
 * Paging factory whose create builds a fresh ConversationListQuery each time, from the DAO's
 * database, the stored query and the name conversation. A new data source can therefore replace an
 * invalidated one.
 */
package app.database.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.article.Conversation2;

public final class ConversationPagingFactory extends DataSource.Factory<Integer, Conversation2> {

  @Override
  public final DataSource create() {
    return new ConversationListQuery(ConversationPagingFactory.this.dao.database, ConversationPagingFactory.this.query, "conversation");
  }

  public ConversationPagingFactory(ConversationDao $outer, RoomSQLiteQuery query) {
    this.dao = $outer;
    this.query = query;
  }

  public final ConversationDao dao;
  public final RoomSQLiteQuery query;

}
