/*
 * Supplies paging data sources for contact profiles. Each create() builds a new ProfileListQuery
 * over the DAO's db, sharing one RoomSQLiteQuery and watching the profile and collectionProfiles
 * tables for changes.
 */
package app.database.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import app.article.ContactProfile;

public final class ProfileDataSourceFactory3 extends DataSource.Factory<Integer, ContactProfile> {
   public final ProfileDaoImpl dao;
   public final RoomSQLiteQuery query;

   public ProfileDataSourceFactory3(ProfileDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final DataSource create() {
      return new ProfileListQuery(this.dao.db, this.query, "profile", "collectionProfiles");
   }
}
