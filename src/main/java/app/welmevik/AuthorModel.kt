package app.welmevik

import app.article.ContactProfile
import app.article.LatestComment2
import app.content.LatestCommentWithProfiles
import app.grid2.CellItem
import app.theme2.StyleResolver
import com.renmetix.afklmeventapp.R
import context.ArticleContext

/**
 * A cell of the latest reactions: one latest comment with its author's profile, under the
 * article it was written on. Tapping the cell opens that article.
 */
class AuthorModel(
    context: ArticleContext,
    item: LatestCommentWithProfiles,
    styleParams: Map<String, Any>?,
) : CellItem(context, styleParams) {

    @JvmField
    val comment: LatestComment2 = item.latestComment

    // The author's profile, when it is stored
    @JvmField
    val contact: ContactProfile? = item.profiles?.firstOrNull()

    @JvmField
    val avatarUrl: String? = contact?.picture

    override val viewType: Int = R.layout.cell_latest_comment

    override fun createStyleState(): StyleResolver = AuthorStyle(context, getStyleMap())

    override val subtitle: String?
        get() = comment.comment

    fun getJobLabel(): String? = contact?.jobTitle

    fun getDate(): String? = styleState.formatDate(comment.cdate)

    override fun isSameItem(other: CellItem): Boolean = other is AuthorModel && other.comment.id == comment.id

    override fun isSameContent(other: CellItem): Boolean =
        other is AuthorModel && other.comment == comment && other.contact == contact
}
