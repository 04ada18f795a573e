package app.welmevik

import android.view.View
import app.article.ContactProfile
import context.ProfileContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The work a tap on the author of a latest-reactions cell starts as a coroutine (the click listener
 * builds the coroutine and starts it with this as its block). The last constructor argument is the
 * completion the listener passes (always null); the coroutine gives its own when it runs the block.
 */
class ProfileClickAction(
    val comment: ContactProfile,
    private val cell: AuthorModel,
    private val profileView: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    /**
     * Opens the comment's profile from the tapped view through the cell's navigator.
     */
    suspend fun perform() {
        val context = ProfileContext(comment, cell.context)
        cell.context.createDataSource().handleSelect(context, profileView, true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend { perform() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
