/*
 * Binds an Article2 into a prepared UPDATE that overwrites all 22 columns of the matching Article
 * row. bind fills placeholders 1 to 22 in the same order as the SET list, then fills 23 to 25 with
 * id, channelId and channelCategory for the WHERE clause. Null strings and numbers become SQL
 * NULL, dates are converted by DateConverter.fromDate, and booleans become 1 or 0.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Article2;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import dates.DateConverter;

public final class ArticleUpdater extends EntityDeletionOrUpdateAdapter {
   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      Article2 article = (Article2)value;
      // The key values go in twice: an article with id 42 and channelId 7 binds 42 at positions 1
      // and 23 and 7 at positions 2 and 24.
      statement.bindLong(1, article.getId());
      statement.bindLong(2, article.getChannelId());
      if (article.getChannelCategory() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, article.getChannelCategory());
      }

      // date is reused for cdate and then mdate, and a null conversion result is bound as NULL.
      String date = DateConverter.fromDate(article.getCdate());
      if (date == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, date);
      }

      date = DateConverter.fromDate(article.getMdate());
      if (date == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, date);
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

      if (article.getNumberOfLikes() == null) {
         statement.bindNull(15);
      } else {
         // The Integer is unboxed and widened to long for binding.
         statement.bindLong(15, (long)article.getNumberOfLikes().intValue());
      }

      if (article.getNumberOfComments() == null) {
         statement.bindNull(16);
      } else {
         statement.bindLong(16, (long)article.getNumberOfComments().intValue());
      }

      // flag is reused for liked and then coverMedia, with true becoming 1 and false becoming 0.
      long flag;
      if (article.getLiked()) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(17, flag);
      if (article.getSort() == null) {
         statement.bindNull(18);
      } else {
         statement.bindLong(18, (long)article.getSort().intValue());
      }

      if (article.getCoverMedia()) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(19, flag);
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

      // The WHERE keys come from the same object as the new values, so the statement matches the
      // row that already has this article's key values.
      statement.bindLong(23, article.getId());
      statement.bindLong(24, article.getChannelId());
      if (article.getChannelCategory() == null) {
         statement.bindNull(25);
      } else {
         statement.bindString(25, article.getChannelCategory());
      }

   }
   
   @Override
   public final String createQuery() {
      // OR ABORT makes SQLite stop this statement and undo its changes on a constraint violation;
      // the 25 placeholders must stay in step with bind.
      return "UPDATE OR ABORT `Article` SET `id` = ?,`channelId` = ?,`channelCategory` = ?,`cdate` = ?,`mdate` = ?,`link` = ?,`title` = ?,`intro` = ?,`content` = ?,`descr` = ?,`authorId` = ?,`authorName` = ?,`media` = ?,`meta` = ?,`numberOfLikes` = ?,`numberOfComments` = ?,`liked` = ?,`sort` = ?,`coverMedia` = ?,`sourceId` = ?,`contentSpecTag` = ?,`workUUID` = ? WHERE `id` = ? AND `channelId` = ? AND `channelCategory` = ?";
   }
   
   public ArticleUpdater(CoreDatabase database) {
      super(database);
   }
}
