package app.feed.cell

import android.view.View
import app.article.ContactProfile
import context.ProfileContext

class AuthorClickCoroutine(
  private val author: ContactProfile,
  private val cellItem: FlexReporterPostCellItem,
  private val anchorView: View
) {
  suspend fun run() {
    // The profile is opened through the cell's own screen context, with anchorView passed on.
    val profileContext = ProfileContext(author, cellItem.screenContext)
    cellItem.screenContext.createDataSource()
      .handleSelect(profileContext, anchorView, true)
  }
}
