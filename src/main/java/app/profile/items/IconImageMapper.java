/*
 * Maps each notification from NotificationGroupRow's selectedEntity to h5.a_2.F over an
 * IconImageLoader for that entity and row; the row keeps the mapping as iconImage.
 */
package app.profile.items;

import app.article.ContentNotificationEntity;

public final class IconImageMapper<I, O> implements m.a_2 {
    public final NotificationGroupRow row;

    public IconImageMapper(NotificationGroupRow notificationGroupRow) {
        this.row = notificationGroupRow;
    }

    @Override
    public final Object apply(Object input) {
        ContentNotificationEntity contentNotificationEntity = (ContentNotificationEntity) input;
        return h5.a_2.F(null, new IconImageLoader(contentNotificationEntity, this.row, null), 3);
    }
}
