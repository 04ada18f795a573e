/*
 * Turns one Article2 object into a row of the Article table. b supplies an INSERT OR REPLACE
 * statement with 22 placeholders, and d fills them from the object's getters in the same order as
 * the column list. Nullable text fields bind SQL NULL when absent, dates pass through
 * DateConverter.fromDate first, and the two boolean flags are stored as 1 or 0. Because of OR
 * REPLACE, a new row that clashes with an existing one on a uniqueness constraint, such as the
 * key, deletes and replaces that row instead of failing.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Article2;

import dates.DateConverter;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class ArticleInsertAdapter2 extends l1.j_2 {
   public ArticleInsertAdapter2(CoreDatabase database) {
      super(database);
   }

   @Override
   public final String b() {
      // The column order here is the binding contract: the n-th name matches placeholder n in d,
      // so adding or moving a column means renumbering every bind call after it.
      return "INSERT OR REPLACE INTO `Article` (`id`,`channelId`,`channelCategory`,`cdate`,`mdate`,`link`,`title`,`intro`,`content`,`descr`,`authorId`,`authorName`,`media`,`meta`,`numberOfLikes`,`numberOfComments`,`liked`,`sort`,`coverMedia`,`sourceId`,`contentSpecTag`,`workUUID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void d(SupportSQLiteStatement statement, Object entity) {
      // The cast assumes the caller passes an Article2; any other entity type throws
      // ClassCastException before anything is bound.
      Article2 article = (Article2) entity;
      statement.bindLong(1, article.getId());
      statement.bindLong(2, article.getChannelId());
      if (article.getChannelCategory() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, article.getChannelCategory());
      }

      // A date is stored as the string DateConverter.fromDate returns, and a null result is
      // checked first so the column gets an explicit NULL.
      String cdate = DateConverter.fromDate(article.getCdate());
      if (cdate == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, cdate);
      }

      String mdate = DateConverter.fromDate(article.getMdate());
      if (mdate == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, mdate);
      }

      if (article.getLink() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, article.getLink());
      }

      if (article.getTitle() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, article.getTitle());
      }

      if (article.getIntro() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, article.getIntro());
      }

      if (article.getContent() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, article.getContent());
      }

      if (article.getDescr() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, article.getDescr());
      }

      if (article.getAuthorId() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, article.getAuthorId());
      }

      if (article.getAuthorName() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, article.getAuthorName());
      }

      if (article.getMedia() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, article.getMedia());
      }

      if (article.getMeta() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, article.getMeta());
      }

      // Boxed counters are bound through intValue, so a missing count is stored as NULL rather
      // than as 0; sort at placeholder 18 follows the same rule.
      if (article.getNumberOfLikes() == null) {
         statement.bindNull(15);
      } else {
         statement.bindLong(15, article.getNumberOfLikes().intValue());
      }

      if (article.getNumberOfComments() == null) {
         statement.bindNull(16);
      } else {
         statement.bindLong(16, article.getNumberOfComments().intValue());
      }

      // liked is stored as an integer flag, with true binding 1 and false binding 0; coverMedia at
      // placeholder 19 uses the same rule.
      statement.bindLong(17, (long) (article.getLiked() ? 1 : 0));
      if (article.getSort() == null) {
         statement.bindNull(18);
      } else {
         statement.bindLong(18, article.getSort().intValue());
      }

      statement.bindLong(19, (long) (article.getCoverMedia() ? 1 : 0));
      statement.bindLong(20, article.getSourceId());
      if (article.getContentSpecTag() == null) {
         statement.bindNull(21);
      } else {
         statement.bindString(21, article.getContentSpecTag());
      }

      if (article.getWorkUUID() == null) {
         statement.bindNull(22);
      } else {
         statement.bindString(22, article.getWorkUUID());
      }
   }
}
