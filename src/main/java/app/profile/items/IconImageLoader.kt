package app.profile.items

import androidx.lifecycle.LiveDataScope
import app.article.ContentNotificationEntity
import app.theme2.LocalImageResource
import app.profile.items.NotificationGroupRow as NotificationGroupTableItem

class IconImageLoader(private val item: ContentNotificationEntity?, private val tableItem: NotificationGroupTableItem) {

    suspend operator fun invoke(liveData: LiveDataScope<LocalImageResource?>) {
        // A null item emits null, so the icon is cleared rather than kept.
        val iconImage = item?.getIconImage(tableItem.table.context)
        liveData.emit(iconImage)
    }
}
