/*
 * Binds a ContentNotificationEntity to the nine placeholders of an INSERT OR REPLACE into
 * ContentNotification, so a row whose key already exists is overwritten. The bind positions 1 to 9
 * in d follow the column order of the SQL returned by b; changing one means changing the other.
 * Each nullable value binds SQL NULL explicitly, so every placeholder receives a value.
 */
package app.database.dao;

import androidx.lifecycle.a1_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ContentNotificationEntity;
import ci.i_2;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import dates.DateConverter;
import invalidation.j_2;
import app.notification.article.NotificationType;

import java.util.Map;

public final class ContentNotificationInsertAdapter extends j_2 {
    public ContentNotificationInsertAdapter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override
    public final void d(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ContentNotificationEntity contentNotificationEntity2 = (ContentNotificationEntity) obj;
        supportSQLiteStatement.bindLong(1, contentNotificationEntity2.getId());
        NotificationType type = contentNotificationEntity2.getType();
        i_2.g(type, "value");
        // The type is stored by its apiName string, and an apiName of null is stored as NULL.
        String str = type.apiName;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        // cdate is stored as the string produced by DateConverter.fromDate. A null result binds
        // NULL.
        String formatDate = DateConverter.fromDate(contentNotificationEntity2.getCdate());
        if (formatDate == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, formatDate);
        }
        // channelId and articleId are boxed Longs and are unboxed only after the null check, which
        // avoids a NullPointerException on absent ids.
        if (contentNotificationEntity2.getChannelId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindLong(4, contentNotificationEntity2.getChannelId());
        }
        if (contentNotificationEntity2.getArticleId() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, contentNotificationEntity2.getArticleId());
        }
        // The boolean is stored as 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(6, contentNotificationEntity2.getRead_status() ? 1 : 0);
        Map<String, Object> data = contentNotificationEntity2.getData();
        // Each map is turned into a string by a1_2.c0. A null map binds NULL without calling
        // a1_2.c0. The same steps repeat for aggregation at position 8.
        String json = data == null ? null : a1_2.c0(data);
        if (json == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, json);
        }
        Map<String, Object> aggregation = contentNotificationEntity2.getAggregation();
        String json2 = aggregation == null ? null : a1_2.c0(aggregation);
        if (json2 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, json2);
        }
        supportSQLiteStatement.bindLong(9, contentNotificationEntity2.getCount());
    }

    @Override
    public final String b() {
        // The column list fixes the meaning of each bind index in d. For example, read_status is
        // the sixth column and is bound at index 6.
        return "INSERT OR REPLACE INTO `ContentNotification` (`id`,`type`,`cdate`,`channelId`,`articleId`,`read_status`,`data`,`aggregation`,`count`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
