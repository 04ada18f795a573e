/*
 * Binds the fields of an Article2 to the 22 placeholders of an insert into the Article table. d()
 * writes each field to the slot whose position matches its column in the list b() returns, so the
 * two must change together: a column added to the SQL without a matching bind, or a bind shifted
 * by one, stores values under the wrong column. Nullable text and number fields become SQL NULL,
 * dates go through DateConverter, and the two booleans are stored as 1 or 0.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import app.article.Article2;
import dates.DateConverter;

public final class ArticleInsertAdapter extends l1.j_2 {

    public ArticleInsertAdapter(final CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    /**
     * Casts the object to Article2 without a check, so any other type throws ClassCastException
     * before anything is bound. id, channelId and sourceId are bound with no null branch.
     */
    @Override
    public final void d(final SupportSQLiteStatement statement, final Object o) {
        final Article2 article2 = (Article2)o;
        statement.bindLong(1, article2.getId());
        statement.bindLong(2, article2.getChannelId());
        if (article2.getChannelCategory() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, article2.getChannelCategory());
        }
        // The date is converted first, and the converted result is what gets tested, not the Date:
        // whenever DateConverter.fromDate returns null the slot gets NULL, otherwise it gets the
        // returned string.
        final String cdate = DateConverter.fromDate(article2.getCdate());
        if (cdate == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, cdate);
        }
        final String mdate = DateConverter.fromDate(article2.getMdate());
        if (mdate == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, mdate);
        }
        if (article2.getLink() == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, article2.getLink());
        }
        if (article2.getTitle() == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindString(7, article2.getTitle());
        }
        if (article2.getIntro() == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindString(8, article2.getIntro());
        }
        if (article2.getContent() == null) {
            statement.bindNull(9);
        }
        else {
            statement.bindString(9, article2.getContent());
        }
        if (article2.getDescr() == null) {
            statement.bindNull(10);
        }
        else {
            statement.bindString(10, article2.getDescr());
        }
        if (article2.getAuthorId() == null) {
            statement.bindNull(11);
        }
        else {
            statement.bindString(11, article2.getAuthorId());
        }
        if (article2.getAuthorName() == null) {
            statement.bindNull(12);
        }
        else {
            statement.bindString(12, article2.getAuthorName());
        }
        if (article2.getMedia() == null) {
            statement.bindNull(13);
        }
        else {
            statement.bindString(13, article2.getMedia());
        }
        if (article2.getMeta() == null) {
            statement.bindNull(14);
        }
        else {
            statement.bindString(14, article2.getMeta());
        }
        // Nullable Integer counts are checked before unboxing, because unboxing a null would throw
        // NullPointerException. For example, numberOfLikes null binds NULL and 12 binds 12.
        if (article2.getNumberOfLikes() == null) {
            statement.bindNull(15);
        }
        else {
            statement.bindLong(15, (long)article2.getNumberOfLikes());
        }
        if (article2.getNumberOfComments() == null) {
            statement.bindNull(16);
        }
        else {
            statement.bindLong(16, (long)article2.getNumberOfComments());
        }
        // liked true binds 1 and false binds 0. coverMedia at slot 19 follows the same rule, and
        // ArticleQuery reads any non-zero value back as true.
        statement.bindLong(17, (long)(article2.getLiked() ? 1 : 0));
        if (article2.getSort() == null) {
            statement.bindNull(18);
        }
        else {
            statement.bindLong(18, (long)article2.getSort());
        }
        statement.bindLong(19, (long)(article2.getCoverMedia() ? 1 : 0));
        statement.bindLong(20, article2.getSourceId());
        if (article2.getContentSpecTag() == null) {
            statement.bindNull(21);
        }
        else {
            statement.bindString(21, article2.getContentSpecTag());
        }
        if (article2.getWorkUUID() == null) {
            statement.bindNull(22);
        }
        else {
            statement.bindString(22, article2.getWorkUUID());
        }
    }

    /**
     * With OR ABORT, a row that breaks a constraint makes SQLite stop this statement, undo its
     * changes and report the error. There is one placeholder per listed column, 22 in all.
     */
    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `Article` (`id`,`channelId`,`channelCategory`,`cdate`,`mdate`,`link`,`title`,`intro`,`content`,`descr`,`authorId`,`authorName`,`media`,`meta`,`numberOfLikes`,`numberOfComments`,`liked`,`sort`,`coverMedia`,`sourceId`,`contentSpecTag`,`workUUID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
