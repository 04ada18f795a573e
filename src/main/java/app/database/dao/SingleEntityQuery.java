/*
 * Reads at most one ProfileCollection through a prepared query for ProfileCollectionDao2, mapping
 * the id, type, lastUpdated and profilesHash columns of the first row, and returns null when there
 * is no row. The type text is converted by EnumConverters.toFeedSection. The statement is released
 * in the same finally that closes the cursor, so each instance runs its query once.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.FeedSection;
import app.article.ProfileCollection;
import app.database.converter.EnumConverters;

import java.util.concurrent.Callable;

public final class SingleEntityQuery implements Callable<ProfileCollection> {
    public final ProfileCollectionDao2 dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public SingleEntityQuery(ProfileCollectionDao2 dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final ProfileCollection call() {
        this.dao.database.c();
        ProfileCollection result = null;
        try {
            Cursor cursor = o1.c_2.b(this.dao.database, this.statement, false);
            try {
                int columnIndexOrThrow = o1.b_2.b(cursor, "id");
                int columnIndexOrThrow2 = o1.b_2.b(cursor, "type");
                int columnIndexOrThrow3 = o1.b_2.b(cursor, "lastUpdated");
                int columnIndexOrThrow4 = o1.b_2.b(cursor, "profilesHash");
                // Only the first row is used; any further rows are ignored.
                if (cursor.moveToFirst()) {
                    String stringTemp;
                    long id = cursor.getLong(columnIndexOrThrow);
                    if (cursor.isNull(columnIndexOrThrow2)) {
                        stringTemp = null;
                    } else {
                        stringTemp = cursor.getString(columnIndexOrThrow2);
                    }
                    // A null type column passes null into toFeedSection.
                    FeedSection type = EnumConverters.toFeedSection(stringTemp);
                    // lastUpdated stays a boxed Long so that a null column remains null rather
                    // than being read as 0.
                    Long longTemp = null;
                    if (!cursor.isNull(columnIndexOrThrow3)) {
                        longTemp = cursor.getLong(columnIndexOrThrow3);
                    }
                    String stringTemp2 = null;
                    if (!cursor.isNull(columnIndexOrThrow4)) {
                        stringTemp2 = cursor.getString(columnIndexOrThrow4);
                    }
                    result = new ProfileCollection(id, type, longTemp, stringTemp2);
                }
                // p() is reached even when result is null, so an empty result still takes the
                // success path.
                this.dao.database.p();
                return result;
            } finally {
                cursor.close();
                this.statement.release();
            }
        } finally {
            this.dao.database.l();
        }
    }
}
