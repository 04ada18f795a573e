/*
 * Loads every contact profile row a prepared query returns and builds one ContactProfile per row,
 * keeping cursor order. call places the read between dao.db.c() and dao.db.l() and calls
 * dao.db.p() only after the loop finishes. An inner finally closes the cursor before l() runs in
 * the outer one. finalize releases the query, so the same instance may be called repeatedly until
 * it is collected.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ContactListQuery2 implements Callable {
   public final ProfileDaoImpl dao;
   public final androidx.room.RoomSQLiteQuery query;

   public ContactListQuery2(ProfileDaoImpl profileDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
      this.dao = profileDaoImpl;
      this.query = roomSQLiteQuery;
   }

   @Override
   public final void finalize() {
      this.query.release();
   }

   @Override
   public final Object call() {
      this.dao.db.c();

      ArrayList<ContactProfile> list;
      try {
         Cursor cursor = o1.c_2.b(this.dao.db, this.query, false);

         try {
            // Seventeen column positions are resolved by name before reading; the order of the
            // ContactProfile constructor arguments, not of these lookups, decides which value goes
            // into which field.
            int uidIndex = o1.b_2.b(cursor, "uid");
            int ruidIndex = o1.b_2.b(cursor, "ruid");
            int fullNameIndex = o1.b_2.b(cursor, "fullName");
            int firstNameIndex = o1.b_2.b(cursor, "firstName");
            int middleNameIndex = o1.b_2.b(cursor, "middleName");
            int lastNameIndex = o1.b_2.b(cursor, "lastName");
            int prefixIndex = o1.b_2.b(cursor, "prefix");
            int jobTitleIndex = o1.b_2.b(cursor, "jobTitle");
            int companyIndex = o1.b_2.b(cursor, "company");
            int departmentIndex = o1.b_2.b(cursor, "department");
            int pictureIndex = o1.b_2.b(cursor, "picture");
            int phoneIndex = o1.b_2.b(cursor, "phone");
            int emailIndex = o1.b_2.b(cursor, "email");
            int sortIndex = o1.b_2.b(cursor, "sort");
            int sortInitialIndex = o1.b_2.b(cursor, "sortInitial");
            int contentIndex = o1.b_2.b(cursor, "content");
            int lastUpdatedIndex = o1.b_2.b(cursor, "lastUpdated");
            // The list is presized from the cursor count; with no rows it comes back empty, never
            // null.
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
               // Every column is treated as nullable, so each text column yields null for SQL
               // NULL.
               String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
               String ruid = cursor.isNull(ruidIndex) ? null : cursor.getString(ruidIndex);
               String fullName = cursor.isNull(fullNameIndex) ? null : cursor.getString(fullNameIndex);
               String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
               String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
               String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
               String prefix = cursor.isNull(prefixIndex) ? null : cursor.getString(prefixIndex);
               String jobTitle = cursor.isNull(jobTitleIndex) ? null : cursor.getString(jobTitleIndex);
               String company = cursor.isNull(companyIndex) ? null : cursor.getString(companyIndex);
               String department = cursor.isNull(departmentIndex) ? null : cursor.getString(departmentIndex);
               String picture = cursor.isNull(pictureIndex) ? null : cursor.getString(pictureIndex);
               String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
               String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
               // sort and sortInitial become Integer and lastUpdated becomes Long, so SQL NULL
               // stays null instead of reading as 0; for example, a row whose lastUpdated is NULL
               // gives a profile whose lastUpdated is null.
               Integer sort = cursor.isNull(sortIndex) ? null : Integer.valueOf(cursor.getInt(sortIndex));
               Integer sortInitial = cursor.isNull(sortInitialIndex) ? null : Integer.valueOf(cursor.getInt(sortInitialIndex));
               String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
               Long lastUpdated = cursor.isNull(lastUpdatedIndex) ? null : Long.valueOf(cursor.getLong(lastUpdatedIndex));
               list.add(new ContactProfile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, sort, sortInitial, content, lastUpdated));
            }

            // This is skipped if any row throws; the inner finally still closes the cursor and the
            // outer finally still calls l().
            this.dao.db.p();
         } finally {
            cursor.close();
         }
      } finally {
         this.dao.db.l();
      }

      return list;
   }
}
