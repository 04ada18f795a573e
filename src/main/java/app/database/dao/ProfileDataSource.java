/*
 * Pages ContactProfile rows through Room's LimitOffsetDataSource, which runs the query one page at
 * a time and passes each page's cursor to convertRows. convertRows looks up each needed column
 * index by name, then turns every row it reaches into one ContactProfile, keeping the cursor's
 * order. Text columns are read as strings or null. sort, sortInitial and lastUpdated are read as
 * nullable numbers, so SQL NULL stays null instead of becoming 0. The tables given to the
 * constructor are the ones whose changes the base class watches to invalidate this source.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.article.ContactProfile;

import java.util.ArrayList;

public final class ProfileDataSource extends LimitOffsetDataSource<ContactProfile> {
   /**
    * tables should name every table the query reads; the factory passes profile, profileFts and
    * collectionProfiles.
    */
   public ProfileDataSource(RoomDatabase database, RoomSQLiteQuery query, String... tables) {
      super(database, query, true, true, tables);
   }
   
   @Override
   public final ArrayList convertRows(Cursor cursor) {
      // Each lookup throws if the named column is absent, so the query's select list must include
      // all of these columns.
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
      int secondUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int secondRuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ruid");
      int secondFullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
      int secondContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
      // The list is presized to the cursor's row count, so a 20-row page gets capacity 20.
      ArrayList list = new ArrayList<>(cursor.getCount());

      // Iterates from the cursor's current position, so a cursor placed before its first row
      // yields every row once.
      while(cursor.moveToNext()) {
         String uid;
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

         // sort and sortInitial are kept as Integer so a NULL column stays distinct from 0.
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

         // lastUpdated is read as a nullable Long for the same reason.
         Long lastUpdated;
         if (cursor.isNull(lastUpdatedIndex)) {
            lastUpdated = null;
         } else {
            lastUpdated = cursor.getLong(lastUpdatedIndex);
         }

         if (!cursor.isNull(secondUidIndex)) {
            cursor.getString(secondUidIndex);
         }

         if (!cursor.isNull(secondRuidIndex)) {
            cursor.getString(secondRuidIndex);
         }

         if (!cursor.isNull(secondFullNameIndex)) {
            cursor.getString(secondFullNameIndex);
         }

         if (!cursor.isNull(secondContentIndex)) {
            cursor.getString(secondContentIndex);
         }

         // The 17 arguments must stay in the order of the ContactProfile constructor's parameters.
         ContactProfile profile = new ContactProfile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, sort, sortInitial, content, lastUpdated);
         list.add(profile);
      }

      return list;
   }
}
