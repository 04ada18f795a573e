/*
 * Implements FeedDao2 over the message table, and every query and write goes through one shared
 * database field. Each query method binds its arguments into a statement built by l1.b0_2.d and
 * then takes one of three routes. It either hands a Callable to b8.f_2 together with the caller's
 * Continuation, wraps a Callable with table names for database.e.b, or runs the query inline, as
 * hasChannel does. Writes use the three adapters built in the constructor, with database.c(), p()
 * and l() around them. fetchProfiles fills a caller's map from Profile uid to ContactProfile,
 * querying at most 999 keys at a time.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util2.EnumMappers;
import app.util3.CommonUtils;
import app.forms.FormMappings;
import app.article.ChatMessage;
import app.article.ContactProfile;
import app.article.TagSource;
import dates.DateConverter;
import app.database.converter.EnumConverters;

public final class MessageDaoImpl implements FeedDao2 {
    /**
     * Every statement, cursor and adapter in this class runs against this object, and its c(), p()
     * and l() calls bracket several queries and writes.
     */
    public final l1.v_2 database;

    /**
     * insertAdapter serves insertChannels, deletionAdapter serves deleteChannels and updateAdapter
     * serves updateChannels.
     */
    public final MessageInsertionAdapter insertAdapter;

    public final MessageDeletionAdapter deletionAdapter;

    public final MessageUpdateAdapter updateAdapter;

    public final MessageDeleteStatement deleteAdapter;

    public MessageDaoImpl(CoreDatabase __db) {
        this.database = __db;
        this.insertAdapter = new MessageInsertionAdapter(__db);
        this.deletionAdapter = new MessageDeletionAdapter(__db);
        this.updateAdapter = new MessageUpdateAdapter(__db);
        new AtomicBoolean(false);
        this.deleteAdapter = new MessageDeleteStatement(__db);
    }

    @Override
    public final Object deleteByWorkId(String conversationId,
            kotlin.coroutines.Continuation continuation) {
        // The conversation id is handed to DeleteByIdCallable, and b8.f_2.e runs it with the
        // caller's continuation.
        return b8.f_2.e(database, new DeleteByIdCallable(this, conversationId), continuation);
    }

    @Override
    public final androidx.room.RoomTrackingLiveData getChannelLiveData(String conversationId) {
        final String _sql = "SELECT * FROM message WHERE conversationId=? ORDER BY cdate DESC LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        // A null id binds SQL NULL; conversationId=NULL is never true in SQL, so a null id matches
        // no rows here and in the methods below.
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        return this.database.e.b(new String[] {"Profile","message"}, true, new MessageWithSenderCallable(this, _statement));
    }

    @Override
    public final androidx.room.RoomTrackingLiveData getChannelsByTypeLiveData(String conversationId) {
        final String _sql = "SELECT * FROM message WHERE conversationId=? ORDER BY cdate DESC LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        return this.database.e.b(new String[] {"message"}, true, new MessageQueryCallable(this, _statement));
    }

    @Override
    public final Object getLastSyncDate(String conversationId,
            kotlin.coroutines.Continuation<? super Date> continuation) {
        // Despite its name, this returns the earliest cdate: MIN over the stored column, whose
        // values are read back as text. The aggregate yields one row even when nothing matches,
        // with NULL, which toDate receives as null.
        final String _sql = "SELECT MIN(cdate) FROM message WHERE conversationId=?";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new Callable<Date>() {
            @Override
            public  Date  call() {
                // c() before the query, p() only after the value is read, and l() in the outer
                // finally block; the cursor and statement are freed before l().
                database.c();
                try {
                    Date _result = null;
                    final Cursor _cursor = o1.c_2.b(database, _statement, false);
                    try {
                        // If no row comes back, _result keeps its initial null.
                        if (_cursor.moveToFirst()) {
                            final String _tmp;
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(0);
                            }
                            _result = DateConverter.toDate(_tmp);
                        }
                        database.p();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.l();
                }
            }
        },continuation);
    }

    @Override
    public final Object getMessages(String conversationId, kotlin.coroutines.Continuation chatMessage) {
        // Every message of the conversation, with no ORDER BY, so row order is whatever SQLite
        // returns; MessageListQuery maps the rows.
        final String _sql = "SELECT * FROM message WHERE conversationId=?";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new MessageListQuery(this, _statement), chatMessage);
    }

    @Override
    public final Object deleteChannelsByIds(ArrayList arrayList,
            kotlin.coroutines.Continuation continuation) {
        // Despite its name, this runs a SELECT: it returns the messages whose workUUID is in
        // arrayList, oldest cdate first, mapped by MessageListQuery2.
        final StringBuilder _stringBuilder = EnumMappers.toBuilder("SELECT * FROM message WHERE workUUID IN (");
        final int _inputSize = arrayList.size();
        androidx.fragment.app.w0_2.f(_inputSize, _stringBuilder);
        _stringBuilder.append(") ORDER BY cdate ASC");
        final String _sql = _stringBuilder.toString();
        // The statement holds _inputSize arguments, and the loop binds list elements at positions
        // 1, 2, 3 and so on; a null element binds NULL, which IN never matches.
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(_inputSize + 0, _sql);
        int _argIndex = 1;
        // The list is cast to ArrayList<String>, so a non-String element raises ClassCastException
        // during the loop.
        for (final String _item : (ArrayList<String>) arrayList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new MessageListQuery2(this, _statement), continuation);
    }

    @Override
    public final Object getChannelById(String conversationId,
            kotlin.coroutines.Continuation<? super ChatMessage> continuation) {
        // Returns the newest message of a conversation, or null, with no c()/p()/l() calls around
        // the cursor and false as the second argument to b8.f_2.f.
        final String _sql = "SELECT * FROM message WHERE conversationId=? ORDER BY cdate DESC LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, false, _cancellationSignal, new Callable<ChatMessage>() {
            @Override
            public ChatMessage call() {
                final Cursor _cursor = o1.c_2.b(database, _statement, false);
                try {
                    // Column positions are looked up by name, so SELECT * column order does not
                    // matter.
                    int _cursorIndexOfId = o1.b_2.b(_cursor, "id");
                    int _cursorIndexOfConversationId = o1.b_2.b(_cursor, "conversationId");
                    int _cursorIndexOfFromId = o1.b_2.b(_cursor, "fromId");
                    int _cursorIndexOfType = o1.b_2.b(_cursor, "type");
                    int _cursorIndexOfCdate = o1.b_2.b(_cursor, "cdate");
                    int _cursorIndexOfMessage = o1.b_2.b(_cursor, "message");
                    int _cursorIndexOfMeta = o1.b_2.b(_cursor, "meta");
                    int _cursorIndexOfAttachments = o1.b_2.b(_cursor, "attachments");
                    int _cursorIndexOfStatus = o1.b_2.b(_cursor, "status");
                    int _cursorIndexOfWorkUUID = o1.b_2.b(_cursor, "workUUID");
                    final ChatMessage _result;
                    // Only the first row is read; no row gives null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpConversationId;
                        if (_cursor.isNull(_cursorIndexOfConversationId)) {
                            _tmpConversationId = null;
                        } else {
                            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        }
                        final String _tmpFromId;
                        if (_cursor.isNull(_cursorIndexOfFromId)) {
                            _tmpFromId = null;
                        } else {
                            _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
                        }
                        final TagSource _tmpType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        // type text goes through EnumConverters.toTagSource, and workUUID text
                        // goes through CommonUtils.toUuid further down.
                        _tmpType = EnumConverters.toTagSource(_tmp);
                        final Date _tmpCdate;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCdate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCdate);
                        }
                        _tmpCdate = DateConverter.toDate(_tmp_1);
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final String _tmpMeta;
                        if (_cursor.isNull(_cursorIndexOfMeta)) {
                            _tmpMeta = null;
                        } else {
                            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                        }
                        final String _tmpAttachments;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmpAttachments = null;
                        } else {
                            _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        final int _tmpStatus;
                        // status is read without an isNull check.
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final UUID _tmpWorkUUID;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfWorkUUID);
                        }
                        _tmpWorkUUID = CommonUtils.toUuid(_tmp_2);
                        // The ChatMessage argument order must follow its constructor; every argument
                        // except status may be null.
                        _result = new ChatMessage(_tmpId,_tmpConversationId,_tmpFromId,_tmpType,_tmpCdate,_tmpMessage,_tmpMeta,_tmpAttachments,_tmpStatus,_tmpWorkUUID);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        },continuation);
    }

    @Override
    public final Object queryPage(String conversationId, int pageSize,
            kotlin.coroutines.Continuation continuation) {
        // Returns up to pageSize of the newest messages whose type is 'user'; for example,
        // pageSize 20 gives at most the 20 newest; SQLite treats a negative LIMIT as no limit.
        final String _sql = "SELECT * FROM message WHERE conversationId=? AND type='user' ORDER BY cdate DESC LIMIT ?";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        // pageSize goes to index 2, the LIMIT placeholder, and the returned signal is the one
        // handed to b8.f_2.f.
        final CancellationSignal _cancellationSignal = FormMappings.bindLongAndCreateSignal(_statement, 2, pageSize);
        return b8.f_2.f(database, true, _cancellationSignal, new MessageWithSenderQuery(this, _statement), continuation);
    }

    @Override
    public final boolean hasChannel(String conversationId) {
        final String _sql = "SELECT EXISTS(SELECT id FROM MESSAGE WHERE id=?)";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        // b() is called before the usual c(), then p() on success and l() in the finally block.
        database.b();
        database.c();
        try {
            final boolean _result;
            final Cursor _cursor = o1.c_2.b(database, _statement, false);
            try {
                if (_cursor.moveToFirst()) {
                    _result = _cursor.getInt(0) != 0;
                } else {
                    _result = false;
                }
                database.p();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.l();
        }
    }

    /**
     * Replaces the values of a map whose keys are Profile uids with ContactProfile objects read
     * from the Profile table; only keys already in the map are written.
     */
    public final void fetchProfiles(androidx.collection.ArrayMap<String, ContactProfile> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map returns before any statement is built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large maps are loaded in chunks of 999 keys
        if (_map.size() > 999) {
            // With 2500 keys, batches of 999, 999 and 502 are each put with null values and
            // fetched recursively; every batch is at most 999 keys, so the recursion takes the
            // direct query path.
            androidx.collection.ArrayMap<String, ContactProfile> _tmpInnerMap = new androidx.collection.ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchProfiles(_tmpInnerMap);
                    // Copying a batch back also copies the null of any uid with no Profile row,
                    // replacing whatever value the caller's map held for it.
                    _map.putAll((java.util.Map<String, ContactProfile>) _tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchProfiles(_tmpInnerMap);
                _map.putAll((java.util.Map<String, ContactProfile>) _tmpInnerMap);
            }
            return;
        }
        // Names 17 columns in a fixed order, and the fixed indices 0 to 16 below depend on that
        // order.
        final StringBuilder _stringBuilder = EnumMappers.toBuilder("SELECT `uid`,`ruid`,`fullName`,`firstName`,`middleName`,`lastName`,`prefix`,`jobTitle`,`company`,`department`,`picture`,`phone`,`email`,`sort`,`sortInitial`,`content`,`lastUpdated` FROM `Profile` WHERE `uid` IN (");
        final int _inputSize = __mapKeySet.size();
        androidx.fragment.app.w0_2.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.room.RoomSQLiteQuery _stmt = l1.b0_2.d(_inputSize + 0, _sql);
        int _argIndex = 1;
        // Keys bind in key-set iteration order; a null key binds NULL and matches nothing.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = o1.c_2.b(database, _stmt, false);
        try {
            // If o1.b_2.a returns -1 for uid, the method returns and leaves the map unchanged.
            final int _itemKeyIndex = o1.b_2.a(_cursor, "uid");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfRuid = 1;
            final int _cursorIndexOfFullName = 2;
            final int _cursorIndexOfFirstName = 3;
            final int _cursorIndexOfMiddleName = 4;
            final int _cursorIndexOfLastName = 5;
            final int _cursorIndexOfPrefix = 6;
            final int _cursorIndexOfJobTitle = 7;
            final int _cursorIndexOfCompany = 8;
            final int _cursorIndexOfDepartment = 9;
            final int _cursorIndexOfPicture = 10;
            final int _cursorIndexOfPhone = 11;
            final int _cursorIndexOfEmail = 12;
            final int _cursorIndexOfSort = 13;
            final int _cursorIndexOfSortInitial = 14;
            final int _cursorIndexOfContent = 15;
            final int _cursorIndexOfLastUpdated = 16;
            while (_cursor.moveToNext()) {
                // Rows with a NULL uid, or a uid that is not a key of the map, are skipped.
                final String _tmpKey = _cursor.isNull(_itemKeyIndex) ? null : _cursor.getString(_itemKeyIndex);
                if (_tmpKey != null) {
                    final boolean _tmp = _map.containsKey(_tmpKey);
                    if (_tmp) {
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpRuid;
                        if (_cursor.isNull(_cursorIndexOfRuid)) {
                            _tmpRuid = null;
                        } else {
                            _tmpRuid = _cursor.getString(_cursorIndexOfRuid);
                        }
                        final String _tmpFullName;
                        if (_cursor.isNull(_cursorIndexOfFullName)) {
                            _tmpFullName = null;
                        } else {
                            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpMiddleName;
                        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                            _tmpMiddleName = null;
                        } else {
                            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpPrefix;
                        if (_cursor.isNull(_cursorIndexOfPrefix)) {
                            _tmpPrefix = null;
                        } else {
                            _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
                        }
                        final String _tmpJobTitle;
                        if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                            _tmpJobTitle = null;
                        } else {
                            _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
                        }
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        final String _tmpDepartment;
                        if (_cursor.isNull(_cursorIndexOfDepartment)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        }
                        final String _tmpPicture;
                        if (_cursor.isNull(_cursorIndexOfPicture)) {
                            _tmpPicture = null;
                        } else {
                            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                        }
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        // sort and sortInitial are nullable Integers and lastUpdated is a nullable
                        // Long, so NULL stays null.
                        final Integer _tmpSort;
                        if (_cursor.isNull(_cursorIndexOfSort)) {
                            _tmpSort = null;
                        } else {
                            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        }
                        final Integer _tmpSortInitial;
                        if (_cursor.isNull(_cursorIndexOfSortInitial)) {
                            _tmpSortInitial = null;
                        } else {
                            _tmpSortInitial = _cursor.getInt(_cursorIndexOfSortInitial);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final Long _tmpLastUpdated;
                        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                            _tmpLastUpdated = null;
                        } else {
                            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        }
                        final ContactProfile _item_1 = new ContactProfile(_tmpUid,_tmpRuid,_tmpFullName,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPrefix,_tmpJobTitle,_tmpCompany,_tmpDepartment,_tmpPicture,_tmpPhone,_tmpEmail,_tmpSort,_tmpSortInitial,_tmpContent,_tmpLastUpdated);
                        // Overwrites the entry for that uid; if two rows share a uid, the later
                        // row wins.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final Object insertChannels(List<ChatMessage> list,
            kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return b8.f_2.e(database, new Callable<kotlin.Unit>() {
            @Override
            public  kotlin.Unit  call() {
                // c(), then all messages inserted, then p(), with l() in the finally block; if the
                // insert throws, p() is skipped and the exception propagates.
                database.c();
                try {
                    insertAdapter.insert(list);
                    database.p();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateChannels(List<ChatMessage> messages,
            kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
        return b8.f_2.e(database, new Callable<kotlin.Unit>() {
            @Override
            public  kotlin.Unit  call() {
                // The same c()/p()/l() bracket as insertChannels, around
                // updateAdapter.handleMultiple.
                database.c();
                try {
                    updateAdapter.handleMultiple(messages);
                    database.p();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, p1);
    }

    @Override
    public final Object deleteChannels(List<ChatMessage> messages,
            kotlin.coroutines.Continuation<? super kotlin.Unit> conversionInit) {
        // Same c()/p()/l() order as insertChannels, applied to deletionAdapter.
        return b8.f_2.e(database, new Callable<kotlin.Unit>() {
            @Override
            public  kotlin.Unit  call() {
                database.c();
                try {
                    deletionAdapter.handleMultiple(messages);
                    database.p();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        },  conversionInit);
    }

    @Override
    public final MessageProfileDataSourceFactory observeChannels(String conversationId) {
        // Newest first; nothing runs here, because the bound statement is handed to
        // MessageProfileDataSourceFactory, which then holds it.
        final String _sql = "SELECT * FROM message WHERE conversationId=? ORDER BY cdate DESC";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        if (conversationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationId);
        }
        return new MessageProfileDataSourceFactory(this, _statement);
    }
}
