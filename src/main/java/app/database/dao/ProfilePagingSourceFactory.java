/*
 * Creates a new paging data source on each create() call, wrapping the DAO's database and the
 * stored query together with the profile, profileFts and collectionProfiles table names.
 */
package app.database.dao;

import app.article.ContactProfile;
import invalidation.RoomSQLiteQuery;
import androidx.paging.DataSource;

public final class ProfilePagingSourceFactory extends DataSource.Factory<Integer, ContactProfile> {
  public final ProfileDaoImpl database;
  public final androidx.room.RoomSQLiteQuery roomDatabase;

  public ProfilePagingSourceFactory(ProfileDaoImpl profileDao,
      androidx.room.RoomSQLiteQuery query) {
    super();
    this.database = profileDao;
    this.roomDatabase = query;
  }

  @Override
  public final DataSource create() {
    return new ProfileCursorConverter(database.db,
        roomDatabase, "profile", "profileFts", "collectionProfiles");
  }
}
