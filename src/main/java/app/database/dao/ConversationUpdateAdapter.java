/*
 * Writes every column of a Conversation2 over the stored row with the same id. d() binds the
 * twelve SET values in the column order of b()'s statement, then binds the id a second time as the
 * WHERE key. The row is therefore matched by its id, and its id column is rewritten with that same
 * value. Dates go through DateConverter, the type is stored through its label, and the three
 * booleans are stored as 1 or 0.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import app.article.Conversation2;
import app.article.TagAudience;
import dates.DateConverter;

public final class ConversationUpdateAdapter extends l1.i_2 {

    public ConversationUpdateAdapter(final CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override
    public final void d(final SupportSQLiteStatement statement, final Object o) {
        final Conversation2 conversation2 = (Conversation2)o;
        // The id fills two slots, 1 for SET and 13 for WHERE, both taken from getId(). A null id
        // binds NULL in the WHERE clause, and since id = NULL is never true in SQL, that update
        // changes no row.
        if (conversation2.getId() == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, conversation2.getId());
        }
        final TagAudience type = conversation2.getType();
        // The type is stored as its label string.
        final String typeValue = type.label;
        if (typeValue == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, typeValue);
        }
        final String cdate = DateConverter.fromDate(conversation2.getCdate());
        if (cdate == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, cdate);
        }
        final String mdate = DateConverter.fromDate(conversation2.getMdate());
        if (mdate == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, mdate);
        }
        final String latestMessageDate = DateConverter.fromDate(conversation2.getLatestMessageDate());
        if (latestMessageDate == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, latestMessageDate);
        }
        final String lastSeenMsgDate = DateConverter.fromDate(conversation2.getLastSeenMsgDate());
        if (lastSeenMsgDate == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, lastSeenMsgDate);
        }
        // numberOfNewMessages and profileCollectionId are bound with no null branch.
        statement.bindLong(7, (long)conversation2.getNumberOfNewMessages());
        if (conversation2.getProperties() == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindString(8, conversation2.getProperties());
        }
        statement.bindLong(9, conversation2.getProfileCollectionId());
        statement.bindLong(10, (long)(conversation2.getAuto() ? 1 : 0));
        statement.bindLong(11, (long)(conversation2.isRemovedByUser() ? 1 : 0));
        statement.bindLong(12, (long)(conversation2.isArchivedByUser() ? 1 : 0));
        if (conversation2.getId() == null) {
            statement.bindNull(13);
        }
        else {
            statement.bindString(13, conversation2.getId());
        }
    }

    @Override
    public final String b() {
        return "UPDATE OR ABORT `Conversation` SET `id` = ?,`type` = ?,`cdate` = ?,`mdate` = ?,`latestMessageDate` = ?,`lastSeenMsgDate` = ?,`numberOfNewMessages` = ?,`properties` = ?,`profileCollectionId` = ?,`auto` = ?,`isRemovedByUser` = ?,`isArchivedByUser` = ? WHERE `id` = ?";
    }
}
