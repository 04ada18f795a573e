/*
 * Supplies the INSERT OR REPLACE statement for the SearchResult table and binds one SearchResult2
 * to its eleven parameters. Parameter numbers follow the column list in b: id is 1 and sort is 11,
 * so a column added to the SQL needs a matching bind in d at the same position. Every text field
 * is bound as NULL when absent, while sort is always bound as a number.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.SearchResult2;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import dates.DateConverter;

import java.util.List;

public final class SearchResultInsertionAdapter extends l1.j_2 {
   public SearchResultInsertionAdapter(CoreDatabase database) {
      super(database);
   }

   // Binds a search result to the insert statement's parameters.
   @Override
   public final void d(SupportSQLiteStatement statement, Object entity) {
      SearchResult2 result = (SearchResult2) entity;
      if (result.getId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, result.getId());
      }

      if (result.getEngine() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, result.getEngine());
      }

      if (result.getUrl() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, result.getUrl());
      }

      if (result.getTitle() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, result.getTitle());
      }

      if (result.getSummary() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, result.getSummary());
      }

      List<String> authors = result.getAuthors();
      String value;
      // A null author list is stored as NULL, while a list of two names A and B becomes the single
      // text A,B.
      if (authors == null) {
         value = null;
      } else {
         // authors joined with ","
         value = rh.t_2.C0(authors, ",", null, null, null, 62);
      }

      if (value == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value);
      }

      // value is reused here for the created date. DateConverter.fromDate decides the text form,
      // and a null result is bound as NULL.
      value = DateConverter.fromDate(result.getCreated());
      if (value == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, value);
      }

      String text = result.getContentType();
      if (text == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, text);
      }

      text = result.getContentDescription();
      if (text == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, text);
      }

      text = result.getAttachments();
      if (text == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, text);
      }

      // getSort is widened to long. There is no NULL branch, so every stored row carries a sort
      // number.
      statement.bindLong(11, (long) result.getSort());
   }

   /**
    * Under OR REPLACE, a new row that breaks a uniqueness constraint of the table replaces the
    * conflicting row instead of making the insert fail.
    */
   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `SearchResult` (`id`,`engine`,`url`,`title`,`summary`,`authors`,`created`,`contentType`,`contentDescription`,`attachments`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
