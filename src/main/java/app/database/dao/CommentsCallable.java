/*
 * Runs a Room query and maps each row directly to a Comment2, returning them in cursor order.
 * There is no second pass and no c/p/l calls around the query. Column positions are resolved once
 * by name. The cursor is closed and the statement released in finally, even if mapping a row
 * throws.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Comment2;
import dates.DateConverter;
import invalidation.b0_2;
import o1.b_2;
import o1.c_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class CommentsCallable implements Callable {
    public final CommentDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public CommentsCallable(CommentDaoImpl commentDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = commentDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor query = c_2.b(this.dao.database, this.statement, false);
        try {
            int columnIndex = b_2.b(query, "articleId");
            int columnIndex2 = b_2.b(query, "channelId");
            int columnIndex3 = b_2.b(query, "channelCategory");
            int columnIndex4 = b_2.b(query, "id");
            int columnIndex5 = b_2.b(query, "parent_id");
            int columnIndex6 = b_2.b(query, "cdate");
            int columnIndex7 = b_2.b(query, "text");
            int columnIndex8 = b_2.b(query, "uid");
            int columnIndex9 = b_2.b(query, "author");
            int columnIndex10 = b_2.b(query, "deleted");
            int columnIndex11 = b_2.b(query, "meta");
            int columnIndex12 = b_2.b(query, "checksum");
            int columnIndex13 = b_2.b(query, "pending");
            // Presized to the row count. A query with no rows returns an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                String string = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                long j3 = query.getLong(columnIndex4);
                // parent_id stays a nullable Long, so a comment with no parent (NULL) is kept
                // distinct from a parent id of 0.
                Long valueOf = query.isNull(columnIndex5) ? null : Long.valueOf(query.getLong(columnIndex5));
                Date fromDBValue = DateConverter.toDate(query.isNull(columnIndex6) ? null : query.getString(columnIndex6));
                String string2 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string3 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string4 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                // deleted is stored as an integer, and any non-zero value maps to true.
                boolean z = query.getInt(columnIndex10) != 0;
                String string5 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string6 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                // pending follows the same rule as deleted. It starts true and becomes false only
                // when the column is exactly 0, so a stored 2 reads as true.
                boolean z2 = true;
                if (query.getInt(columnIndex13) == 0) {
                    z2 = false;
                }
                arrayList.add(new Comment2(j, j2, string, j3, valueOf, fromDBValue, string2, string3, string4, z, string5, string6, z2));
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
