/*
 * Reads article rows from a Room query and builds one ArticleBundle per row, holding the article
 * with its tag list and source list. It walks the cursor twice. The first pass registers each
 * distinct article id and source id in two e_2 containers. Those containers go to the DAO's
 * loadTags and loadSources. The cursor is then rewound, and the second pass builds the bundles and
 * attaches the lists to them. The database's c() is called before the query, p() only after every
 * bundle is built, and l() in the outer finally.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Article2;
import app.article.ArticleTag;
import app.article.Source;
import app.content.ArticleBundle;
import dates.DateConverter;
import invalidation.b0_2;
import o1.b_2;
import o1.c_2;
import q.e_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Holds the DAO and the prepared statement. call() closes its cursor and releases this statement
 * when it finishes, whether it returns or throws.
 */
public final class ArticleDetailsCallable implements Callable {
    public final ArticleDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public ArticleDetailsCallable(ArticleDaoImpl articleDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = articleDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        // Paired with l() in the outer finally, so l() still runs if the query or the row mapping
        // throws.
        this.dao.database.c();
        try {
            Cursor query = c_2.b(this.dao.database, this.statement, true);
            try {
                // Column positions are looked up once by name, before either pass, so both loops
                // read each row by position.
                int columnIndex = b_2.b(query, "id");
                int columnIndex2 = b_2.b(query, "channelId");
                int columnIndex3 = b_2.b(query, "channelCategory");
                int columnIndex4 = b_2.b(query, "cdate");
                int columnIndex5 = b_2.b(query, "mdate");
                int columnIndex6 = b_2.b(query, "link");
                int columnIndex7 = b_2.b(query, "title");
                int columnIndex8 = b_2.b(query, "intro");
                int columnIndex9 = b_2.b(query, "content");
                int columnIndex10 = b_2.b(query, "descr");
                int columnIndex11 = b_2.b(query, "authorId");
                int columnIndex12 = b_2.b(query, "authorName");
                int columnIndex13 = b_2.b(query, "media");
                int columnIndex14 = b_2.b(query, "meta");
                int columnIndex15 = b_2.b(query, "numberOfLikes");
                int columnIndex16 = b_2.b(query, "numberOfComments");
                int columnIndex17 = b_2.b(query, "liked");
                int columnIndex18 = b_2.b(query, "sort");
                int columnIndex19 = b_2.b(query, "coverMedia");
                int columnIndex20 = b_2.b(query, "sourceId");
                int columnIndex21 = b_2.b(query, "contentSpecTag");
                int columnIndex22 = b_2.b(query, "workUUID");
                // First pass: each id gets one empty list, and a repeated id keeps its existing
                // list. For example, ids 5, 5, 7 give two entries, and the two rows with id 5
                // later share a list.
                e_2<ArrayList<ArticleTag>> longSparseArray = new e_2<>();
                e_2<ArrayList<Source>> longSparseArray2 = new e_2<>();
                while (query.moveToNext()) {
                    long j = query.getLong(columnIndex);
                    if (longSparseArray.e(j, null) == null) {
                        longSparseArray.h(j, new ArrayList<>());
                    }
                    // Keyed by the sourceId column rather than the article id, so articles with
                    // the same source share one source list.
                    long j2 = query.getLong(columnIndex20);
                    if (longSparseArray2.e(j2, null) == null) {
                        longSparseArray2.h(j2, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row. Without this, the second moveToNext loop would
                // start past the end and return an empty result.
                query.moveToPosition(-1);
                // Both loaders receive the keyed lists before any bundle is built. Whatever they
                // put into those list objects is what the bundles below carry.
                this.dao.loadTags(longSparseArray);
                this.dao.loadSources(longSparseArray2);
                ArrayList arrayList2 = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    Article2 article2 = null;
                    // An Article2 is built only when at least one of the 22 columns is non-NULL. A
                    // row where every column is NULL still adds a bundle, with a null article and
                    // whatever lists its ids map to.
                    if (!(query.isNull(columnIndex) && query.isNull(columnIndex2) && query.isNull(columnIndex3) && query.isNull(columnIndex4) && query.isNull(columnIndex5) && query.isNull(columnIndex6) && query.isNull(columnIndex7) && query.isNull(columnIndex8) && query.isNull(columnIndex9) && query.isNull(columnIndex10) && query.isNull(columnIndex11) && query.isNull(columnIndex12) && query.isNull(columnIndex13) && query.isNull(columnIndex14) && query.isNull(columnIndex15) && query.isNull(columnIndex16) && query.isNull(columnIndex17) && query.isNull(columnIndex18) && query.isNull(columnIndex19) && query.isNull(columnIndex20) && query.isNull(columnIndex21) && query.isNull(columnIndex22))) {
                        long j3 = query.getLong(columnIndex);
                        long j4 = query.getLong(columnIndex2);
                        String string = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                        // Both dates are stored as strings and converted by DateConverter.toDate.
                        // A NULL column passes null to it.
                        Date fromDBValue = DateConverter.toDate(query.isNull(columnIndex4) ? null : query.getString(columnIndex4));
                        Date fromDBValue2 = DateConverter.toDate(query.isNull(columnIndex5) ? null : query.getString(columnIndex5));
                        String string2 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                        String string3 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                        String string4 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                        String string5 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                        String string6 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                        String string7 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                        String string8 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                        String string9 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                        String string10 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                        Integer valueOf = query.isNull(columnIndex15) ? null : Integer.valueOf(query.getInt(columnIndex15));
                        Integer valueOf2 = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                        boolean z = query.getInt(columnIndex17) != 0;
                        Integer valueOf3 = query.isNull(columnIndex18) ? null : Integer.valueOf(query.getInt(columnIndex18));
                        article2 = new Article2(j3, j4, string, fromDBValue, fromDBValue2, string2, string3, string4, string5, string6, string7, string8, string9, string10, valueOf, valueOf2, z, valueOf3, query.getInt(columnIndex19) != 0, query.getLong(columnIndex20), query.isNull(columnIndex21) ? null : query.getString(columnIndex21), query.isNull(columnIndex22) ? null : query.getString(columnIndex22));
                    }
                    // Uses the same id columns as the first pass, so the lookup finds the list
                    // registered there. The new empty list only covers a key that is absent.
                    ArrayList arrayList3 = longSparseArray.e(query.getLong(columnIndex), null);
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList();
                    }
                    ArrayList arrayList4 = longSparseArray2.e(query.getLong(columnIndex20), null);
                    if (arrayList4 == null) {
                        arrayList = new ArrayList();
                    } else {
                        arrayList = arrayList4;
                    }
                    ArticleBundle articleBundle = new ArticleBundle();
                    articleBundle.article = article2;
                    articleBundle.tagEntities = arrayList3;
                    articleBundle.sources = arrayList;
                    arrayList2.add(articleBundle);
                }
                // Reached only when every row was mapped. An exception skips p(), but both finally
                // blocks still run.
                this.dao.database.p();
                return arrayList2;
            } finally {
                // The cursor is closed and the statement released before the outer finally calls
                // l().
                query.close();
                this.statement.release();
            }
        } finally {
            this.dao.database.l();
        }
    }
}
