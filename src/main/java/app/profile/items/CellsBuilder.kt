package app.profile.items

import androidx.lifecycle.LiveDataScope
import app.util.updateValue
import app.article.ContentNotificationEntity
import app.notifications3.NotificationItem as CellNotificationItem
import app.profile.items.NotificationGroupRow as NotificationGroupTableItem

class CellsBuilder(private val items: List<ContentNotificationEntity>, private val tableItem: NotificationGroupTableItem) {

    suspend operator fun invoke(liveData: LiveDataScope<Any?>) {
        if (items.isEmpty()) {
            // Subscribers get the empty list before the section is pruned below.
            liveData.emit(emptyList<Any?>())
            // The group is empty: drop this item from its section, or the section itself once nothing is left in it.
            val table = tableItem.notifications
            if (tableItem.recent) {
                val existingCells = table.recentSection.items
                // filterNot drops every item with the same content as this group, not just the
                // first match.
                val finalCells = existingCells.filterNot { it.isSameContent(tableItem) }
                if (finalCells.isNotEmpty()) {
                    table.recentSection.items = finalCells
                } else {
                    val sections = table.sections.value
                    // If sections are not loaded yet, nothing is removed.
                    if (sections != null) {
                        val newSections = sections.filterNot { section -> section.isSameHeaderAs(table.recentSection) }
                        table.sections.updateValue(newSections)
                    }
                }
            } else {
                val existingCells = table.earlierSection.items
                val finalCells = existingCells.filterNot { it.isSameContent(tableItem) }
                if (finalCells.isNotEmpty()) {
                    table.earlierSection.items = finalCells
                } else {
                    val sections = table.sections.value
                    if (sections != null) {
                        val newSections = sections.filterNot { section -> section.isSameHeaderAs(table.earlierSection) }
                        table.sections.updateValue(newSections)
                    }
                }
            }
            
            return
        } else {
            // The group count is the sum of the entity counts, e.g. entities with counts 2 and 3
            // give 5.
            val count = items.sumOf { it.count }
            tableItem.count.updateValue(count)
            val i = items.first().item()
            tableItem.firstItem.updateValue(i)
            // One entity gets no expandable list: flag resets, rotation returns to 0 and the cell
            // list is empty.
            if (items.size <= 1) {
                tableItem.flag.updateValue(false)
                tableItem.rotation.updateValue(0F)
                liveData.emit(emptyList<Any?>())
                return
            } else {
                // The rotation is -90 while flag is true, otherwise 90.
                tableItem.rotation.updateValue(if (tableItem.flag.value == true) -90F else 90F)
                val notificationItems = ArrayList<CellNotificationItem>()
                for (i in items.indices) {
                    val item = items[i]
                    val cell = CellNotificationItem(item.item(), tableItem.table.context, tableItem.notifications)
                    // Only the last cell is marked selected.
                    if (i == items.size - 1) {
                        cell.selected = true
                    }
                    notificationItems.add(cell)
                }
                liveData.emit(notificationItems)
            }
        }
    }
}
