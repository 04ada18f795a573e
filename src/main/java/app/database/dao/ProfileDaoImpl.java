package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import roomutil.CursorUtil;
import o1.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ContactProfile;
import app.forms.FormMappings;
import app.support.Platform;
import app.util2.EnumMappers;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import androidx.room.RoomTrackingLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Query implementation for profiles and their collection memberships. The methods fall into four
 * groups: LiveData observers, paging or data-source factories, suspend reads, and suspend writes.
 * Every method builds and binds its androidx.room.RoomSQLiteQuery before handing it on. The placeholder order in
 * the SQL text decides the bind indices, so reordering SQL fragments means renumbering every bind.
 */
public final class ProfileDaoImpl implements ContactDao {
    public final l1.v_2 db;
    public final ProfileInsertionAdapter insertionAdapter;
    public final ProfileUpdateAdapter updateAdapter;
    public final CollectionProfileDeleteQuery deleteQuery;
    public final OrphanProfileDeleteStatement clearQuery;

    /**
     * All adapters and statements are built on the same database instance that is stored in db.
     * Queries and writes therefore share one connection pool and one set of invalidation tables.
     */
    public ProfileDaoImpl(CoreDatabase coreDatabase) {
        this.db = coreDatabase;
        this.insertionAdapter = new ProfileInsertionAdapter(coreDatabase);
        new AtomicBoolean(false);
        this.updateAdapter = new ProfileUpdateAdapter(coreDatabase);
        this.deleteQuery = new CollectionProfileDeleteQuery(coreDatabase);
        this.clearQuery = new OrphanProfileDeleteStatement(coreDatabase);
    }

