/*
 * Each create() call builds a fresh ProfileListQuery4 over the DAO's db and the same query, naming
 * profile and collectionProfiles as the tables the data source depends on.
 */
package app.database.dao;

import app.article.ContactProfile;
import androidx.paging.DataSource;
import invalidation.RoomSQLiteQuery;

public final class ProfileDataSourceFactory6 extends DataSource.Factory<Integer, ContactProfile> {
    public final ProfileDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ProfileDataSourceFactory6(ProfileDaoImpl dao2, androidx.room.RoomSQLiteQuery query2) {
        this.dao = dao2;
        this.query = query2;
    }

    @Override
    public final DataSource create() {
        return new ProfileListQuery4(this.dao.db, this.query, "profile", "collectionProfiles");
    }
}
