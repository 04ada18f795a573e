/*
 * Turns searchresult rows into SearchResult2 objects for a paged source. The constructor passes
 * the database, the statement, two true flags and the table name to a_2. For each row, k reads
 * eleven columns, turns the authors text into a list and converts the created date.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.SearchResult2;
import dates.DateConverter;
import invalidation.b0_2;
import l1.v_2;
import n1.a_2;
import o1.b_2;
import qk.t_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SearchResultQuery extends a_2<SearchResult2> {
    @Override
    public final ArrayList k(Cursor cursor) {
        int columnIndex = b_2.b(cursor, "id");
        int columnIndex2 = b_2.b(cursor, "engine");
        int columnIndex3 = b_2.b(cursor, "url");
        int columnIndex4 = b_2.b(cursor, "title");
        int columnIndex5 = b_2.b(cursor, "summary");
        int columnIndex6 = b_2.b(cursor, "authors");
        int columnIndex7 = b_2.b(cursor, "created");
        int columnIndex8 = b_2.b(cursor, "contentType");
        int columnIndex9 = b_2.b(cursor, "contentDescription");
        int columnIndex10 = b_2.b(cursor, "attachments");
        int columnIndex11 = b_2.b(cursor, "sort");
        // Presized to the cursor's row count. An empty cursor gives an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            boolean isNull = cursor.isNull(columnIndex);
            // list stays null when the authors column is NULL. Otherwise it is whatever t_2.T0
            // returns for that text with "," as the delimiter.
            List list = null;
            String string = isNull ? null : cursor.getString(columnIndex);
            String string2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
            String string3 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
            String string4 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
            String string5 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
            String string6 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
            if (string6 != null) {
                list = t_2.T0(string6, new String[]{","});
            }
            // created is stored as a string and converted by DateConverter.toDate. A NULL column
            // gives null.
            Date fromDBValue = DateConverter.toDate(cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7));
            String string7 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
            String string8 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
            // sort is read as a plain int with no NULL check, unlike the other columns.
            // attachments is passed on as its raw string.
            arrayList.add(new SearchResult2(string, string2, string3, string4, string5, list, fromDBValue, string7, string8, cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10), cursor.getInt(columnIndex11)));
        }
        return arrayList;
    }

    /**
     * Same argument pattern as ProfileQuery. The table names go to a_2 as varargs.
     */
    public SearchResultQuery(v_2 roomDatabase, androidx.room.RoomSQLiteQuery roomSQLiteQuery, String... strArr) {
        super(roomDatabase, roomSQLiteQuery, true, true, strArr);
    }
}
