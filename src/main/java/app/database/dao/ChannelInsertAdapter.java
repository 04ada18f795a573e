/*
 * Binds the fields of a Channel to the 13 parameters of an INSERT OR REPLACE on the Channel table,
 * in the column order that b returns. d casts its value to Channel, so any other type fails with a
 * ClassCastException before anything is bound.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Channel;
import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class ChannelInsertAdapter extends l1.j_2 {
   @Override
   public final String b() {
      // With OR REPLACE, SQLite deletes any existing row that would break a uniqueness constraint
      // and then inserts this one, so writing a channel again overwrites it instead of failing.
      return "INSERT OR REPLACE INTO `Channel` (`id`,`category`,`type`,`info`,`title`,`root`,`sort`,`user_sort`,`checksum`,`eventStart`,`eventEnd`,`language`,`following`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   public ChannelInsertAdapter( CoreDatabase database) {
      super(database);
   }

   @Override
   public final void d(SupportSQLiteStatement stmt, Object value) {
      Channel entity = (Channel)value;
      stmt.bindLong(1, entity.getId());
      // Each nullable string column binds SQL NULL instead of calling bindString with null.
      if (entity.getCategory() == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, entity.getCategory());
      }

      if (entity.getType() == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, entity.getType());
      }

      if (entity.getInfo() == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, entity.getInfo());
      }

      if (entity.getTitle() == null) {
         stmt.bindNull(5);
      } else {
         stmt.bindString(5, entity.getTitle());
      }

      // Booleans are stored as integers, for example root true binds 1 and false binds 0;
      // following at index 13 uses the same rule.
      stmt.bindLong(6, (long)(entity.getRoot() ? 1 : 0));
      // sort and user_sort are bound directly with no null branch.
      stmt.bindLong(7, entity.getSort());
      stmt.bindLong(8, entity.getUser_sort());
      if (entity.getChecksum() == null) {
         stmt.bindNull(9);
      } else {
         stmt.bindString(9, entity.getChecksum());
      }

      if (entity.getEventStart() == null) {
         stmt.bindNull(10);
      } else {
         stmt.bindString(10, entity.getEventStart());
      }

      if (entity.getEventEnd() == null) {
         stmt.bindNull(11);
      } else {
         stmt.bindString(11, entity.getEventEnd());
      }

      if (entity.getLanguage() == null) {
         stmt.bindNull(12);
      } else {
         stmt.bindString(12, entity.getLanguage());
      }
      stmt.bindLong(13, entity.getFollowing() ? 1 : 0);

   }
}
