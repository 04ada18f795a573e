/*
 * Serves pages of comments, each paired with the profiles of its author's uid. The paging base
 * class runs the stored query per page and hands the cursor to convertRows. convertRows reads the
 * cursor twice: first to gather the distinct uids, then, after rewinding, to build one
 * CommentWithProfiles per row. Between the passes the uid map goes to loadProfiles on the DAO
 * reached through the factory field.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import app.article.Comment2;
import app.article.ContactProfile;
import app.content.CommentWithProfiles;
import dates.DateConverter;

import java.util.ArrayList;
import java.util.Date;

public final class CommentDataSource extends LimitOffsetDataSource<CommentWithProfiles> {
    /**
     * The factory that built this source; its dao field is the DAO whose loadProfiles receives the
     * uid map.
     */
    public final CommentDataSourceFactory dao;

    @Override
    public final ArrayList convertRows(Cursor query) {
        // Each index lookup throws if the cursor lacks that column, so all thirteen must be
        // present in the query's projection.
        int articleIdIdx = CursorUtil.getColumnIndexOrThrow(query, "articleId");
        int channelIdIdx = CursorUtil.getColumnIndexOrThrow(query, "channelId");
        int channelCategoryIdx = CursorUtil.getColumnIndexOrThrow(query, "channelCategory");
        int idIdx = CursorUtil.getColumnIndexOrThrow(query, "id");
        int parent_idIdx = CursorUtil.getColumnIndexOrThrow(query, "parent_id");
        int cdateIdx = CursorUtil.getColumnIndexOrThrow(query, "cdate");
        int textIdx = CursorUtil.getColumnIndexOrThrow(query, "text");
        int uidIdx = CursorUtil.getColumnIndexOrThrow(query, "uid");
        int authorIdx = CursorUtil.getColumnIndexOrThrow(query, "author");
        int deletedIdx = CursorUtil.getColumnIndexOrThrow(query, "deleted");
        int metaIdx = CursorUtil.getColumnIndexOrThrow(query, "meta");
        int checksumIdx = CursorUtil.getColumnIndexOrThrow(query, "checksum");
        int pendingIdx = CursorUtil.getColumnIndexOrThrow(query, "pending");

        // Collect the distinct uids first so their profiles can be loaded in one pass
        ArrayMap<String, ArrayList<ContactProfile>> _collectionProfiles = new ArrayMap<>();
        // Rows with a NULL uid add nothing here; a repeated uid keeps the list it got first, so
        // rows with uids a, b, a leave two keys.
        while (query.moveToNext()) {
            String _tmpKey;
            if (!query.isNull(uidIdx)) {
                _tmpKey = query.getString(uidIdx);
                if (_collectionProfiles.getOrDefault(_tmpKey, null) == null) {
                    _collectionProfiles.put(_tmpKey, new ArrayList<>());
                }
            }
        }
        // Rewinds to before the first row; without it the second loop would find the cursor
        // already past the end and return an empty list.
        query.moveToPosition(-1);
        // loadProfiles receives the map with its empty lists, and the second pass attaches
        // whatever each list holds afterwards.
        dao.dao.loadProfiles(_collectionProfiles);
        ArrayList _result = new ArrayList(query.getCount());

        while (query.moveToNext()) {
            Comment2 item;
            // A row whose thirteen comment columns are all NULL gives a null comment, yet it still
            // yields a CommentWithProfiles entry below.
            if (query.isNull(articleIdIdx) && query.isNull(channelIdIdx) && query.isNull(channelCategoryIdx) && query.isNull(idIdx) && query.isNull(parent_idIdx) && query.isNull(cdateIdx) && query.isNull(textIdx) && query.isNull(uidIdx) && query.isNull(authorIdx) && query.isNull(deletedIdx) && query.isNull(metaIdx) && query.isNull(checksumIdx) && query.isNull(pendingIdx)) {
                item = null;
            } else {
                long _tmpArticleId = query.getLong(articleIdIdx);
                long _tmpChannelId = query.getLong(channelIdIdx);
                String _tmpChannelCategory;
                if (query.isNull(channelCategoryIdx)) {
                    _tmpChannelCategory = null;
                } else {
                    _tmpChannelCategory = query.getString(channelCategoryIdx);
                }
                long _tmpId = query.getLong(idIdx);
                Long _tmpParent_id;
                if (query.isNull(parent_idIdx)) {
                    _tmpParent_id = null;
                } else {
                    _tmpParent_id = query.getLong(parent_idIdx);
                }
                String __tmp;
                if (query.isNull(cdateIdx)) {
                    __tmp = null;
                } else {
                    __tmp = query.getString(cdateIdx);
                }
                // cdate is stored as text and turned into a Date by DateConverter; a NULL column
                // passes null to it.
                Date _tmpCdate = DateConverter.toDate(__tmp);
                String _tmpText;
                if (query.isNull(textIdx)) {
                    _tmpText = null;
                } else {
                    _tmpText = query.getString(textIdx);
                }
                String _tmpUid;
                if (query.isNull(uidIdx)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = query.getString(uidIdx);
                }
                String _tmpAuthor;
                if (query.isNull(authorIdx)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = query.getString(authorIdx);
                }
                boolean _tmpDeleted;
                // deleted and pending both count any nonzero integer as true.
                int _tmp = query.getInt(deletedIdx);
                _tmpDeleted = _tmp != 0;
                String _tmpMeta;
                if (query.isNull(metaIdx)) {
                    _tmpMeta = null;
                } else {
                    _tmpMeta = query.getString(metaIdx);
                }
                String _tmpChecksum;
                if (query.isNull(checksumIdx)) {
                    _tmpChecksum = null;
                } else {
                    _tmpChecksum = query.getString(checksumIdx);
                }
                boolean _tmpPending;
                int _tmp_1 = query.getInt(pendingIdx);
                _tmpPending = _tmp_1 != 0;
                item = new Comment2(_tmpArticleId, _tmpChannelId, _tmpChannelCategory, _tmpId, _tmpParent_id, _tmpCdate, _tmpText, _tmpUid, _tmpAuthor, _tmpDeleted, _tmpMeta, _tmpChecksum, _tmpPending);
            }

            ArrayList<ContactProfile> _tmpProfiles;
            String _tmpKey_1;
            // Rows sharing a uid get the very same list object from the map, so a change to one
            // entry's profiles shows in the others.
            if (!query.isNull(uidIdx)) {
                _tmpKey_1 = query.getString(uidIdx);
                _tmpProfiles = _collectionProfiles.getOrDefault(_tmpKey_1, null);
            } else {
                _tmpProfiles = null;
            }

            // A NULL uid, or a lookup that finds no list, falls back to a fresh empty list, so
            // profiles is never null.
            if (_tmpProfiles == null) {
                _tmpProfiles = new ArrayList<>();
            }

            CommentWithProfiles commentWithProfiles = new CommentWithProfiles();
            commentWithProfiles.comment = item;
            commentWithProfiles.profiles = _tmpProfiles;
            _result.add(commentWithProfiles);
        }

        return _result;
    }

    /**
     * The table names go to the base class, which watches them so that changes to Profile or
     * comment rows invalidate this source.
     */
    public CommentDataSource(CommentDataSourceFactory dao, RoomDatabase db, RoomSQLiteQuery sql, String... tables) {
        super(db, sql, true, true, tables);
        this.dao = dao;
    }
}
