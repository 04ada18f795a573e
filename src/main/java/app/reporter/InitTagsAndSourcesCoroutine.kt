/*
 * Picks the sources a post can use and adds the source and tags rows to the form, then publishes
 * one section built from them. The sources come from the feed DAO, filtered by the channel of the
 * cover media or channel context when there is one, and writable sources are dropped. The picker
 * appears only for more than one source, and the tags row only when the draft settings allow tags.
 * Both rows rerun the table's validity check whenever their label changes. run must be called on
 * the main thread, because it ends with LiveData.setValue.
 */
package app.reporter

import android.os.Bundle
import androidx.databinding.Observable
import androidx.navigation.Navigation
import app.article.Source
import app.json.selectValue
import app.profile.items.DropdownEntry
import app.profile.items.DropdownRow
import app.profile.items.EditTagsRow
import app.strings.TextKey
import app.table.TableItem
import app.table.TableSection
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ArticleContext
import context.ChannelContext
import app.bookmarks.UploadConfig
import app.json.toJsonString
import util.FragmentUtils

// Loads the reporter sources, adds the source picker and tags rows and publishes the final section.
class InitTagsAndSourcesCoroutine(
    private val table: PostViewModel,
    private val fields: MutableList<TableItem>,
    private val sections: MutableList<TableSection>,
) {
    suspend fun run() {
        // The cover media's channel takes priority over the context's channel. If neither exists,
        // the elvis below falls back to all feeds.
        val channelId = table.coverMedia?.channelId ?: (table.postContext as? ChannelContext)?.channel?.id
        val feedDao = table.postContext.database.feedDao()
        val channelSources = channelId?.let {
            feedDao.findByTypeAndKind(it, "platform_channel", "reporter")
        } ?: feedDao.getAll()

        // Writable sources can't be picked as the post's source.
        table.reporterSources = channelSources.filter { !UploadConfig.isWritableSource(it) }.toMutableList()

        // With one source or none, no picker is added, and PostArticleCoroutine falls back to the
        // header media or the first source.
        if (table.reporterSources.size > 1) {
            val sourceEntries = table.reporterSources.map { DropdownEntry(it, it.localizedTitle(table.postContext.translator)) }
            // A selection restored from savedState wins over the header media.
            val selectedSource: Source? = (
                table.savedState["selectedSource"] ?: table.headerMedia
            )
            // indexOf gives -1 for a source that isn't in the list, for example one dropped as
            // writable, and max turns that into 0, the first entry. With no selected source, the
            // index stays null.
            val selectedIndex =
                selectedSource?.let { Math.max(0, table.reporterSources.indexOf(it)) }
            val sourceRow = DropdownRow(
                table,
                table.postContext.translator.translate(TextKey.SOCIAL_WALL_SOURCE_TITLE),
                ArrayList(sourceEntries),
                selectedIndex,
            )
            table.linkItem = sourceRow
            fields.add(sourceRow)

            // The listener is attached only after the row is built, so the initial selection does
            // not trigger a validity check.
            table.sourceCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    PostViewModel.refreshValidity(table)
                }
            }
            sourceRow.label.addOnPropertyChangedCallback(table.sourceCallback)
        }

        val draft = table.draftHelper.settings
        // Missing draft settings, or a value that doesn't cast to Boolean, make this false, so no
        // tags row is added.
        val userCanAddTags = draft?.let {
            selectValue("userCanAddTags", it, true).cast(Boolean::class.javaObjectType, true)
        } ?: false
        if (userCanAddTags) {
            val tagsRow = EditTagsRow(
                table.postContext.translator.translate(TextKey.SOCIAL_WALL_TAGS_TITLE),
                table.postContext.translator.translate(TextKey.SOCIAL_WALL_ADD_TAGS_HINT_TEXT),
                table
            ) { view ->
                val args = Bundle().apply {
                    // The tags screen gets the channel context as a parcelable, plus a JSON map
                    // holding the current tags when there are any.
                    putParcelable(
                        "navDestinationVariables",
                        NavDestinationVariables(
                            // The tags screen works in a channel: an edited article hands on its own.
                            ((table.postContext as? ArticleContext)?.findChannelContext() ?: table.postContext).toParcelable(),
                            table.tags?.takeIf { !it.isNullOrEmpty() }?.let {
                                // joinToString uses ", " by default, so the tags ["a", "b"] are
                                // sent as "a, b" under the key "tags".
                                mapOf("tags" to it.joinToString())
                            }?.let { toJsonString(it) }
                        )
                    )
                }
                FragmentUtils.navigate(
                    Navigation.findNavController(view),
                    R.id.action_editPostFragment_to_editPostTagsFragment,
                    args
                )
            }
            // The row starts hidden, and nothing here makes it visible.
            tagsRow.visible.set(false)
            table.tags?.takeIf { !it.isNullOrEmpty() }?.let {
                // The label is filled before the listener at 180 is attached, so showing the
                // existing tags does not rerun the validity check.
                tagsRow.label.set(it.joinToString(", "))
            }
            table.dateItem = tagsRow

            table.tagsFieldListener = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    PostViewModel.refreshValidity(table)
                }
            }
            tagsRow.label.addOnPropertyChangedCallback(table.tagsFieldListener)
            // The tags row goes after the source row, so it is the last field in the section.
            fields.add(tagsRow)
        }

        // The section wraps the same fields list the caller passed in, so earlier rows keep their
        // order ahead of the rows added here.
        sections.add(TableSection(fields, null, null, null, table, false, null))
        table.sectionsLiveData.value = sections
    }
}
