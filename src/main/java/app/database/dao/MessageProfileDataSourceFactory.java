/*
 * Builds a paging DataSource over the message query for each request. Every call to a() creates a
 * new MessageWithSenderQuery2 bound to the DAO's database and this one query object, along with
 * the table names "Profile" and "message".
 */
package app.database.dao;

import app.content.MessageWithSender;
import invalidation.b0_2;

public final class MessageProfileDataSourceFactory extends j1.g_2.a_2<Integer, MessageWithSender> {
    public final MessageDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public MessageProfileDataSourceFactory(MessageDaoImpl messageDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = messageDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final androidx.paging.DataSource a() {
        return new MessageWithSenderQuery2(this, this.dao.database, this.query, "Profile", "message");
    }
}
