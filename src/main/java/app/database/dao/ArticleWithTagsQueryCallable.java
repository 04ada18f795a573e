/*
 * Runs an article query inside one database transaction and turns each row into an ArticleBundle
 * holding three things: the Article2 built from the row, the tag list stored under the row's id,
 * and the source list stored under its sourceId. The cursor is walked twice. The first pass
 * registers every distinct id and sourceId. The DAO's loadTags and loadSources are then handed
 * those keyed lists. The second pass builds the articles and attaches the lists found under each
 * key.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.article.Article2;
import app.article.ArticleTag;
import app.article.Source;
import app.content.ArticleBundle;
import dates.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ArticleWithTagsQueryCallable implements Callable {

  @Override
  public final Object call() {
    // The transaction spans both passes and both loader calls. setTransactionSuccessful is reached
    // only after the last row, so an exception anywhere lets endTransaction in the outer finally
    // end it without marking it successful.
    this.dao.database.beginTransaction();
    ArrayList result;
    try {
      // The true flag lets DBUtil copy a large result into memory before it is read, and the
      // cursor is walked twice below.
      Cursor cursor = DBUtil.query(this.dao.database, this.query, true);
      try {
        // CursorUtil.getColumnIndex returns -1 for a column the query did not select. Every read
        // below checks for -1 and falls back to 0L, null or false instead of failing.
        int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        int _cursorIndexOfChannelId = CursorUtil.getColumnIndex(cursor, "channelId");
        int _cursorIndexOfChannelCategory = CursorUtil.getColumnIndex(cursor, "channelCategory");
        int _cursorIndexOfCdate = CursorUtil.getColumnIndex(cursor, "cdate");
        int _cursorIndexOfMdate = CursorUtil.getColumnIndex(cursor, "mdate");
        int _cursorIndexOfLink = CursorUtil.getColumnIndex(cursor, "link");
        int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
        int _cursorIndexOfIntro = CursorUtil.getColumnIndex(cursor, "intro");
        int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
        int _cursorIndexOfDescr = CursorUtil.getColumnIndex(cursor, "descr");
        int _cursorIndexOfAuthorId = CursorUtil.getColumnIndex(cursor, "authorId");
        int _cursorIndexOfAuthorName = CursorUtil.getColumnIndex(cursor, "authorName");
        int _cursorIndexOfMedia = CursorUtil.getColumnIndex(cursor, "media");
        int _cursorIndexOfMeta = CursorUtil.getColumnIndex(cursor, "meta");
        int _cursorIndexOfNumberOfLikes = CursorUtil.getColumnIndex(cursor, "numberOfLikes");
        int _cursorIndexOfNumberOfComments = CursorUtil.getColumnIndex(cursor, "numberOfComments");
        int _cursorIndexOfLiked = CursorUtil.getColumnIndex(cursor, "liked");
        int _cursorIndexOfSort = CursorUtil.getColumnIndex(cursor, "sort");
        int _cursorIndexOfCoverMedia = CursorUtil.getColumnIndex(cursor, "coverMedia");
        int _cursorIndexOfSourceId = CursorUtil.getColumnIndex(cursor, "sourceId");
        int _cursorIndexOfContentSpecTag = CursorUtil.getColumnIndex(cursor, "contentSpecTag");
        int _cursorIndexOfWorkUUID = CursorUtil.getColumnIndex(cursor, "workUUID");
        q.e_2<ArrayList<ArticleTag>> tagsByArticleId = new q.e_2<>();
        q.e_2<ArrayList<Source>> sourcesBySourceId = new q.e_2<>();
        // First pass collects the keys of the related tags and sources.
        while (cursor.moveToNext()) {
          // When the id column is missing, every row uses key 0, so all rows share one tag list.
          long articleKey = _cursorIndexOfId == -1 ? 0L : cursor.getLong(_cursorIndexOfId);
          // An entry is created only the first time a key is seen; a repeated key keeps the list
          // already stored under it.
          if (tagsByArticleId.get(articleKey, null) == null) {
            tagsByArticleId.put(articleKey, new ArrayList<>());
          }
          long sourceKey = _cursorIndexOfSourceId == -1 ? 0L : cursor.getLong(_cursorIndexOfSourceId);
          if (sourcesBySourceId.get(sourceKey, null) == null) {
            sourcesBySourceId.put(sourceKey, new ArrayList<>());
          }
        }
        // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
        cursor.moveToPosition(-1);
        // Both loaders receive the keyed lists before any article is built. The second pass only
        // reads back what sits under each key afterwards.
        this.dao.loadTags(tagsByArticleId);
        this.dao.loadSources(sourcesBySourceId);
        // Sized to the row count, since each row adds exactly one bundle.
        result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          Article2 article;
          // The article is left null only when every one of the 22 columns is missing or NULL. A
          // row with any single value, even just a title, gets an Article2. The bundle is added
          // either way.
          if ((_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId))
              && (_cursorIndexOfChannelId == -1 || cursor.isNull(_cursorIndexOfChannelId))
              && (_cursorIndexOfChannelCategory == -1 || cursor.isNull(_cursorIndexOfChannelCategory))
              && (_cursorIndexOfCdate == -1 || cursor.isNull(_cursorIndexOfCdate))
              && (_cursorIndexOfMdate == -1 || cursor.isNull(_cursorIndexOfMdate))
              && (_cursorIndexOfLink == -1 || cursor.isNull(_cursorIndexOfLink))
              && (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle))
              && (_cursorIndexOfIntro == -1 || cursor.isNull(_cursorIndexOfIntro))
              && (_cursorIndexOfContent == -1 || cursor.isNull(_cursorIndexOfContent))
              && (_cursorIndexOfDescr == -1 || cursor.isNull(_cursorIndexOfDescr))
              && (_cursorIndexOfAuthorId == -1 || cursor.isNull(_cursorIndexOfAuthorId))
              && (_cursorIndexOfAuthorName == -1 || cursor.isNull(_cursorIndexOfAuthorName))
              && (_cursorIndexOfMedia == -1 || cursor.isNull(_cursorIndexOfMedia))
              && (_cursorIndexOfMeta == -1 || cursor.isNull(_cursorIndexOfMeta))
              && (_cursorIndexOfNumberOfLikes == -1 || cursor.isNull(_cursorIndexOfNumberOfLikes))
              && (_cursorIndexOfNumberOfComments == -1 || cursor.isNull(_cursorIndexOfNumberOfComments))
              && (_cursorIndexOfLiked == -1 || cursor.isNull(_cursorIndexOfLiked))
              && (_cursorIndexOfSort == -1 || cursor.isNull(_cursorIndexOfSort))
              && (_cursorIndexOfCoverMedia == -1 || cursor.isNull(_cursorIndexOfCoverMedia))
              && (_cursorIndexOfSourceId == -1 || cursor.isNull(_cursorIndexOfSourceId))
              && (_cursorIndexOfContentSpecTag == -1 || cursor.isNull(_cursorIndexOfContentSpecTag))
              && (_cursorIndexOfWorkUUID == -1 || cursor.isNull(_cursorIndexOfWorkUUID))) {
            article = null;
          } else {
            // sourceId starts at 0L and is overwritten below only when the column exists.
            long sourceId = 0L;
            // id and channelId are read without an isNull check, unlike the text columns, which
            // map NULL to null.
            long id = _cursorIndexOfId == -1 ? 0L : cursor.getLong(_cursorIndexOfId);
            long channelId = _cursorIndexOfChannelId == -1 ? 0L : cursor.getLong(_cursorIndexOfChannelId);
            String channelCategory = _cursorIndexOfChannelCategory == -1 || cursor.isNull(_cursorIndexOfChannelCategory) ? null : cursor.getString(_cursorIndexOfChannelCategory);
            // Dates are stored as text and passed to DateConverter.toDate. A NULL column passes
            // null to it, while a missing column skips the converter and leaves the date null.
            Date cdate = _cursorIndexOfCdate == -1 ? null : DateConverter.toDate(cursor.isNull(_cursorIndexOfCdate) ? null : cursor.getString(_cursorIndexOfCdate));
            Date mdate = _cursorIndexOfMdate == -1 ? null : DateConverter.toDate(cursor.isNull(_cursorIndexOfMdate) ? null : cursor.getString(_cursorIndexOfMdate));
            String link = _cursorIndexOfLink == -1 || cursor.isNull(_cursorIndexOfLink) ? null : cursor.getString(_cursorIndexOfLink);
            String title = _cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle);
            String intro = _cursorIndexOfIntro == -1 || cursor.isNull(_cursorIndexOfIntro) ? null : cursor.getString(_cursorIndexOfIntro);
            String content = _cursorIndexOfContent == -1 || cursor.isNull(_cursorIndexOfContent) ? null : cursor.getString(_cursorIndexOfContent);
            String descr = _cursorIndexOfDescr == -1 || cursor.isNull(_cursorIndexOfDescr) ? null : cursor.getString(_cursorIndexOfDescr);
            String authorId = _cursorIndexOfAuthorId == -1 || cursor.isNull(_cursorIndexOfAuthorId) ? null : cursor.getString(_cursorIndexOfAuthorId);
            String authorName = _cursorIndexOfAuthorName == -1 || cursor.isNull(_cursorIndexOfAuthorName) ? null : cursor.getString(_cursorIndexOfAuthorName);
            String media = _cursorIndexOfMedia == -1 || cursor.isNull(_cursorIndexOfMedia) ? null : cursor.getString(_cursorIndexOfMedia);
            String meta = _cursorIndexOfMeta == -1 || cursor.isNull(_cursorIndexOfMeta) ? null : cursor.getString(_cursorIndexOfMeta);
            // Counts are boxed so a NULL count stays distinct from 0.
            Integer numberOfLikes = _cursorIndexOfNumberOfLikes == -1 || cursor.isNull(_cursorIndexOfNumberOfLikes) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfNumberOfLikes));
            Integer numberOfComments = _cursorIndexOfNumberOfComments == -1 || cursor.isNull(_cursorIndexOfNumberOfComments) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfNumberOfComments));
            // liked and coverMedia have no isNull check. A present column counts as true when
            // getInt is non-zero, and a missing one gives false.
            boolean liked = _cursorIndexOfLiked == -1 ? false : cursor.getInt(_cursorIndexOfLiked) != 0;
            Integer sort;
            if (_cursorIndexOfSort == -1 || cursor.isNull(_cursorIndexOfSort)) {
              sort = null;
            } else {
              sort = cursor.getInt(_cursorIndexOfSort);
            }
            boolean coverMedia;
            if (_cursorIndexOfCoverMedia == -1 || cursor.getInt(_cursorIndexOfCoverMedia) == 0) {
              coverMedia = false;
            } else {
              coverMedia = true;
            }
            if (_cursorIndexOfSourceId != -1) {
              sourceId = cursor.getLong(_cursorIndexOfSourceId);
            }
            String contentSpecTag = _cursorIndexOfContentSpecTag == -1 || cursor.isNull(_cursorIndexOfContentSpecTag) ? null : cursor.getString(_cursorIndexOfContentSpecTag);
            String workUUID = _cursorIndexOfWorkUUID == -1 || cursor.isNull(_cursorIndexOfWorkUUID) ? null : cursor.getString(_cursorIndexOfWorkUUID);
            // The arguments follow Article2's constructor order, so a change to that parameter
            // list means reordering this call.
            article = new Article2(id, channelId, channelCategory, cdate, mdate, link, title, intro, content, descr,
                authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia,
                sourceId, contentSpecTag, workUUID);
          }
          // The id is read again outside the else. That way a row whose article was left null
          // still looks up its lists under the same key the first pass used.
          ArrayList<ArticleTag> tags = tagsByArticleId.get(_cursorIndexOfId == -1 ? 0L : cursor.getLong(_cursorIndexOfId), null);
          // A missing entry falls back to a fresh empty list, so tagEntities and sources are never
          // null.
          if (tags == null) {
            tags = new ArrayList<>();
          }
          // Rows with the same sourceId receive the same list object. For example, two articles
          // with sourceId 3 both point at the list stored under 3.
          ArrayList<Source> sources = sourcesBySourceId.get(_cursorIndexOfSourceId == -1 ? 0L : cursor.getLong(_cursorIndexOfSourceId), null);
          if (sources == null) {
            sources = new ArrayList<>();
          }
          ArticleBundle bundle = new ArticleBundle();
          bundle.article = article;
          bundle.tagEntities = tags;
          bundle.sources = sources;
          result.add(bundle);
        }
        this.dao.database.setTransactionSuccessful();
      } finally {
        cursor.close();
      }
    } finally {
      this.dao.database.endTransaction();
    }
    return result;
  }

  /**
   * Keeps the DAO and the query; nothing is read until call runs.
   */
  public ArticleWithTagsQueryCallable(final ArticleDaoImpl dao, final androidx.sqlite.db.SupportSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Gives call its database handle and the loadTags and loadSources helpers.
   */
  public final ArticleDaoImpl dao;
  public final SupportSQLiteQuery query;

}
