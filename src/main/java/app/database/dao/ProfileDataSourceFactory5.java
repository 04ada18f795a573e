/*
 * Builds a paging DataSource over the profile query for each request. Every call to a() creates a
 * new ContactListQuery3 bound to the DAO's db and this one query object, along with the table
 * names "profile", "profileFts" and "collectionProfiles".
 */
package app.database.dao;

import app.article.ContactProfile;
import invalidation.b0_2;

public final class ProfileDataSourceFactory5 extends j1.g_2.a_2<Integer, ContactProfile> {
    public final ProfileDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ProfileDataSourceFactory5(ProfileDaoImpl profileDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final androidx.paging.DataSource a() {
        return new ContactListQuery3(this.dao.db, this.query, "profile", "profileFts", "collectionProfiles");
    }
}
