/*
 * Builds a notification table from the database, splitting stored notifications by age into a
 * recent and an earlier section, with one row per group of related notifications. Each database
 * change makes the notifications property rebuild both sections on the IO dispatcher.
 * groupNotifications decides which notifications share a row, getNotifications decides whether a
 * row is shown, and observeGroup supplies each row's live, age-filtered entities. Both section
 * objects are created once and only have their items replaced.
 */
package app.notifications4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a1_2
import androidx.lifecycle.i0_2
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.config.daysBetween
import app.article.ContentNotificationEntity
import app.article.toSpecificNotification
import app.content.ContentNotificationBasic
import app.json.selectValue
import app.list.NotificationsPage
import app.notification.article.NotificationType
import app.profile.items.NotificationGroupRow
import app.strings.TextKey
import app.table.TableModel
import app.table.TableSection
import context.RootContext
import kotlinx.coroutines.Dispatchers
import java.util.Date

class NotificationsTable(
    context: RootContext,
    gridStyle: NotificationsPage,
) : TableModel(null, context) {
    /**
     * Age limit in days, read from "newNotificationsMaxAge" in the config map, or 2 when that
     * lookup gives no integer. With 2, a notification 1 day old is recent (1 < 2) and one 2 days
     * old is earlier.
     */
    @JvmField
    val maxAge: Int = selectValue("newNotificationsMaxAge", context.appConfig.findAt("config").castTo(Map::class.java, true), true).asInt() ?: 2

    /**
     * Created on first use and reused by every rebuild, which only overwrites its items; the
     * earlier section works the same way.
     */
    val recentSection by lazy {
        TableSection(
            emptyList(),
            context.translator.translate(TextKey.NOTIFICATION_RECENT_HEADER_TEXT),
            null, null, this, false, null
        )
    }

    val earlierSection by
        lazy {
            TableSection(
                emptyList(),
                context.translator.translate(TextKey.NOTIFICATION_EARLIER_HEADER_TEXT),
                null, null, this, false, null
            )
        }

    @JvmField
    val notifications: LiveData<List<ContentNotificationBasic>> =
        context.database.contentNotificationDao().observeAll().switchMap {
            // Runs on Dispatchers.IO so the suspend lookups in getNotifications can run during the
            // rebuild.
            liveData(Dispatchers.IO) {
                val sections = ArrayList<TableSection>()
                // One timestamp for the whole rebuild, so the partition and every row filter
                // compare against the same instant.
                val allDate = Date()
                // Split into notifications newer than maxAge days and older ones
                val (recent, earlier) = it.partition { notification ->
                    notification.createdDate.daysBetween(allDate) < maxAge
                }
                val recentGroups = groupNotifications(recent)
                val earlierGroups = groupNotifications(earlier)
                if (recentGroups.isNotEmpty()) {
                    // A group becomes a row only if its fetched entities include at least one
                    // younger than maxAge, and the row's live list keeps only such entities.
                    val items = recentGroups.mapNotNull { group ->
                        val first = group.value.first()
                        val basic = getNotifications(first)
                        if (basic.any { entity ->
                                entity.cdate.daysBetween(allDate) < maxAge
                            }) NotificationGroupRow(
                            group.key,
                            i0_2.of(observeGroup(first).map { value: List<ContentNotificationEntity> ->
                                value.mapNotNull { it.toSpecificNotification() }.filter { entity ->
                                    entity.cdate.daysBetween(allDate) < maxAge
                                }
                            }),
                            gridStyle,
                            this@NotificationsTable,
                            true
                        ) else null
                    }
                    // A section whose groups were all dropped is left out rather than shown as a
                    // bare header.
                    if (items.isNotEmpty()) {
                        recentSection.items = items
                        sections.add(recentSection)
                    }
                }
                if (earlierGroups.isNotEmpty()) {
                    val items = earlierGroups.mapNotNull { group ->
                        val first = group.value.first()
                        val basic = getNotifications(first)
                        // Uses >= so each entity lands on exactly one side of the recent test
                        // above.
                        if (basic.any { entity ->
                                entity.cdate.daysBetween(allDate) >= maxAge
                            }) NotificationGroupRow(
                            group.key,
                            i0_2.of(observeGroup(first).map { value: List<ContentNotificationEntity> ->
                                value.mapNotNull { it.toSpecificNotification() }.filter { entity ->
                                    entity.cdate.daysBetween(allDate) >= maxAge
                                }
                            }),
                            gridStyle,
                            this@NotificationsTable,
                            false
                        ) else null
                    }
                    if (items.isNotEmpty()) {
                        earlierSection.items = items
                        sections.add(earlierSection)
                    }
                }
                // The built sections are handed on before the raw notification list is emitted as
                // this LiveData's value.
                a1_2.i(mutableSections, sections)
                emit(it)
            }
        }

    fun setRefreshing(refreshing: Boolean) {
        a1_2.i(expanded, refreshing)
    }

    // Groups notifications by the item they refer to, keeping the original order
    private fun groupNotifications(list: List<ContentNotificationBasic>): Map<String, List<ContentNotificationBasic>> {
        // EXTERNAL notifications each get their own key from their id. NEW_ARTICLE ones share a
        // key per channel, built as apiName + "/" + channelId. Every other type shares a key per
        // type and article. groupBy keeps keys in order of first appearance.
        return list.groupBy {
            when (it.type) {
                NotificationType.EXTERNAL -> it.id.toString()
                NotificationType.NEW_ARTICLE -> it.type.apiName + "/" + it.channelId
                else -> it.type.apiName + "/" + it.articleId
            }
        }
    }

    /**
     * Chooses a DAO query by type, keyed by channelId for NEW_ARTICLE, articleId for the two
     * comment types, and the notification's own id otherwise. A null input returns an empty list,
     * and each !! throws if the needed id is null.
     */
    suspend fun getNotifications(first: ContentNotificationBasic?): List<ContentNotificationEntity> {
        return first?.let {
            when (it.type) {
                NotificationType.NEW_ARTICLE -> context.database.contentNotificationDao().deleteById(it.channelId!!)

                NotificationType.NEW_COMMENT -> context.database.contentNotificationDao().findProfile(it.articleId!!)

                NotificationType.NEW_COMMENT_REPLY -> context.database.contentNotificationDao().getProfile(
                    it.articleId!!
                )

                else -> context.database.contentNotificationDao().insertMessages(listOf(it.id))
            }
        } ?: emptyList()
    }

    /**
     * Live counterpart of getNotifications with the same type-to-key choice. A null input yields a
     * LiveData already holding an empty list.
     */
    fun observeGroup(first: ContentNotificationBasic?): LiveData<List<ContentNotificationEntity>> {
        return first?.let {
            when (it.type) {
                NotificationType.NEW_ARTICLE -> context.database.contentNotificationDao().observeById(it.channelId!!)

                NotificationType.NEW_COMMENT -> context.database.contentNotificationDao().observeMessages(it.articleId!!)

                NotificationType.NEW_COMMENT_REPLY -> context.database.contentNotificationDao().observeConversation(it.articleId!!)

                else -> context.database.contentNotificationDao().observeByIds(listOf(it.id))
            }
        } ?: MutableLiveData(emptyList())
    }
}
