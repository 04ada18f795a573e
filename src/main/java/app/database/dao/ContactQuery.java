/*
 * Fetches at most one contact profile: it runs a prepared query, maps only the first row into a
 * ContactProfile, and returns null when the result is empty. The read is wrapped by dao.db.c() and
 * a dao.db.l() guarded by finally, with dao.db.p() called after mapping and the cursor closed
 * before l(). The query is released in finalize, so call may be repeated while the instance lives.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;

import java.util.concurrent.Callable;

public final class ContactQuery implements Callable {
   public final ProfileDaoImpl dao;
   public final androidx.room.RoomSQLiteQuery query;

   public ContactQuery(ProfileDaoImpl profileDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
      this.dao = profileDaoImpl;
      this.query = roomSQLiteQuery;
   }

   @Override
   public final void finalize() {
      this.query.release();
   }

   @Override
   public final Object call() {
      // c() precedes opening the cursor, and the outer finally pairs it with l() whatever happens
      // during the read.
      this.dao.db.c();

      ContactProfile profile;
      try {
         Cursor cursor = o1.c_2.b(this.dao.db, this.query, false);

         try {
            // The same seventeen columns are looked up by name as in the list variant, but the
            // positions are only used if a first row exists.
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
            // The result starts as null so that an empty cursor yields a null result rather than
            // an exception.
            profile = null;

            // Only the first row is read; if the query returns several rows the rest are ignored,
            // so which profile comes back depends on the query's ordering.
            if (cursor.moveToFirst()) {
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
               // The numeric columns are boxed so that SQL NULL becomes null, not 0.
               Integer sort = cursor.isNull(sortIndex) ? null : Integer.valueOf(cursor.getInt(sortIndex));
               Integer sortInitial = cursor.isNull(sortInitialIndex) ? null : Integer.valueOf(cursor.getInt(sortInitialIndex));
               String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
               Long lastUpdated = cursor.isNull(lastUpdatedIndex) ? null : Long.valueOf(cursor.getLong(lastUpdatedIndex));
               profile = new ContactProfile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, sort, sortInitial, content, lastUpdated);
            }

            // p() is called whether or not a row was found, but it is skipped if mapping throws;
            // in that case the cursor is still closed and l() still runs.
            this.dao.db.p();
         } finally {
            cursor.close();
         }
      } finally {
         this.dao.db.l();
      }

      // A null return means the query matched no row.
      return profile;
   }
}
