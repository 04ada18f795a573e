/*
 * Runs a conversation query for a ConversationDao and turns every row it returns into a
 * Conversation2. The cursor is opened and read to the end between owner.database.c() and l(), and
 * p() is reached only after all rows have been mapped. The inner finally closes the cursor and
 * releases the query even when reading throws, and the outer finally then calls l(). Dates and the
 * conversation type are stored as text and converted per row, while flags are stored as integers.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Conversation2;
import app.article.TagAudience;
import app.database.converter.ConversationTypeConverter;
import dates.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConversationListCallable implements Callable<List<Conversation2>> {
  /**
   * call() releases this in its finally, so each query object serves one call().
   */
  public final androidx.room.RoomSQLiteQuery statement;

  public final ConversationDao owner;

  public ConversationListCallable(ConversationDao owner,
      androidx.room.RoomSQLiteQuery statement) {
    super();
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public List<Conversation2> call() {

      this.owner.database.c();
      try {
          List<Conversation2> result = null;
          // The false flag passed to o1.c_2.b is part of the read path; the cursor is used only
          // inside the try below.
          Cursor _cursor = o1.c_2.b(this.owner.database, this.statement, false);
          try {
              int _cursorIndexOfId = o1.b_2.b(_cursor, "id");
              int _cursorIndexOfType = o1.b_2.b(_cursor, "type");
              int _cursorIndexOfCdate = o1.b_2.b(_cursor, "cdate");
              int _cursorIndexOfMdate = o1.b_2.b(_cursor, "mdate");
              int _cursorIndexOfLatestMessageDate = o1.b_2.b(_cursor, "latestMessageDate");
              int _cursorIndexOfLastSeenMsgDate = o1.b_2.b(_cursor, "lastSeenMsgDate");
              int _cursorIndexOfNumberOfNewMessages = o1.b_2.b(_cursor, "numberOfNewMessages");
              int _cursorIndexOfProperties = o1.b_2.b(_cursor, "properties");
              int _cursorIndexOfProfileCollectionId = o1.b_2.b(_cursor, "profileCollectionId");
              int _cursorIndexOfAuto = o1.b_2.b(_cursor, "auto");
              int _cursorIndexOfIsRemovedByUser = o1.b_2.b(_cursor, "isRemovedByUser");
              int _cursorIndexOfIsArchivedByUser = o1.b_2.b(_cursor, "isArchivedByUser");
              // Pre-sized from getCount(); a query with no rows gives an empty list, not null.
              List<Conversation2> _result = new ArrayList<Conversation2>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                  final String tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                      tmpId = null;
                  } else {
                      tmpId = _cursor.getString(_cursorIndexOfId);
                  }
                  final String tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                      tmpType = null;
                  } else {
                      tmpType = _cursor.getString(_cursorIndexOfType);
                  }
                  // The raw type string, which may be null, goes through
                  // ConversationTypeConverter.toTagAudience, so unknown values are handled there
                  // and not here.
                  final TagAudience _tmpType = ConversationTypeConverter.toTagAudience(tmpType);
                  final String tmpCdate;
                  if (_cursor.isNull(_cursorIndexOfCdate)) {
                      tmpCdate = null;
                  } else {
                      tmpCdate = _cursor.getString(_cursorIndexOfCdate);
                  }
                  // Every date column is stored as text and parsed by DateConverter.toDate,
                  // including null input from a NULL column.
                  final Date _tmpCdate = DateConverter.toDate(tmpCdate);
                  final String tmpMdate;
                  if (_cursor.isNull(_cursorIndexOfMdate)) {
                      tmpMdate = null;
                  } else {
                      tmpMdate = _cursor.getString(_cursorIndexOfMdate);
                  }
                  final Date _tmpMdate = DateConverter.toDate(tmpMdate);
                  final String tmpLatestMessageDate;
                  if (_cursor.isNull(_cursorIndexOfLatestMessageDate)) {
                      tmpLatestMessageDate = null;
                  } else {
                      tmpLatestMessageDate = _cursor.getString(_cursorIndexOfLatestMessageDate);
                  }
                  final Date _tmpLatestMessageDate = DateConverter.toDate(tmpLatestMessageDate);
                  final String tmpLastSeenMsgDate;
                  if (_cursor.isNull(_cursorIndexOfLastSeenMsgDate)) {
                      tmpLastSeenMsgDate = null;
                  } else {
                      tmpLastSeenMsgDate = _cursor.getString(_cursorIndexOfLastSeenMsgDate);
                  }
                  final Date _tmpLastSeenMsgDate = DateConverter.toDate(tmpLastSeenMsgDate);
                  // numberOfNewMessages, like profileCollectionId and the three flags, is read
                  // without an isNull check into a primitive, so these columns cannot surface as
                  // null in Conversation2.
                  final int _tmpNumberOfNewMessages;
                  _tmpNumberOfNewMessages = _cursor.getInt(_cursorIndexOfNumberOfNewMessages);
                  final String _tmpProperties;
                  if (_cursor.isNull(_cursorIndexOfProperties)) {
                      _tmpProperties = null;
                  } else {
                      _tmpProperties = _cursor.getString(_cursorIndexOfProperties);
                  }
                  final long _tmpProfileCollectionId;
                  _tmpProfileCollectionId = _cursor.getLong(_cursorIndexOfProfileCollectionId);
                  // Flags are stored as integers and any nonzero value counts as true: 1 or 2
                  // gives true, and only 0 gives false.
                  final boolean _tmpAuto;
                  final int tmp;
                  tmp = _cursor.getInt(_cursorIndexOfAuto);
                  _tmpAuto = tmp != 0;
                  final boolean _tmpIsRemovedByUser;
                  final int tmp_1;
                  tmp_1 = _cursor.getInt(_cursorIndexOfIsRemovedByUser);
                  _tmpIsRemovedByUser = tmp_1 != 0;
                  final boolean _tmpIsArchivedByUser;
                  final int tmp_2;
                  tmp_2 = _cursor.getInt(_cursorIndexOfIsArchivedByUser);
                  _tmpIsArchivedByUser = tmp_2 != 0;
                  // Passes 12 values by position, from id to isArchivedByUser; reordering them
                  // silently swaps fields of the same type, such as the four dates or the three
                  // flags.
                  final Conversation2 _item = new Conversation2(tmpId,_tmpType,_tmpCdate,_tmpMdate,_tmpLatestMessageDate,_tmpLastSeenMsgDate,_tmpNumberOfNewMessages,_tmpProperties,_tmpProfileCollectionId,_tmpAuto,_tmpIsRemovedByUser,_tmpIsArchivedByUser);
                  _result.add(_item);
              }
              result = _result;

            // Reached only after every row has been read, so a failure partway through skips p()
            // and returns nothing.
            this.owner.database.p();
            return result;
          } finally {
              _cursor.close();
            this.statement.release();
          }
      } finally {
          this.owner.database.l();
      }
  }
}
