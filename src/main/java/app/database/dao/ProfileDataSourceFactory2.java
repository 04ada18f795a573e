/*
 * Each call to a() creates a fresh ProfileQuery over the DAO's db and the stored statement. The
 * constructor also receives the table names profile, profileFts and collectionProfiles.
 */
package app.database.dao;

import app.article.ContactProfile;
import j1.g_2;
import invalidation.b0_2;

public final class ProfileDataSourceFactory2 extends g_2.a_2<Integer, ContactProfile> {
    public final ProfileDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public ProfileDataSourceFactory2(ProfileDaoImpl profileDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final androidx.paging.DataSource a() {
        // A new instance is returned on every call, and each one shares the same statement object.
        return new ProfileQuery(this.dao.db, this.statement, "profile", "profileFts", "collectionProfiles");
    }
}
