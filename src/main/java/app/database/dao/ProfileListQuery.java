/*
 * Turns each page of rows from a Room LimitOffsetDataSource into ContactProfile objects, one per
 * row, reading 17 columns by name. It makes a single pass and loads no related rows. There is no
 * all-NULL check, so every row gives a ContactProfile even when all its columns are NULL.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import app.article.ContactProfile;

public final class ProfileListQuery extends LimitOffsetDataSource<ContactProfile> {
   @Override
   public final ArrayList convertRows(Cursor cursor) {
      // getColumnIndexOrThrow throws if any of these 17 names is missing from the query result,
      // before any row is converted.
      int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int ruidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ruid");
      int fullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
      int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
      int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
      int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
      int prefixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prefix");
      int jobTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jobTitle");
      int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company");
      int departmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "department");
      int pictureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
      int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
      int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
      int sortInitialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortInitial");
      int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
      int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
      // Sized to the page's row count; an empty page returns an empty list.
      ArrayList profiles = new ArrayList(cursor.getCount());

      while(cursor.moveToNext()) {
         String uid;
         // Each string column turns a NULL into null, not an empty string, and every other text
         // field below follows the same pattern.
         if (cursor.isNull(uidIndex)) {
            uid = null;
         } else {
            uid = cursor.getString(uidIndex);
         }

         String ruid;
         if (cursor.isNull(ruidIndex)) {
            ruid = null;
         } else {
            ruid = cursor.getString(ruidIndex);
         }

         String fullName;
         if (cursor.isNull(fullNameIndex)) {
            fullName = null;
         } else {
            fullName = cursor.getString(fullNameIndex);
         }

         String firstName;
         if (cursor.isNull(firstNameIndex)) {
            firstName = null;
         } else {
            firstName = cursor.getString(firstNameIndex);
         }

         String middleName;
         if (cursor.isNull(middleNameIndex)) {
            middleName = null;
         } else {
            middleName = cursor.getString(middleNameIndex);
         }

         String lastName;
         if (cursor.isNull(lastNameIndex)) {
            lastName = null;
         } else {
            lastName = cursor.getString(lastNameIndex);
         }

         String prefix;
         if (cursor.isNull(prefixIndex)) {
            prefix = null;
         } else {
            prefix = cursor.getString(prefixIndex);
         }

         String jobTitle;
         if (cursor.isNull(jobTitleIndex)) {
            jobTitle = null;
         } else {
            jobTitle = cursor.getString(jobTitleIndex);
         }

         String company;
         if (cursor.isNull(companyIndex)) {
            company = null;
         } else {
            company = cursor.getString(companyIndex);
         }

         String department;
         if (cursor.isNull(departmentIndex)) {
            department = null;
         } else {
            department = cursor.getString(departmentIndex);
         }

         String picture;
         if (cursor.isNull(pictureIndex)) {
            picture = null;
         } else {
            picture = cursor.getString(pictureIndex);
         }

         String phone;
         if (cursor.isNull(phoneIndex)) {
            phone = null;
         } else {
            phone = cursor.getString(phoneIndex);
         }

         String email;
         if (cursor.isNull(emailIndex)) {
            email = null;
         } else {
            email = cursor.getString(emailIndex);
         }

         // sort and sortInitial are boxed Integers, so a NULL stays null instead of reading as 0.
         Integer sort;
         if (cursor.isNull(sortIndex)) {
            sort = null;
         } else {
            sort = cursor.getInt(sortIndex);
         }

         Integer sortInitial;
         if (cursor.isNull(sortInitialIndex)) {
            sortInitial = null;
         } else {
            sortInitial = cursor.getInt(sortInitialIndex);
         }

         String content;
         if (cursor.isNull(contentIndex)) {
            content = null;
         } else {
            content = cursor.getString(contentIndex);
         }

         // lastUpdated is read into a boxed Long; a NULL column stays null instead of becoming 0.
         Long lastUpdated;
         if (cursor.isNull(lastUpdatedIndex)) {
            lastUpdated = null;
         } else {
            lastUpdated = cursor.getLong(lastUpdatedIndex);
         }

         // The 17 values go to the constructor in column order: uid, ruid, fullName, firstName,
         // middleName, lastName, prefix, jobTitle, company, department, picture, phone, email,
         // sort, sortInitial, content, lastUpdated.
         profiles.add(new ContactProfile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, sort, sortInitial, content, lastUpdated));
      }

      return profiles;
   }

   /**
    * The first true makes the base class load inside a transaction, and the second registers its
    * table observer right away. The tables are the ones the factory names, and a change to any of
    * them invalidates this source.
    */
   public ProfileListQuery(RoomDatabase database, RoomSQLiteQuery query, String... tables) {
      super(database, query, true, true, tables);
   }
}
