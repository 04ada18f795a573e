package app.database.dao;

import android.database.Cursor;

import app.article.Conversation2;
import app.database.converter.ConversationTypeConverter;
import dates.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The conversations a query selects, as one list, for a LiveData that runs it again whenever the
 * conversation table changes. The query is released only when this is collected, so every run can
 * use it. Columns are read by position, in the order the conversation queries select them.
 */
public final class ConversationListLiveQuery implements Callable<List<Conversation2>> {
    public final ConversationDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ConversationListLiveQuery(ConversationDao dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<Conversation2> call() {
        Cursor cursor = o1.c_2.b(this.dao.database, this.query, false);
        try {
            List<Conversation2> result = new ArrayList<Conversation2>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new Conversation2(cursor.isNull(0) ? null : cursor.getString(0),
                        ConversationTypeConverter.toTagAudience(cursor.isNull(1) ? null : cursor.getString(1)),
                        DateConverter.toDate(cursor.isNull(2) ? null : cursor.getString(2)),
                        DateConverter.toDate(cursor.isNull(3) ? null : cursor.getString(3)),
                        DateConverter.toDate(cursor.isNull(4) ? null : cursor.getString(4)),
                        DateConverter.toDate(cursor.isNull(5) ? null : cursor.getString(5)),
                        cursor.getInt(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.getLong(8),
                        cursor.getInt(9) != 0, cursor.getInt(10) != 0, cursor.getInt(11) != 0));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        this.query.release();
    }
}