    /**
     * Emits the first names of members of one collection that match the full-text query, minus
     * excludedUids. The result is tracked against all three joined tables, so a change to any of
     * them re-runs the query.
     */
    @Override
    public final RoomTrackingLiveData observeContacts(long collectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = androidx.activity.result.d_2.c("SELECT firstName FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=", "?", " AND profile.uid NOT IN (");
        int size = excludedUids.size();
        // one "?" placeholder per excluded uid
        androidx.fragment.app.w0_2.f(size, sb);
        // SQLite accepts an empty list here. An empty excludedUids makes "NOT IN ()" true for
        // every row, so nothing is excluded.
        sb.append(")");
        sb.append(" AND profileFts MATCH ");
        sb.append("?");
        sb.append(" ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC");
        String sql = sb.toString();
        // The match placeholder comes after collectionId and the uid list. For example, with 3
        // excluded uids, collectionId goes to index 1, the uids to 2, 3 and 4, and the match to 5,
        // giving 5 arguments in total.
        int matchIndex = size + 2;
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(matchIndex, sql);
        query.bindLong(1, collectionId);
        int i = 2;
        for (String uid : (List<String>) excludedUids) {
            // A null uid is bound as SQL NULL. Under SQL NULL rules, "uid NOT IN (..., NULL)" is
            // never true, so a single null in excludedUids makes the query return no rows.
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        // A null matchQuery is bound as SQL NULL rather than as an empty string.
        if (matchQuery == null) {
            query.bindNull(matchIndex);
        } else {
            query.bindString(matchIndex, matchQuery);
        }
        return this.db.e.b(new String[]{"profile", "profileFts", "collectionProfiles"}, true, new StringListQuery5(this, query));
    }

    /**
     * Reads the profile whose ruid equals the argument, or null if none matches. Only the first
     * row is mapped if several share the ruid.
     */
    @Override
    public final Object getContactByUid(String ruid, Continuation<? super ContactProfile> continuation) {
        final androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(1, "SELECT * FROM profile WHERE ruid=?");
        // Unlike the uid lookups, this has no null branch, so callers are expected to pass a
        // non-null ruid.
        query.bindString(1, ruid);
        return Platform.executeCancellable(this.db, true, new CancellationSignal(), new Callable<ContactProfile>() {
            public final ContactProfile call() throws Exception {
                Long lastUpdated;
                String ruid;
                String fullName;
                String firstName;
                String middleName;
                String lastName;
                String prefix;
                String jobTitle;
                String company;
                String department;
                String picture;
                String phone;
                String email;
                Integer sort;
                Integer sortInitial;
                String content;
                // p() is reached only after the whole row has been read. If an exception occurs,
                // it is skipped, while l() in the outer finally runs on every path.
                ProfileDaoImpl.this.db.c();
                try {
                    Cursor cursor = DBUtil.b(ProfileDaoImpl.this.db, query, false);
                    try {
                        // Column indices are looked up by name, so the order of columns in "SELECT
                        // *" does not matter here. Renaming a column, however, must be mirrored in
                        // these strings.
                        int uidIndex = CursorUtil.b(cursor, "uid");
                        int ruidIndex = CursorUtil.b(cursor, "ruid");
                        int fullNameIndex = CursorUtil.b(cursor, "fullName");
                        int firstNameIndex = CursorUtil.b(cursor, "firstName");
                        int middleNameIndex = CursorUtil.b(cursor, "middleName");
                        int lastNameIndex = CursorUtil.b(cursor, "lastName");
                        int prefixIndex = CursorUtil.b(cursor, "prefix");
                        int jobTitleIndex = CursorUtil.b(cursor, "jobTitle");
                        int companyIndex = CursorUtil.b(cursor, "company");
                        int departmentIndex = CursorUtil.b(cursor, "department");
                        int pictureIndex = CursorUtil.b(cursor, "picture");
                        int phoneIndex = CursorUtil.b(cursor, "phone");
                        int emailIndex = CursorUtil.b(cursor, "email");
                        int sortIndex = CursorUtil.b(cursor, "sort");
                        int sortInitialIndex = CursorUtil.b(cursor, "sortInitial");
                        int contentIndex = CursorUtil.b(cursor, "content");
                        int lastUpdatedIndex = CursorUtil.b(cursor, "lastUpdated");
                        // This stays null when the cursor is empty, and that null is what the
                        // caller receives.
                        ContactProfile contactProfile = null;
                        if (cursor.moveToFirst()) {
                            String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                            if (cursor.isNull(ruidIndex)) {
                                ruid = null;
                            } else {
                                ruid = cursor.getString(ruidIndex);
                            }
                            if (cursor.isNull(fullNameIndex)) {
                                fullName = null;
                            } else {
                                fullName = cursor.getString(fullNameIndex);
                            }
                            if (cursor.isNull(firstNameIndex)) {
                                firstName = null;
                            } else {
                                firstName = cursor.getString(firstNameIndex);
                            }
                            if (cursor.isNull(middleNameIndex)) {
                                middleName = null;
                            } else {
                                middleName = cursor.getString(middleNameIndex);
                            }
                            if (cursor.isNull(lastNameIndex)) {
                                lastName = null;
                            } else {
                                lastName = cursor.getString(lastNameIndex);
                            }
                            if (cursor.isNull(prefixIndex)) {
                                prefix = null;
                            } else {
                                prefix = cursor.getString(prefixIndex);
                            }
                            if (cursor.isNull(jobTitleIndex)) {
                                jobTitle = null;
                            } else {
                                jobTitle = cursor.getString(jobTitleIndex);
                            }
                            if (cursor.isNull(companyIndex)) {
                                company = null;
                            } else {
                                company = cursor.getString(companyIndex);
                            }
                            if (cursor.isNull(departmentIndex)) {
                                department = null;
                            } else {
                                department = cursor.getString(departmentIndex);
                            }
                            if (cursor.isNull(pictureIndex)) {
                                picture = null;
                            } else {
                                picture = cursor.getString(pictureIndex);
                            }
                            if (cursor.isNull(phoneIndex)) {
                                phone = null;
                            } else {
                                phone = cursor.getString(phoneIndex);
                            }
                            if (cursor.isNull(emailIndex)) {
                                email = null;
                            } else {
                                email = cursor.getString(emailIndex);
                            }
                            // The numeric columns are boxed so that SQL NULL stays distinct from
                            // 0. Reading them with getInt alone would turn NULL into 0.
                            if (cursor.isNull(sortIndex)) {
                                sort = null;
                            } else {
                                sort = Integer.valueOf(cursor.getInt(sortIndex));
                            }
                            if (cursor.isNull(sortInitialIndex)) {
                                sortInitial = null;
                            } else {
                                sortInitial = Integer.valueOf(cursor.getInt(sortInitialIndex));
                            }
                            if (cursor.isNull(contentIndex)) {
                                content = null;
                            } else {
                                content = cursor.getString(contentIndex);
                            }
                            if (cursor.isNull(lastUpdatedIndex)) {
                                lastUpdated = null;
                            } else {
                                lastUpdated = Long.valueOf(cursor.getLong(lastUpdatedIndex));
                            }
                            contactProfile = new ContactProfile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, sort, sortInitial, content, lastUpdated);
                        }
                        ProfileDaoImpl.this.db.p();
                        return contactProfile;
                    } finally {
                        // The cursor is closed before query.release(), on both the success and the
                        // exception path.
                        cursor.close();
                        query.release();
                    }
                } finally {
                    ProfileDaoImpl.this.db.l();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to whether the profile is linked to the collection. Bind order follows the SQL:
     * profileId is placeholder 1 and collectionId is placeholder 2.
     */
    @Override
    public final Object findContactId(long collectionId, String profileId, Continuation continuation) {
        final androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(2, "SELECT EXISTS(SELECT uid FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.profileId=? AND collectionProfiles.collectionId=?)");
        if (profileId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, profileId);
        }
        // Placeholder 2 (collectionId) is handed to the helper together with the query; nothing
        // else in this method binds it.
        return Platform.executeCancellable(this.db, true, FormMappings.bindLongAndCreateSignal(query, 2, collectionId), new BooleanQueryCallable(this, query), continuation);
    }

    /**
     * Builds a paging factory over members of either of two collections, filtered by full-text
     * match across all indexed columns, ordered by last name then first name.
     */
    @Override
    public final ProfileDataSourceFactory pageContacts(long collectionId, long otherCollectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = new StringBuilder();
        // "DISTINCT *" compares every column of all three joined tables. A profile linked to both
        // collections differs in collectionProfiles.collectionId, so it still appears twice unless
        // the two ids are equal.
        sb.append("SELECT DISTINCT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE (collectionProfiles.collectionId=");
        sb.append("?");
        sb.append(" OR collectionProfiles.collectionId=");
        sb.append("?");
        // Here the match placeholder is third, before the uid list. This differs from the
        // single-collection methods, where it comes last.
        sb.append(") AND profileFts MATCH ");
        sb.append("?");
        sb.append(" AND profile.uid NOT IN(");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(") ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC");
        // For example, with 2 excluded uids: otherCollectionId binds to 1, collectionId to 2, the
        // match to 3, and the uids to 4 and 5, giving 5 arguments.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 3, sb.toString());
        // The two collection ids sit on either side of an OR, so which id goes to index 1 or 2
        // does not change the result.
        query.bindLong(1, otherCollectionId);
        query.bindLong(2, collectionId);
        if (matchQuery == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, matchQuery);
        }
        int i = 4;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        // The factory takes the query already fully bound; it is not bound again afterwards.
        return new ProfileDataSourceFactory(this, query);
    }

    /**
     * Same as pageContacts, except the match is restricted to the fullName column of profileFts
     * instead of all indexed columns.
     */
    @Override
    public final ProfilePagingFactory pageContactsWithFilter(long collectionId, long otherCollectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT DISTINCT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE (collectionProfiles.collectionId=");
        sb.append("?");
        sb.append(" OR collectionProfiles.collectionId=");
        sb.append("?");
        // Naming a column on the left of MATCH limits the full-text search to that column.
        sb.append(") AND profileFts.fullName MATCH ");
        sb.append("?");
        sb.append(" AND profile.uid NOT IN(");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(") ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC");
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 3, sb.toString());
        query.bindLong(1, otherCollectionId);
        query.bindLong(2, collectionId);
        if (matchQuery == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, matchQuery);
        }
        int i = 4;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        return new ProfilePagingFactory(this, query);
    }

    /**
     * Emits one last name per matching membership row of a single collection, not a number.
     * Duplicates are kept because there is no DISTINCT.
     */
    @Override
    public final RoomTrackingLiveData observeContactsCount(long collectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = androidx.activity.result.d_2.c("SELECT lastName FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=", "?", " AND profile.uid NOT IN (");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(")");
        sb.append(" AND profileFts MATCH ");
        sb.append("?");
        sb.append(" ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC");
        String sql = sb.toString();
        // This follows the same layout as observeContacts: collectionId at 1, the uids from 2, and
        // the match at size + 2.
        int matchIndex = size + 2;
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(matchIndex, sql);
        query.bindLong(1, collectionId);
        int i = 2;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        if (matchQuery == null) {
            query.bindNull(matchIndex);
        } else {
            query.bindString(matchIndex, matchQuery);
        }
        return this.db.e.b(new String[]{"profile", "profileFts", "collectionProfiles"}, true, new StringListCallable(this, query));
    }

    /**
     * Emits the first names of a collection's members with no full-text filter. Only profile and
     * collectionProfiles are tracked, because profileFts is not joined.
     */
    @Override
    public final RoomTrackingLiveData observeContactsByGroup(long collectionId, List excludedUids) {
        StringBuilder sb = androidx.activity.result.d_2.c("SELECT firstName FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=", "?", " AND profile.uid NOT IN (");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(")");
        sb.append(" ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC");
        // There is no match argument, so the count is the collection id plus one per excluded uid.
        // For example, 4 uids give 5 arguments.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 1, sb.toString());
        query.bindLong(1, collectionId);
        int i = 2;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        return this.db.e.b(new String[]{"profile", "collectionProfiles"}, true, new StringListQuery3(this, query));
    }

    /**
     * Runs a SELECT over the given uids. Binding starts at index 1 because this query has no other
     * placeholders.
     */
    @Override
    public final Object deleteContacts(ArrayList uids, Continuation continuation) {
        StringBuilder sb = EnumMappers.toBuilder("SELECT * FROM profile WHERE uid IN (");
        int size = uids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(")");
        // "size + 0" means the argument count equals the number of uids. An empty list produces
        // "IN ()", which matches no rows in SQLite.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 0, sb.toString());
        int i = 1;
        for (String uid : (ArrayList<String>) uids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        // The false flag here differs from the true flag passed by the other suspend reads.
        return Platform.executeCancellable(this.db, false, new CancellationSignal(), new ProfileListQuery2(this, query), continuation);
    }

    /**
     * Emits distinct last names across two collections. Two contacts with the same last name
     * produce a single row, so the row count is a count of names, not of contacts.
     */
    @Override
    public final RoomTrackingLiveData observeContactCount(long collectionId, long otherCollectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT DISTINCT lastName FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE (collectionProfiles.collectionId=");
        sb.append("?");
        sb.append(" OR collectionProfiles.collectionId=");
        sb.append("?");
        sb.append(") AND profileFts MATCH ");
        sb.append("?");
        sb.append(" AND profile.uid NOT IN(");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(") ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC");
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 3, sb.toString());
        query.bindLong(1, otherCollectionId);
        query.bindLong(2, collectionId);
        if (matchQuery == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, matchQuery);
        }
        int i = 4;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        return this.db.e.b(new String[]{"profile", "profileFts", "collectionProfiles"}, true, new StringListQuery4(this, query));
    }

    /**
     * Uses the same argument layout as pageContactsWithFilter (fullName-only match), but orders by
     * first name then last name.
     */
    @Override
    public final StringListQuery3 getContactsPagingSource(long collectionId, long otherCollectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT DISTINCT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE (collectionProfiles.collectionId=");
        sb.append("?");
        sb.append(" OR collectionProfiles.collectionId=");
        sb.append("?");
        sb.append(") AND profileFts.fullName MATCH ");
        sb.append("?");
        sb.append(" AND profile.uid NOT IN(");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(") ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC");
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 3, sb.toString());
        query.bindLong(1, otherCollectionId);
        query.bindLong(2, collectionId);
        if (matchQuery == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, matchQuery);
        }
        int i = 4;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        return new StringListQuery3(this, query);
    }

    /**
     * Uses the same argument layout as pageContacts (match across all FTS columns), but orders by
     * first name then last name.
     */
    @Override
    public final ProfileFtsDataSourceFactory getContactsForSearch(long collectionId, long otherCollectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT DISTINCT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE (collectionProfiles.collectionId=");
        sb.append("?");
        sb.append(" OR collectionProfiles.collectionId=");
        sb.append("?");
        sb.append(") AND profileFts MATCH ");
        sb.append("?");
        sb.append(" AND profile.uid NOT IN(");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(") ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC");
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 3, sb.toString());
        query.bindLong(1, otherCollectionId);
        query.bindLong(2, collectionId);
        if (matchQuery == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, matchQuery);
        }
        int i = 4;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        return new ProfileFtsDataSourceFactory(this, query);
    }

