/*
 * Runs a SimpleSQLiteQuery on the ArticleDao3's database and maps every row through
 * ArticleDao3.readEntity, returning an ArrayList in cursor order. It makes no c(), p() or l()
 * calls and closes only the cursor.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MappedListQuery implements Callable {
    public final ArticleDao3 dao;
    public final SupportSQLiteQuery query;

    public MappedListQuery(ArticleDao3 articleDao3, SimpleSQLiteQuery simpleSQLiteQuery) {
        this.dao = articleDao3;
        this.query = simpleSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // readEntity is called once per row and receives the dao together with the cursor
                // positioned on that row.
                arrayList.add(ArticleDao3.readEntity(this.dao, cursor));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
