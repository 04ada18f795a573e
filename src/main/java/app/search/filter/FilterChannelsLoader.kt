/*
 * Fills the search engine selector's checklist of channel filters. A load builds an "any" row,
 * then a row for the selected engine if there is one, then one row per filterable channel, and
 * hands the sections to sectionsLiveData. Filterable channels come from the channel and source
 * DAOs on the IO dispatcher, narrowed by the search config. FilterChannelsLoader wraps this load
 * as the suspend body the selector runs.
 */
package app.search.filter

import app.profile.items.CheckBoxRow
import app.search.filter.SearchEngineSelector as ChannelFilterTable
import app.settings.PreferenceOption
import app.strings.TextKey
import app.strings.TextFormatKt
import app.table.TableSection
import androidx.lifecycle.a1_2
import context.ChannelContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.Continuation

internal suspend fun ChannelFilterTable.loadFilterChannels() {
    val sections = mutableListOf<TableSection>()
    // The "any" label is translated and then capitalized with Locale.US, so the result does not
    // depend on the device locale. Its row is checked only while engineLiveData holds null.
    val anyOption = PreferenceOption(
        "any",
        TextFormatKt.capitalize(context.translator.translate(TextKey.SEARCH_CHANNEL_FILTER_ALL), Locale.US),
        "any"
    )

    sections += TableSection(
        listOf(
            CheckBoxRow(
                null, anyOption,
                engineLiveData.value == null,
                this, null
            )
        ), null, null, null,
        this, false, null
    )

    val engineSelected = selectedEngine
    // The channel id string is the option's key and value, and also its label when the engine has
    // no subtitle.
    if (engineSelected != null) {
        val option = PreferenceOption(
            engineSelected.channel.id.toString(),
            engineSelected.subtitle ?: engineSelected.channel.id.toString(),
            engineSelected.channel.id.toString()
        )
        sections += TableSection(
            listOf(
                CheckBoxRow(
                    null, option,
                    engineLiveData.value?.isSameContext(engineSelected) ?: false,
                    this, null
                )
            ), null, null, null,
            this, false, null
        )
    }

    // The engines field is replaced on every load, so it always matches the rows built below.
    engines = getFilterableChannels()

    sections += TableSection(
        engines.map { engine ->
            val option = PreferenceOption(
                engine.channel.id.toString(),
                engine.subtitle ?: engine.channel.id.toString(),
                engine.channel.id.toString()
            )
            CheckBoxRow(
                null, option,
                engineLiveData.value?.isSameContext(engine) ?: false,
                this, null
            )
        }, null, null, null,
        this, false, null
    )
    // At this point sections holds three sections when an engine was selected and two when none
    // was.
    a1_2.i(sectionsLiveData, sections)
}

// Channels of the selected channel (or all channels), limited to platform channels and to the search query
private suspend fun ChannelFilterTable.getFilterableChannels(): List<ChannelContext> = withContext(Dispatchers.IO) {
    val channelRepo = context.database.channelDao
    val sourceDao = context.database.sourceDao
    val selected = selectedEngine
    // A root-context search always starts from every channel. A selected engine narrows the list
    // to its id and category, but an empty lookup falls back to every channel.
    val baseChannels = when {
        searchConfig.isUseRootContext() -> channelRepo.getAll()
        selected != null -> channelRepo.getByIdAndName(selected.channel.id, selected.channel.category).ifEmpty {
            channelRepo.getAll()
        }

        else -> channelRepo.getAll()
    }
    val query = searchConfig.filter
    // With no query, only channels whose platform_channel lookup is above zero are kept; a null
    // lookup counts as 0 and drops the channel.
    if (query.isNullOrEmpty()) {
        baseChannels
            .filter {
                (sourceDao.findByIdAndKind(it.id, "platform_channel") ?: 0) > 0
            }
            .map {
                ChannelContext(channel = it, parent = context)
            }
    } else {
        // A query with a matching selector config applies the same platform filter first, then
        // keeps only the contexts that localQuery.matches accepts.
        val localQuery = context.appConfig.findChannelSelectorConfig(query)
        if (localQuery != null) {
            baseChannels
                .filter {
                    (sourceDao.findByIdAndKind(it.id, "platform_channel") ?: 0) > 0
                }
                .map {
                    ChannelContext(channel = it, parent = context)
                }
                .filter {
                    localQuery.matches(it)
                }
        } else {
            // A query with no matching config skips the platform filter, so every base channel is
            // returned, including ones that would have been dropped above.
            baseChannels.map {
                ChannelContext(channel = it, parent = context)
            }
        }
    }
}

/**
 * The coroutine body the selector launches when it is built: it loads the filter rows.
 */
class FilterChannelsLoader(private val table: ChannelFilterTable, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is ignored; invoking the loader just runs loadFilterChannels on its
     * table.
     */
    override suspend fun invoke(scope: CoroutineScope) = table.loadFilterChannels()
}
