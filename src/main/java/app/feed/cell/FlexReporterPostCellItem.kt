/*
 * Feed grid cell for a reporter post, built through ArticleItem from an article context and raw
 * map. Display values, such as author name, avatar, cancel label and the cancel flags, come from
 * that context. The byline, author and cell cards are separate EditCard instances over the same
 * screen context and style map.
 */
package app.feed.cell

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.bookmarks.UploadConfig
import app.feed.card.AuthorCard
import app.feed.card.BylineCard
import app.feed.card.EditCard
import app.grid2.CellItem
import app.feed.card.CardBase as CellCard
import com.renmetix.afklmeventapp.R
import context.ArticleContext
import kotlinx.coroutines.runBlocking

class FlexReporterPostCellItem(
  context: ArticleContext, map: Map<String, Any?>
) : ArticleItem(context, map) {

  override val viewType: Int get() = R.layout.cell_flex_reporterpost
  val viewModelLazy = lazy { UploadConfig(context) }

  // Re-evaluated whenever the upload states change.
  val cancelPostVisible: LiveData<Boolean> = UploadConfig.settingsCache.map {
    // True only when the current user wrote the article, the source is not writable and the
    // context carries no work UUID.
    article.authorId == context.navigationState?.uid &&
      !UploadConfig.isWritableSource(context.source) &&
      !context.hasWorkUuid()
  }

  val reportedState: ObservableField<Boolean> = context.loading
  /**
   * Computed once at construction, so later changes to the navigation uid or read status are not
   * reflected.
   */
  val isCancelable: Boolean =
    article.authorId != context.navigationState?.uid &&
      (viewModel as EditCard).showReadStatusIndicator()

  override fun createBylineCard(): BylineCard {
    return EditCard(screenContext, getStyleMap())
  }

  fun createAuthorCard(): AuthorCard {
    return EditCard(screenContext, getStyleMap())
  }


  /**
   * Uses the translator's text when the lookup returns non-null, otherwise the bundled cancel_post
   * string.
   */
  val cancelPostLabel: String =
    context.translator.lookup("contentDescriptions.cancelPost")
      ?: context.rootContext.services.app.context.getString(R.string.cancel_post)

  override fun isSameContent(other: CellItem): Boolean {
    if (other !is ArticleCell) {
      return false
    }
    val otherAuthor = other.screenContext.author
    // When both authors are null they count as equal; when just one is null, the let is skipped
    // and the elvis yields false.
    val authorDetailsEqual = if (screenContext.author != null || otherAuthor != null) {
      otherAuthor?.let {
        screenContext.author?.areBasicDetailsEqual(it)
      } ?: false
    } else {
      true
    }

    return article.articleMagazineContentIsEqual(other.article) &&
      screenContext.source == other.screenContext.source &&
      authorDetailsEqual
  }

  fun createCellCard(): CellCard {
    return EditCard(screenContext, getStyleMap())
  }


  val authorName: String? = context.author?.fullName

  val avatarUrl: String? =
    context.author?.picture

  // Appends the title when the channel has more than one source.
  override val caption: String?
    get() {
      // Runs the source query on every read of caption, blocking the calling thread until it
      // returns.
      val feedSourceCount = runBlocking {
        screenContext.database.sourceDao().findByKind(article.channelId, article.channelCategory).size
      }
      // For example, two sources give "caption - title", while one or zero give the plain caption.
      return if (feedSourceCount > 1) {
        "${super.caption} - $localizedTitle"
      } else {
        super.caption
      }
    }
}
