/*
 * Turns each notification emitted by NotificationGroupRow's selectedEntity into the result of
 * h5.a_2.F over an AuthorImageLoader bound to that entity and row; the row keeps this mapping as
 * authorImage.
 */
package app.profile.items;

import app.article.ContentNotificationEntity;

public final class AuthorImageMapper<I, O> implements m.a_2 {
    public final NotificationGroupRow row;

    public AuthorImageMapper(NotificationGroupRow notificationGroupRow) {
        this.row = notificationGroupRow;
    }

    @Override
    public final Object apply(Object input) {
        ContentNotificationEntity contentNotificationEntity = (ContentNotificationEntity) input;
        return h5.a_2.F(null, new AuthorImageLoader(contentNotificationEntity, this.row, null), 3);
    }
}
