/*
 * When run as a coroutine block, deletes the swiped collection profile through the database's
 * collectionProfileDao. It emits nothing and returns no result.
 */
package app.profile.items

import app.channel.CollectionProfiles
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SwipeActionJob(private val owner: GroupMembersItem, val swipeItem: CollectionProfiles, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.table.context.database.collectionProfileDao.delete(swipeItem)
    }
}
