/*
 * Creates a new ProfileDataSource each time the paging library asks for one. Each source reuses
 * this query and the DAO's database, and watches the profile, profileFts and collectionProfiles
 * tables.
 */
package app.database.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.article.ContactProfile;

public final class ProfileDataSourceFactory extends DataSource.Factory<Integer, ContactProfile> {
   public final ProfileDaoImpl database;
   public final RoomSQLiteQuery query;

   public ProfileDataSourceFactory(ProfileDaoImpl database, RoomSQLiteQuery query) {
      this.database = database;
      this.query = query;
   }
   
   @Override
   public final DataSource<Integer, ContactProfile> create() {
      return new ProfileDataSource(this.database.db, this.query, "profile", "profileFts", "collectionProfiles");
   }
}
