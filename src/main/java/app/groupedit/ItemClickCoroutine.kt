/*
 * Toggles one contact's membership in the shown collection. The node is cast to ProfileContext,
 * and its uid is paired with the collection id. That pair is deleted if the DAO lookup reports it,
 * and inserted otherwise. The invoke overload lets the object be passed directly as a launch
 * block.
 */
package app.groupedit

import app.channel.CollectionProfiles
import context.ContextNode
import context.ProfileCollectionContext
import context.ProfileContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ItemClickCoroutine(
    private val viewModel: ProfileCollectionContext,
    private val member: ContextNode
) : (CoroutineScope, Continuation<*>) -> Any? {
    /** Runs the toggle as a launch block, so Java callers can hand this object to launch. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    suspend fun run() {
        val groupId = viewModel.collection.id
        // This cast throws ClassCastException if member is any other kind of ContextNode.
        val contactId = (member as ProfileContext).profile.uid
        val groupMember = CollectionProfiles(contactId, groupId)
        val isGroupMember = viewModel.database.contactDao()
            .findContactId(groupMember.collectionId, groupMember.profileId)

        if (isGroupMember) {
            viewModel.database.collectionProfileDao().delete(groupMember)
        } else {
            viewModel.database.collectionProfileDao().insert(groupMember)
        }
    }
}
