/*
 * Turns every row of an article query into an Article2 object and returns them as a list, one
 * object per row. The statement arrives already bound, together with the dao whose database the
 * cursor is opened against. call() looks up each column's position by name once, then walks the
 * rows and builds each Article2 from them. Unlike CategoryListQuery, there are no c()/p()/l()
 * calls around the cursor. The cursor is closed and the statement released when call() ends,
 * whether it returns or throws, so each instance releases its statement after its first call.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import dates.DateConverter;
import app.article.Article2;

public final class ArticleListQuery implements Callable<List<Article2>> {
    /**
     * The bound query this object takes over; call() releases it in its finally block.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Only its database field is used, as the target the cursor is opened against.
     */
    public final ArticleDaoImpl dao;

    public ArticleListQuery(ArticleDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<Article2> call() {
        final Cursor _cursor = o1.c_2.b(dao.database, statement, false);
        try {
            // Every column position is resolved by name before the loop, so the mapping does not
            // depend on the SELECT column order, and each lookup runs once per call rather than
            // once per row.
            final int _cursorIndexOfId = o1.b_2.b(_cursor, "id");
            final int _cursorIndexOfChannelId = o1.b_2.b(_cursor, "channelId");
            final int _cursorIndexOfChannelCategory = o1.b_2.b(_cursor, "channelCategory");
            final int _cursorIndexOfCdate = o1.b_2.b(_cursor, "cdate");
            final int _cursorIndexOfMdate = o1.b_2.b(_cursor, "mdate");
            final int _cursorIndexOfLink = o1.b_2.b(_cursor, "link");
            final int _cursorIndexOfTitle = o1.b_2.b(_cursor, "title");
            final int _cursorIndexOfIntro = o1.b_2.b(_cursor, "intro");
            final int _cursorIndexOfContent = o1.b_2.b(_cursor, "content");
            final int _cursorIndexOfDescr = o1.b_2.b(_cursor, "descr");
            final int _cursorIndexOfAuthorId = o1.b_2.b(_cursor, "authorId");
            final int _cursorIndexOfAuthorName = o1.b_2.b(_cursor, "authorName");
            final int _cursorIndexOfMedia = o1.b_2.b(_cursor, "media");
            final int _cursorIndexOfMeta = o1.b_2.b(_cursor, "meta");
            final int _cursorIndexOfNumberOfLikes = o1.b_2.b(_cursor, "numberOfLikes");
            final int _cursorIndexOfNumberOfComments = o1.b_2.b(_cursor, "numberOfComments");
            final int _cursorIndexOfLiked = o1.b_2.b(_cursor, "liked");
            final int _cursorIndexOfSort = o1.b_2.b(_cursor, "sort");
            final int _cursorIndexOfCoverMedia = o1.b_2.b(_cursor, "coverMedia");
            final int _cursorIndexOfSourceId = o1.b_2.b(_cursor, "sourceId");
            final int _cursorIndexOfContentSpecTag = o1.b_2.b(_cursor, "contentSpecTag");
            final int _cursorIndexOfWorkUUID = o1.b_2.b(_cursor, "workUUID");
            // The list is sized to the row count so it never grows during the loop; a query with
            // no rows yields an empty list, never null.
            final ArrayList<Article2> _result = new ArrayList<Article2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Article2 _item;
                final long _tmpId;
                // id, channelId and sourceId are read with getLong and no isNull check, so these
                // columns are treated as never NULL.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpChannelId;
                _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                final String _tmpChannelCategory;
                if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
                    _tmpChannelCategory = null;
                } else {
                    _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                }
                final Date _tmpCdate;
                final String _tmp;
                // Dates are stored as text: the column is read into a nullable string and
                // DateConverter.toDate receives null when the column is NULL; mdate is handled the
                // same way.
                if (_cursor.isNull(_cursorIndexOfCdate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCdate);
                }
                _tmpCdate = DateConverter.toDate(_tmp);
                final Date _tmpMdate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMdate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfMdate);
                }
                _tmpMdate = DateConverter.toDate(_tmp_1);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpIntro;
                if (_cursor.isNull(_cursorIndexOfIntro)) {
                    _tmpIntro = null;
                } else {
                    _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpDescr;
                if (_cursor.isNull(_cursorIndexOfDescr)) {
                    _tmpDescr = null;
                } else {
                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                }
                final String _tmpAuthorId;
                if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                    _tmpAuthorId = null;
                } else {
                    _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                }
                final String _tmpAuthorName;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _tmpAuthorName = null;
                } else {
                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpMedia;
                if (_cursor.isNull(_cursorIndexOfMedia)) {
                    _tmpMedia = null;
                } else {
                    _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
                }
                final String _tmpMeta;
                if (_cursor.isNull(_cursorIndexOfMeta)) {
                    _tmpMeta = null;
                } else {
                    _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                }
                // Like counts and comment counts are boxed Integers, so a NULL column stays null
                // instead of becoming 0; sort is handled the same way.
                final Integer _tmpNumberOfLikes;
                if (_cursor.isNull(_cursorIndexOfNumberOfLikes)) {
                    _tmpNumberOfLikes = null;
                } else {
                    _tmpNumberOfLikes = _cursor.getInt(_cursorIndexOfNumberOfLikes);
                }
                final Integer _tmpNumberOfComments;
                if (_cursor.isNull(_cursorIndexOfNumberOfComments)) {
                    _tmpNumberOfComments = null;
                } else {
                    _tmpNumberOfComments = _cursor.getInt(_cursorIndexOfNumberOfComments);
                }
                final boolean _tmpLiked;
                final int _tmp_2;
                // liked is stored as an integer with no null check; 0 gives false and any other
                // value, for example 1, 2 or -1, gives true.
                _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                _tmpLiked = _tmp_2 != 0;
                final Integer _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                }
                final boolean _tmpCoverMedia;
                final int _tmp_3;
                // coverMedia follows the same rule as liked: nonzero gives true.
                _tmp_3 = _cursor.getInt(_cursorIndexOfCoverMedia);
                _tmpCoverMedia = _tmp_3 != 0;
                final long _tmpSourceId;
                _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                final String _tmpContentSpecTag;
                if (_cursor.isNull(_cursorIndexOfContentSpecTag)) {
                    _tmpContentSpecTag = null;
                } else {
                    _tmpContentSpecTag = _cursor.getString(_cursorIndexOfContentSpecTag);
                }
                final String _tmpWorkUUID;
                if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                    _tmpWorkUUID = null;
                } else {
                    _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
                }
                // Arguments are positional and must follow the Article2 constructor order, 22
                // values from id through workUUID.
                _item = new Article2(_tmpId,_tmpChannelId,_tmpChannelCategory,_tmpCdate,_tmpMdate,_tmpLink,_tmpTitle,_tmpIntro,_tmpContent,_tmpDescr,_tmpAuthorId,_tmpAuthorName,_tmpMedia,_tmpMeta,_tmpNumberOfLikes,_tmpNumberOfComments,_tmpLiked,_tmpSort,_tmpCoverMedia,_tmpSourceId,_tmpContentSpecTag,_tmpWorkUUID);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
