package app.search.filter

import app.profile.items.CheckBoxRow
import app.search.filter.SearchEngineSelector as ChannelFilterTable
import app.settings.PreferenceOption
import app.strings.TextKey
import app.strings.capitalize
import app.table.TableSection
import androidx.lifecycle.a1_2
import context.ChannelContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Builds the "any" row, then a row for the selected engine when there is one, then one row per
 * filterable channel. Each checked state is compared against engineLiveData.value.
 */
internal suspend fun ChannelFilterTable.loadFilterChannels() {
    val sections = mutableListOf<TableSection>()
    val anyOption = PreferenceOption(
        value = "any",
        title = context.consentManager.textFor(TextKey.SEARCH_CHANNEL_FILTER_ALL).capitalize(Locale.US),
        description = "any"
    )

    // The "any" row is checked only when engineLiveData holds no engine.
    sections += TableSection(
        table = this,
        items = listOf(
            CheckBoxRow(
                option = anyOption,
                checked = engineLiveData.value == null,
                table = this
            )
        ),
    )

    // Copied to a local so the null check smart-casts for the rest of the block.
    val engineSelected = selectedEngine
    if (engineSelected != null) {
        val option = PreferenceOption(
            value = engineSelected.channel.id.toString(),
            title = engineSelected.subtitle ?: engineSelected.channel.id.toString(),
            description = engineSelected.channel.id.toString()
        )
        sections += TableSection(
            table = this,
            items = listOf(
                CheckBoxRow(
                    option = option,
                    checked = engineLiveData.value?.isSameContext(engineSelected) ?: false,
                    table = this
                )
            )
        )
    }

    // Stored in engines before the rows are built, so the rows follow the same order as engines.
    engines = getFilterableChannels()

    sections += TableSection(
        table = this,
        items = engines.map { engine ->
            val option = PreferenceOption(
                value = engine.channel.id.toString(),
                title = engine.subtitle ?: engine.channel.id.toString(),
                description = engine.channel.id.toString()
            )
            CheckBoxRow(
                option = option,
                checked = engineLiveData.value?.isSameContext(engine) ?: false,
                table = this
            )
        }
    )
    a1_2.i(sectionsLiveData, sections)
}

// Channels of the selected channel (or all channels), limited to platform channels and to the search query
private suspend fun ChannelFilterTable.getFilterableChannels(): List<ChannelContext> = withContext(Dispatchers.IO) {
    val channelRepo = context.database.channelDao
    val sourceDao = context.database.sourceDao
    val selected = selectedEngine
    // A selection that matches no channel by id and category falls back to all channels.
    val baseChannels = when {
        searchConfig.isAny() -> channelRepo.getAll()
        selected != null -> channelRepo.getByIdAndName(selected.channel.id, selected.channel.category).ifEmpty {
            channelRepo.getAll()
        }

        else -> channelRepo.getAll()
    }
    val query = searchConfig.query
    if (query.isNullOrEmpty()) {
        baseChannels
            .filter {
                // Keeps only channels with at least one "platform_channel" source.
                sourceDao.findByIdAndKind(it.id, "platform_channel") > 0
            }
            .map {
                ChannelContext(channel = it, context = context)
            }
    } else {
        val localQuery = context.adRegistry.forQuery(query)
        if (localQuery != null) {
            baseChannels
                .filter {
                    sourceDao.findByIdAndKind(it.id, "platform_channel") > 0
                }
                .map {
                    ChannelContext(channel = it, context = context)
                }
                .filter {
                    localQuery.matches(it)
                }
        } else {
            // When forQuery returns null, every base channel is kept with no source check.
            baseChannels.map {
                ChannelContext(channel = it, context = context)
            }
        }
    }
}

/**
 * The coroutine body the selector launches when it is built: it loads the filter rows.
 */
class FilterChannelsLoader(private val table: ChannelFilterTable, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = table.loadFilterChannels()
}
