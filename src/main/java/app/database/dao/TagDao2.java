/*
 * Tag data access built on one database: inserts and deletes each run inside their own
 * transaction, and reads map rows into ArticleTag objects or tag strings. Every operation is
 * handed to Platform.execute or executeCancellable together with the caller's continuation. The
 * statement helpers are created once in the constructor and reused for every call.
 */
package app.database.dao;

import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ArticleTag;
import app.support.Platform;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import kotlin.coroutines.Continuation;
import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import java.util.concurrent.Callable;

public final class TagDao2 implements TagDao {
  public final RoomDatabase database;
  public final TagInsertionAdapter insertionAdapter;
  public final ArticleTagDeleteQuery updateAdapter;
  public final TagDeleteByArticleQuery deleteStatement;

  @Override
  public final Object insertTags(List<ArticleTag> tags,
      Continuation<? super Unit> continuation) {
    // The whole batch runs in one transaction, so if insert throws partway,
    // setTransactionSuccessful is skipped and none of the list is kept.
    return Platform.execute(this.database, new Callable() {
      @Override
      public final Object call() {
        TagDao2.this.database.beginTransaction();
        try {
          TagDao2.this.insertionAdapter.insert(tags);
          TagDao2.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TagDao2.this.database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public final Object deleteByArticleId(long articleId, Continuation<? super Unit> continuation) {
    return Platform.execute(this.database, new Callable() {
      @Override
      public final Object call() {
        // The shared statement is bound before the transaction starts and released in the finally
        // after it ends, so it goes back even when the delete throws.
        SupportSQLiteStatement statement = TagDao2.this.deleteStatement.acquire();
        statement.bindLong(1, articleId);
        TagDao2.this.database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          TagDao2.this.database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          TagDao2.this.database.endTransaction();
          TagDao2.this.deleteStatement.release(statement);
        }
      }
    }, continuation);
  }

  @Override
  public final Object deleteByArticleChannelCategory(long articleId, long channelId,
      String channelCategory, kotlin.coroutines.Continuation continuation) {
    // Reads the distinct tag values for the article, channel and category, sorted
    // case-insensitively, and returns them through StringListQuery2.
    androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(3, "SELECT DISTINCT tag FROM tag WHERE articleId=? AND channelId=? AND channelCategory=? ORDER BY tag COLLATE NOCASE ASC");
    query.bindLong(1, articleId);
    query.bindLong(2, channelId);
    // A null category binds SQL NULL, and channelCategory=NULL is never true in SQL, so no rows
    // match in that case.
    if (channelCategory == null) {
      query.bindNull(3);
    } else {
      query.bindString(3, channelCategory);
    }

    // A new signal per call ties cancellation to this one query only.
    CancellationSignal signal = new CancellationSignal();
    return Platform.executeCancellable(this.database, true, signal,
        new StringListQuery2(this, query), continuation);
  }

  @Override
  public final Object getTags(long articleId, long channelId, Continuation continuation) {
    // Bound here, outside the callable; the callable releases it in its finally, after the cursor
    // has closed.
    final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM tag WHERE articleId=? AND channelId=?", 2);
    query.bindLong(1, articleId);
    query.bindLong(2, channelId);
    return Platform.execute(this.database, new Callable<List<ArticleTag>>() {
      @Override
      public List<ArticleTag> call() {
        android.database.Cursor cursor = o1.c_2.b(TagDao2.this.database, query, false);
        try {
          // Columns are found by name, so their order in the table does not matter, but a missing
          // column throws IllegalArgumentException.
          int tagIndex = cursor.getColumnIndexOrThrow("tag");
          int articleIdIndex = cursor.getColumnIndexOrThrow("articleId");
          int channelIdIndex = cursor.getColumnIndexOrThrow("channelId");
          int channelCategoryIndex = cursor.getColumnIndexOrThrow("channelCategory");
          // Presized to the row count; no rows give an empty list, never null.
          List<ArticleTag> tags = new java.util.ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            tags.add(new ArticleTag(cursor.getLong(articleIdIndex), cursor.getLong(channelIdIndex),
                cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex),
                cursor.isNull(channelCategoryIndex) ? null : cursor.getString(channelCategoryIndex)));
          }
          return tags;
        } finally {
          cursor.close();
          query.release();
        }
      }
    }, continuation);
  }

  @Override
  public final Object deleteByArticleAndChannel(long articleId, long channelId,
      kotlin.coroutines.Continuation continuation) {
    // The work is delegated to DeleteByIdsUpdate, which receives this DAO and both ids.
    return Platform.execute(this.database, new DeleteByIdsUpdate(this,
        articleId, channelId), continuation);
  }

  /**
   * Every statement helper is bound to the same database passed in here.
   */
  public TagDao2(CoreDatabase database) {
    super();
    this.database = database;
    this.insertionAdapter = new TagInsertionAdapter(database);
    this.updateAdapter = new ArticleTagDeleteQuery(database);
    this.deleteStatement = new TagDeleteByArticleQuery(database);
  }
}
