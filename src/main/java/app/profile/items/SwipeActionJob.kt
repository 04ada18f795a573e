package app.profile.items

import app.channel.CollectionProfiles

class SwipeActionJob(private val owner: GroupMembersItem, val swipeItem: CollectionProfiles) {

    suspend operator fun invoke() {
        // Only the swiped entry is passed to delete; this job changes no other state.
        owner.table.context.database.collectionProfileDao.delete(swipeItem)
    }
}
