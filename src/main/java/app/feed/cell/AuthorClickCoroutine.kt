/*
 * Suspend function object that wraps the clicked author and the cell's screen context in a
 * ProfileContext, then passes it with the anchor view to a newly created data source's
 * handleSelect.
 */
package app.feed.cell

import android.view.View
import app.article.ContactProfile
import context.ProfileContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AuthorClickCoroutine(
  private val author: ContactProfile,
  private val cellItem: FlexReporterPostCellItem,
  private val anchorView: View,
  completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val profileContext = ProfileContext(author, cellItem.screenContext)
    cellItem.screenContext.createDataSource()
      .handleSelect(profileContext, anchorView, true)
  }
}