    /**
     * Runs the clearQuery statement once. The statement is acquired before c() and released after
     * l(), so the release happens even when executeUpdateDelete throws.
     */
    @Override
    public final Object deleteAllContacts(Continuation<? super Unit> continuation) {
        return Platform.execute(this.db, new Callable() {
            public final Object call() throws Exception {
                SupportSQLiteStatement acquire = ProfileDaoImpl.this.clearQuery.acquire();
                ProfileDaoImpl.this.db.c();
                try {
                    acquire.executeUpdateDelete();
                    ProfileDaoImpl.this.db.p();
                    return Unit.INSTANCE;
                } finally {
                    ProfileDaoImpl.this.db.l();
                    ProfileDaoImpl.this.clearQuery.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Despite the name, the only argument bound to deleteQuery is the collection id, at index 1.
     */
    @Override
    public final Object deleteContactById(final long collectionId, Continuation<? super Unit> continuation) {
        return Platform.execute(this.db, new Callable() {
            public final Object call() throws Exception {
                SupportSQLiteStatement acquire = ProfileDaoImpl.this.deleteQuery.acquire();
                // The binding happens on the acquired statement before c(), so the statement
                // carries its argument before it executes.
                acquire.bindLong(1, collectionId);
                ProfileDaoImpl.this.db.c();
                try {
                    acquire.executeUpdateDelete();
                    ProfileDaoImpl.this.db.p();
                    return Unit.INSTANCE;
                } finally {
                    ProfileDaoImpl.this.db.l();
                    ProfileDaoImpl.this.deleteQuery.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Writes a single profile through insertionAdapter, not updateAdapter. The adapter's conflict
     * handling determines what happens to an existing row with the same key.
     */
    @Override
    public final Object updateContact(final ContactProfile contactProfile, Continuation<? super Unit> continuation) {
        return Platform.execute(this.db, new Callable() {
            public final Object call() throws Exception {
                ProfileDaoImpl.this.db.c();
                try {
                    ProfileDaoImpl.this.insertionAdapter.insert(contactProfile);
                    ProfileDaoImpl.this.db.p();
                    return Unit.INSTANCE;
                } finally {
                    ProfileDaoImpl.this.db.l();
                }
            }
        }, continuation);
    }

    /**
     * The whole list is written by one insertAll call between c() and l(). If it throws, p() is
     * skipped. An empty list reaches insertAll unchanged.
     */
    @Override
    public final Object insertContacts(final List<ContactProfile> profiles, Continuation<? super Unit> continuation) {
        return Platform.execute(this.db, new Callable() {
            public final Object call() throws Exception {
                ProfileDaoImpl.this.db.c();
                try {
                    ProfileDaoImpl.this.insertionAdapter.insertAll(profiles);
                    ProfileDaoImpl.this.db.p();
                    return Unit.INSTANCE;
                } finally {
                    ProfileDaoImpl.this.db.l();
                }
            }
        }, continuation);
    }

    /**
     * Updates go through updateAdapter and are bracketed exactly like insertContacts.
     */
    @Override
    public final Object updateContacts(final List<ContactProfile> profiles, Continuation<? super Unit> continuation) {
        return Platform.execute(this.db, new Callable() {
            public final Object call() throws Exception {
                ProfileDaoImpl.this.db.c();
                try {
                    ProfileDaoImpl.this.updateAdapter.updateAll(profiles);
                    ProfileDaoImpl.this.db.p();
                    return Unit.INSTANCE;
                } finally {
                    ProfileDaoImpl.this.db.l();
                }
            }
        }, continuation);
    }

    /**
     * Emits every member of a collection, ordered by last name then first name. NOCASE folds only
     * ASCII letters, so other letters still compare case-sensitively.
     */
    @Override
    public final RoomTrackingLiveData observeContactById(long collectionId) {
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(1, "SELECT * FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=? ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC");
        query.bindLong(1, collectionId);
        return this.db.e.b(new String[]{"profile", "collectionProfiles"}, true, new ContactListQuery(this, query));
    }

    /**
     * Single-collection factory with a fullName-only match. The match placeholder is last, at size
     * + 2.
     */
    @Override
    public final ProfileDataSourceFactory5 getContactsSync(long collectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = androidx.activity.result.d_2.c("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=", "?", " AND profile.uid NOT IN (");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(")");
        sb.append(" AND profileFts.fullName MATCH ");
        sb.append("?");
        sb.append(" ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC");
        String sql = sb.toString();
        int matchIndex = size + 2;
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(matchIndex, sql);
        query.bindLong(1, collectionId);
        int i = 2;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        if (matchQuery == null) {
            query.bindNull(matchIndex);
        } else {
            query.bindString(matchIndex, matchQuery);
        }
        return new ProfileDataSourceFactory5(this, query);
    }

    /**
     * Same rows as observeContactById, ordered by first name then last name.
     */
    @Override
    public final RoomTrackingLiveData observeContactSize(long collectionId) {
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(1, "SELECT * FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=? ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC");
        query.bindLong(1, collectionId);
        return this.db.e.b(new String[]{"profile", "collectionProfiles"}, true, new ContactListQuery2(this, query));
    }

    /**
     * Emits distinct first names across two collections. Bind order is otherCollectionId,
     * collectionId, match, and then the uids from index 4.
     */
    @Override
    public final RoomTrackingLiveData observeFilteredContacts(long collectionId, long otherCollectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT DISTINCT firstName FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE (collectionProfiles.collectionId=");
        sb.append("?");
        sb.append(" OR collectionProfiles.collectionId=");
        sb.append("?");
        sb.append(") AND profileFts MATCH ");
        sb.append("?");
        sb.append(" AND profile.uid NOT IN(");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(") ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC");
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 3, sb.toString());
        query.bindLong(1, otherCollectionId);
        query.bindLong(2, collectionId);
        if (matchQuery == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, matchQuery);
        }
        int i = 4;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        return this.db.e.b(new String[]{"profile", "profileFts", "collectionProfiles"}, true, new StringListCallable2(this, query));
    }

    /**
     * Factory over one collection's members minus excludedUids, with no text filter. There are
     * size + 1 arguments.
     */
    @Override
    public final ProfileDataSourceFactory3 getContactsByIds(long collectionId, List excludedUids) {
        StringBuilder sb = androidx.activity.result.d_2.c("SELECT * FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=", "?", " AND profile.uid NOT IN (");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(")");
        sb.append(" ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC");
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 1, sb.toString());
        query.bindLong(1, collectionId);
        int i = 2;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        return new ProfileDataSourceFactory3(this, query);
    }

    /**
     * Single-collection factory that matches across all FTS columns and orders by last name. The
     * match is bound last, at size + 2.
     */
    @Override
    public final ProfilePagingSourceFactory getContactsPaged(long collectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = androidx.activity.result.d_2.c("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=", "?", " AND profile.uid NOT IN (");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(")");
        sb.append(" AND profileFts MATCH ");
        sb.append("?");
        sb.append(" ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC");
        String sql = sb.toString();
        int matchIndex = size + 2;
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(matchIndex, sql);
        query.bindLong(1, collectionId);
        int i = 2;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        if (matchQuery == null) {
            query.bindNull(matchIndex);
        } else {
            query.bindString(matchIndex, matchQuery);
        }
        return new ProfilePagingSourceFactory(this, query);
    }

    /**
     * The LiveData counterpart of findContactId. Here both arguments are bound directly, with
     * profileId at 1 and collectionId at 2.
     */
    @Override
    public final RoomTrackingLiveData observeContactInCollection(String profileId, long collectionId) {
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(2, "SELECT EXISTS(SELECT uid FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.profileId=? AND collectionProfiles.collectionId=?)");
        if (profileId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, profileId);
        }
        query.bindLong(2, collectionId);
        return this.db.e.b(new String[]{"profile", "collectionProfiles"}, true, new BooleanQueryCallable2(this, query));
    }

    /**
     * Emits last names of one collection's members minus excludedUids, with no full-text filter.
     */
    @Override
    public final RoomTrackingLiveData observeContactsCountByGroup(long collectionId, List excludedUids) {
        StringBuilder sb = androidx.activity.result.d_2.c("SELECT lastName FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=", "?", " AND profile.uid NOT IN (");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(")");
        sb.append(" ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC");
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 1, sb.toString());
        query.bindLong(1, collectionId);
        int i = 2;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        return this.db.e.b(new String[]{"profile", "collectionProfiles"}, true, new StringListQuery3(this, query));
    }

    /**
     * Emits the profile row whose uid equals the argument. Only the profile table is tracked, so
     * membership changes do not re-run this query.
     */
    @Override
    public final RoomTrackingLiveData observeContactByLookupKey(String uid) {
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(1, "SELECT * FROM profile WHERE uid=?");
        if (uid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uid);
        }
        return this.db.e.b(new String[]{"profile"}, true, new ContactQuery(this, query));
    }

    /**
     * Same SQL and bind layout as observeContacts, but selects whole rows and returns a factory
     * instead of LiveData.
     */
    @Override
    public final ProfileDataSourceFactory4 getContactsIndexed(long collectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = androidx.activity.result.d_2.c("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=", "?", " AND profile.uid NOT IN (");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(")");
        sb.append(" AND profileFts MATCH ");
        sb.append("?");
        sb.append(" ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC");
        String sql = sb.toString();
        int matchIndex = size + 2;
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(matchIndex, sql);
        query.bindLong(1, collectionId);
        int i = 2;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        if (matchQuery == null) {
            query.bindNull(matchIndex);
        } else {
            query.bindString(matchIndex, matchQuery);
        }
        return new ProfileDataSourceFactory4(this, query);
    }

    /**
     * Factory over one collection's members minus excludedUids, ordered by last name. There are
     * size + 1 arguments.
     */
    @Override
    public final ProfileDataSourceFactory6 getContactsDataSource(long collectionId, List excludedUids) {
        StringBuilder sb = androidx.activity.result.d_2.c("SELECT * FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=", "?", " AND profile.uid NOT IN (");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(")");
        sb.append(" ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC");
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(size + 1, sb.toString());
        query.bindLong(1, collectionId);
        int i = 2;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        return new ProfileDataSourceFactory6(this, query);
    }

    /**
     * Suspend lookup by uid. Row mapping matches getContactByUid, and a missing row resolves to
     * null.
     */
    @Override
    public final Object getContactByLookupKey(String uid, Continuation<? super ContactProfile> continuation) {
        final androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(1, "SELECT * FROM profile WHERE uid=?");
        if (uid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uid);
        }
        return Platform.executeCancellable(this.db, true, new CancellationSignal(), new Callable<ContactProfile>() {
            public final ContactProfile call() throws Exception {
                Long lastUpdated;
                String ruid;
                String fullName;
                String firstName;
                String middleName;
                String lastName;
                String prefix;
                String jobTitle;
                String company;
                String department;
                String picture;
                String phone;
                String email;
                Integer sort;
                Integer sortInitial;
                String content;
                ProfileDaoImpl.this.db.c();
                try {
                    Cursor cursor = DBUtil.b(ProfileDaoImpl.this.db, query, false);
                    try {
                        int uidIndex = CursorUtil.b(cursor, "uid");
                        int ruidIndex = CursorUtil.b(cursor, "ruid");
                        int fullNameIndex = CursorUtil.b(cursor, "fullName");
                        int firstNameIndex = CursorUtil.b(cursor, "firstName");
                        int middleNameIndex = CursorUtil.b(cursor, "middleName");
                        int lastNameIndex = CursorUtil.b(cursor, "lastName");
                        int prefixIndex = CursorUtil.b(cursor, "prefix");
                        int jobTitleIndex = CursorUtil.b(cursor, "jobTitle");
                        int companyIndex = CursorUtil.b(cursor, "company");
                        int departmentIndex = CursorUtil.b(cursor, "department");
                        int pictureIndex = CursorUtil.b(cursor, "picture");
                        int phoneIndex = CursorUtil.b(cursor, "phone");
                        int emailIndex = CursorUtil.b(cursor, "email");
                        int sortIndex = CursorUtil.b(cursor, "sort");
                        int sortInitialIndex = CursorUtil.b(cursor, "sortInitial");
                        int contentIndex = CursorUtil.b(cursor, "content");
                        int lastUpdatedIndex = CursorUtil.b(cursor, "lastUpdated");
                        ContactProfile contactProfile = null;
                        if (cursor.moveToFirst()) {
                            // Null columns become null fields rather than empty strings or zero.
                            // The ContactProfile constructor receives all 17 values in table
                            // order.
                            String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                            if (cursor.isNull(ruidIndex)) {
                                ruid = null;
                            } else {
                                ruid = cursor.getString(ruidIndex);
                            }
                            if (cursor.isNull(fullNameIndex)) {
                                fullName = null;
                            } else {
                                fullName = cursor.getString(fullNameIndex);
                            }
                            if (cursor.isNull(firstNameIndex)) {
                                firstName = null;
                            } else {
                                firstName = cursor.getString(firstNameIndex);
                            }
                            if (cursor.isNull(middleNameIndex)) {
                                middleName = null;
                            } else {
                                middleName = cursor.getString(middleNameIndex);
                            }
                            if (cursor.isNull(lastNameIndex)) {
                                lastName = null;
                            } else {
                                lastName = cursor.getString(lastNameIndex);
                            }
                            if (cursor.isNull(prefixIndex)) {
                                prefix = null;
                            } else {
                                prefix = cursor.getString(prefixIndex);
                            }
                            if (cursor.isNull(jobTitleIndex)) {
                                jobTitle = null;
                            } else {
                                jobTitle = cursor.getString(jobTitleIndex);
                            }
                            if (cursor.isNull(companyIndex)) {
                                company = null;
                            } else {
                                company = cursor.getString(companyIndex);
                            }
                            if (cursor.isNull(departmentIndex)) {
                                department = null;
                            } else {
                                department = cursor.getString(departmentIndex);
                            }
                            if (cursor.isNull(pictureIndex)) {
                                picture = null;
                            } else {
                                picture = cursor.getString(pictureIndex);
                            }
                            if (cursor.isNull(phoneIndex)) {
                                phone = null;
                            } else {
                                phone = cursor.getString(phoneIndex);
                            }
                            if (cursor.isNull(emailIndex)) {
                                email = null;
                            } else {
                                email = cursor.getString(emailIndex);
                            }
                            if (cursor.isNull(sortIndex)) {
                                sort = null;
                            } else {
                                sort = Integer.valueOf(cursor.getInt(sortIndex));
                            }
                            if (cursor.isNull(sortInitialIndex)) {
                                sortInitial = null;
                            } else {
                                sortInitial = Integer.valueOf(cursor.getInt(sortInitialIndex));
                            }
                            if (cursor.isNull(contentIndex)) {
                                content = null;
                            } else {
                                content = cursor.getString(contentIndex);
                            }
                            if (cursor.isNull(lastUpdatedIndex)) {
                                lastUpdated = null;
                            } else {
                                lastUpdated = Long.valueOf(cursor.getLong(lastUpdatedIndex));
                            }
                            contactProfile = new ContactProfile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, sort, sortInitial, content, lastUpdated);
                        }
                        ProfileDaoImpl.this.db.p();
                        return contactProfile;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    ProfileDaoImpl.this.db.l();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to whether any profile has the given uid. Unlike the other reads, there is no
     * c()/p()/l() bracket around this one.
     */
    @Override
    public final Object hasContact(String uid, Continuation<? super Boolean> continuation) {
        final androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(1, "SELECT EXISTS(SELECT * FROM profile WHERE uid=?)");
        if (uid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uid);
        }
        return Platform.executeCancellable(this.db, false, new CancellationSignal(), new Callable<Boolean>() {
            public final Boolean call() throws Exception {
                Cursor cursor = DBUtil.b(ProfileDaoImpl.this.db, query, false);
                Boolean bool = null;
                try {
                    // EXISTS always yields exactly one row holding 0 or 1. Non-zero maps to true
                    // and 0 maps to false.
                    if (cursor.moveToFirst()) {
                        Integer num = null;
                        if (!cursor.isNull(0)) {
                            num = Integer.valueOf(cursor.getInt(0));
                        }
                        if (num != null) {
                            if (num.intValue() != 0) {
                                bool = true;
                            } else {
                                bool = false;
                            }
                        }
                    }
                    return bool;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the uids of a collection's members. There is no DISTINCT, so a profile linked
     * twice to the same collection appears twice.
     */
    @Override
    public final Object getContactIdsByGroup(long collectionId, Continuation<? super List<String>> continuation) {
        final androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(1, "SELECT profile.uid FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=?");
        return Platform.executeCancellable(this.db, true, FormMappings.bindLongAndCreateSignal(query, 1, collectionId), new Callable<List<String>>() {
            public final List<String> call() throws Exception {
                ProfileDaoImpl.this.db.c();
                try {
                    Cursor cursor = DBUtil.b(ProfileDaoImpl.this.db, query, false);
                    try {
                        // The list is presized to the row count. A null uid column becomes a null
                        // entry instead of being skipped.
                        ArrayList<String> uids = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            uids.add(cursor.isNull(0) ? null : cursor.getString(0));
                        }
                        ProfileDaoImpl.this.db.p();
                        return uids;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                } finally {
                    ProfileDaoImpl.this.db.l();
                }
            }
        }, continuation);
    }

    /**
     * Counts membership rows only; profile is not joined. A link whose profile row is absent is
     * still counted, and only collectionProfiles changes re-run the query.
     */
    @Override
    public final RoomTrackingLiveData observeContactIdsByChannel(long collectionId) {
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(1, "SELECT COUNT() FROM collectionProfiles WHERE collectionProfiles.collectionId=?");
        query.bindLong(1, collectionId);
        return this.db.e.b(new String[]{"collectionProfiles"}, true, new FirstIntQuery2(this, query));
    }

    /**
     * Single-collection source with a fullName-only match, ordered by last name. The match
     * placeholder is last, at size + 2.
     */
    @Override
    public final FirstIntQuery2 getContactsIndexedChannel(long collectionId, String matchQuery, List excludedUids) {
        StringBuilder sb = androidx.activity.result.d_2.c("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=", "?", " AND profile.uid NOT IN (");
        int size = excludedUids.size();
        androidx.fragment.app.w0_2.f(size, sb);
        sb.append(")");
        sb.append(" AND profileFts.fullName MATCH ");
        sb.append("?");
        sb.append(" ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC");
        String sql = sb.toString();
        int matchIndex = size + 2;
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(matchIndex, sql);
        query.bindLong(1, collectionId);
        int i = 2;
        for (String uid : (List<String>) excludedUids) {
            if (uid == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, uid);
            }
            i++;
        }
        if (matchQuery == null) {
            query.bindNull(matchIndex);
        } else {
            query.bindString(matchIndex, matchQuery);
        }
        return new FirstIntQuery2(this, query);
    }

    /**
     * Reads all members of one collection. The collection id for placeholder 1 is handed to the
     * helper along with the query.
     */
    @Override
    public final Object queryContactsPage(long collectionId, Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.d(1, "SELECT * FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=?");
        return Platform.executeCancellable(this.db, true, FormMappings.bindLongAndCreateSignal(query, 1, collectionId), new ProfileListQuery3(this, query), continuation);
    }
}
