/*
 * Maps each notification from NotificationGroupRow's selectedEntity to h5.a_2.F over a LabelLoader
 * for that entity and row; the row keeps the mapping as labelText.
 */
package app.profile.items;

import app.article.ContentNotificationEntity;

public final class LabelMapper<I, O> implements m.a_2 {
    public final NotificationGroupRow row;

    public LabelMapper(NotificationGroupRow notificationGroupRow) {
        this.row = notificationGroupRow;
    }

    @Override
    public final Object apply(Object input) {
        ContentNotificationEntity contentNotificationEntity = (ContentNotificationEntity) input;
        return h5.a_2.F(null, new LabelLoader(contentNotificationEntity, this.row, null), 3);
    }
}
