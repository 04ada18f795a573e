/*
 * Reads contact profile rows from a prepared query and turns each row into a ContactProfile, all
 * inside one database transaction on the owner's db. The column indexes are computed once, and
 * then every row is read field by field, keeping SQL NULL as Java null for every column. This
 * includes the numeric sort, sortInitial and lastUpdated fields. The query object is released only
 * in finalize, never at the end of call, so one instance's call can run the same statement more
 * than once.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ContactProfile;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ContactListQuery implements Callable {
   public final ProfileDaoImpl owner;
   public final androidx.room.RoomSQLiteQuery statement;

   public ContactListQuery(ProfileDaoImpl owner, androidx.room.RoomSQLiteQuery statement) {
      this.owner = owner;
      this.statement = statement;
   }

   /**
    * Produces an ArrayList of ContactProfile in cursor order. Any exception while reading a row
    * propagates out of call after the cursor is closed and the transaction is ended.
    */
   @Override
   public final Object call() {
      // c() begins, p() marks successful and l() ends the transaction
      this.owner.db.c();
      ArrayList list;
      try {
         Cursor cursor = o1.c_2.b(this.owner.db, this.statement, false);
         try {
            // These seventeen indexes are computed once, before the loop, and are reused for every
            // row, so the per-row reads below do no name lookups.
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
            // Sized to the cursor's row count, so the list needs no resizing while rows are added.
            // A query with no rows returns an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               // Reset to null on each row and set only when the column holds a value, so one
               // row's timestamp never carries over to the next.
               Long lastUpdated = null;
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
               // The boxed Integer keeps a NULL sort or sortInitial as null instead of reading it
               // as a number.
               Integer sort = cursor.isNull(sortIndex) ? null : Integer.valueOf(cursor.getInt(sortIndex));
               Integer sortInitial = cursor.isNull(sortInitialIndex) ? null : Integer.valueOf(cursor.getInt(sortInitialIndex));
               String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
               if (!cursor.isNull(lastUpdatedIndex)) {
                  lastUpdated = cursor.getLong(lastUpdatedIndex);
               }
               list.add(new ContactProfile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, sort, sortInitial, content, lastUpdated));
            }
            // Reached only after every row has been read and added. A failure in any row or
            // constructor skips it, while both finally blocks still run.
            this.owner.db.p();
         } finally {
            // The cursor is closed before the transaction ends, on both the success and the
            // failure path.
            cursor.close();
         }
      } finally {
         this.owner.db.l();
      }
      // Returned only after both finally blocks have finished. On an exception nothing is returned
      // and the exception propagates.
      return list;
   }

   /**
    * Releasing the statement here, not inside call, means call itself never gives up the query
    * object.
    */
   @Override
   public final void finalize() {
      this.statement.release();
   }
}
