/*
 * Builds a settings screen from a configuration map and routes taps on its rows. `create` reads
 * the map's title and its "sections" list, keeps each section whose "condition" passes for the
 * current user, and turns the section's "modules" into menu rows through `parseModules`.
 * `parseModules` picks the row kind from each module's "type" and fills in its title, subtitle and
 * icon through chains of fallbacks. Rows it cannot resolve are dropped rather than shown empty.
 * When a row is bound, `bindItem` switches on its category and either navigates to a fragment with
 * a bundle or opens the destination through the context's data source, setting `handled` when it
 * acts.
 */
package app.settings

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.settings.BasicTableParcelable
import app.config.ConditionEvaluator as Conditions
import context.RootContext as AppContext
import context.ArticleContext
import context.ArticleContextSelector
import context.ChannelContext
import context.ChannelContextSelector
import util.FragmentUtils
import app.profile.items.DebugMenuItem as DefaultMenuItem
import app.profile.items.UserProfileMenuItem
import app.json.JsonValue
import json.MapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.bookmarks.ConfigUtils
import browser.BrowserType
import app.plugin.Plugin
import app.strings.TextKey
import app.table.ContentStyle
import app.table.TableItem
import app.table.TableModel
import app.table.TableSection
import app.util2.toJsonString
import app.theme2.Icon as LocalImageResource
import text.StringUtils
import java.util.Locale

/**
 * Table model whose style, sections and navigation all come from one raw configuration map, which
 * is passed both to the lazy style and to `create`.
 */
class SettingsTable(
    context: AppContext,
    title: String,
    table: Map<String, Any?>?
) : TableModel(
        title,
        context,
) {
    /**
     * Built from the same map on the first `getStyle` call and reused afterwards.
     */
    val viewState: Lazy<ContentStyle?> = lazy {
        ContentStyle(context, table)
    }

    override fun getStyle(): ContentStyle? = viewState.value

    companion object {

        /**
         * Builds the table before its sections so each section and row can hold a reference to it,
         * then appends the parsed sections to the table's existing ones.
         */
        fun create(context: AppContext, map: Map<String, Any?>?): SettingsTable {
            val translator = context.translator
            val conditions = context.conditionEvaluator

            // A configured "title" is looked up as project text; with none, the generic settings
            // title is used.
            val title = MapUtils.select("title", map, true).read(String::class.java, true)?.let {
                translator.lookupProject(it)
            } ?: translator.translate(TextKey.SETTINGS_TITLE)
            val table = SettingsTable(context, title, map)

            // Stays null when the map has no "sections" list, so nothing is appended and no debug
            // section is added either.
            var sections: MutableList<TableSection>? = null
            val sectionList = MapUtils.select("sections", map, true).read(List::class.java, true)
            if (sectionList != null) {
                sections = ArrayList()
                for (sectionTable in sectionList as List<Map<String, Any?>>) {
                    // A section whose "condition" fails for the user yields null and is skipped,
                    // together with all of its modules.
                    val section = if (!conditions.evaluateWithUser(MapUtils.select("condition", sectionTable, true))) {
                        null
                    } else {
                        val name = MapUtils.select("title", sectionTable, true).read(String::class.java, true)?.let {
                            translator.lookupProject(it)
                        }
                        val intro = MapUtils.select("intro", sectionTable, true).read(String::class.java, true)?.let {
                            translator.lookupProject(it)
                        }

                        // Rows come from `parseModules`, so a section whose modules all fail still
                        // appears, with a title and no rows.
                        val rows = parseModules(MapUtils.select("modules", sectionTable, true), table, conditions)
                        TableSection(rows, name, intro, null, table, false, null)
                    }
                    if (section != null) {
                        sections.add(section)
                    }
                }

                // Testers get an extra section with the debug menu
                val user = context.navigationState
                // The tester section is appended after all configured sections, so it always comes
                // last.
                if (user != null && user.has("tester", "groups")) {
                    sections = sections.toMutableList()
                    // The debug row's icon is the default icon for the DEBUG category.
                    val icon = LocalImageResource.IconLookup.fromCategory(SettingsCategory.DEBUG).toLocalImage()
                    sections.add(TableSection(listOf(DefaultMenuItem(icon, table)), null, null, null, table, false, null))
                }
            }

            if (sections != null) {
                // `orEmpty` covers a table whose sections were never set; existing sections stay
                // in front of the new ones.
                table.mutableSections.value = table.mutableSections.value.orEmpty() + sections
            }
            return table
        }

        /**
         * Returns the title for a module: a cleaned custom "title" looked up as project text, else
         * the translated default for its category. Categories without a default return null, which
         * makes `parseModules` drop the row. For example, a LANGUAGE module with no "title" gets
         * the APP_LANGUAGE_TITLE text, while a URL module with no "title" gets null.
         */
        fun resolveTitle(moduleType: SettingsCategory, map: Map<String, Any?>?, context: AppContext): String? {
            val customTitle = StringUtils.clean(MapUtils.select("title", map, true).read(String::class.java, true))
            if(customTitle != null) return context.translator.lookupProject(customTitle)

            val key: TextKey = when(moduleType) {
                    SettingsCategory.USER_ACCOUNT -> TextKey.ACCOUNT
                    SettingsCategory.BOOKMARKS -> TextKey.BOOKMARKS_TITLE
                    SettingsCategory.NOTIFICATIONS -> TextKey.NOTIFICATION_CENTER_TITLE
                    SettingsCategory.PEOPLE_FINDER -> TextKey.OBVAVEX_TITLE
                    SettingsCategory.SEARCH -> TextKey.SEARCH
                    SettingsCategory.LANGUAGE -> TextKey.APP_LANGUAGE_TITLE
                    SettingsCategory.APP_PREFERENCES -> TextKey.SETTINGS_APP_PREFERENCES
                    SettingsCategory.PROFILE_CARD -> TextKey.SETTINGS_PROFILE_CARD
                    else -> return null
                }

            return context.translator.translate(key)
        }

        /**
         * Turns a module list into menu rows, in order, skipping modules whose condition fails,
         * whose type is unknown, or whose target or title cannot be resolved.
         */
        fun parseModules(
            modules: JsonValue,
            table: SettingsTable,
            conditions: Conditions,
        ): ArrayList<DefaultMenuItem> {
            // Config and translator come from the table's context, so rows built here see the same
            // session as the table.
            val config = table.context.appConfig
            val translator = table.context.translator
            // A single module may be given as an object instead of a list; no modules give no rows
            val moduleList = modules.read(List::class.java, true)
                ?: listOfNotNull(modules.read(Map::class.java, true) as Map<String, Any?>?)

            val rows = ArrayList<DefaultMenuItem>()
            // Each entry is expected to be a map; the condition is checked first, so hidden
            // modules are never resolved.
            for (moduleTable in moduleList as List<Map<String, Any?>>) {
                val row: DefaultMenuItem? = if (!conditions.evaluateWithUser(MapUtils.select("condition", moduleTable, true))) {
                    null
                } else {
                    val typeStr = MapUtils.select("type", moduleTable, true).read(String::class.java, true)
                    // The type string must match a category's `key` exactly; a missing or unknown
                    // type drops the module.
                    val type = typeStr?.let { SettingsCategory.values().firstOrNull { it.key == typeStr } }
                    if (type == null) {
                        null
                    } else {
                        // These params are handed unchanged to every row kind as its attributes,
                        // and `bindItem` later reads ids and URLs from them.
                        val moduleData1 = MapUtils.select("params", moduleTable, true).read(Map::class.java, true) as Map<String, Any?>?
                        when (type) {
                            // An article row needs "params.article" and an article with that id in
                            // the app config; otherwise no row is added.
                            SettingsCategory.ARTICLE -> {
                                val params = MapUtils.select("params", moduleTable, true).read(Map::class.java, true) as Map<String, Any?>?
                                val articleId = params?.let {
                                    MapUtils.select("article", it, true).read(String::class.java, true)
                                }
                                if (articleId != null) {
                                    // `runBlocking` stalls the calling thread until the suspending
                                    // article lookup and the selector's first context are ready.
                                    val article = runBlocking { table.context.appConfig.getArticles().firstOrNull { it.id == articleId }?.data?.let { ArticleContextSelector(table.context, it).first() }?.article }
                                    if (article == null) {
                                        null
                                    } else {
                                        val iconName = MapUtils.select("icon", moduleTable, true).read(String::class.java, true)
                                        // Icon order: a config image for the current dark mode
                                        // setting, then a built-in icon with that name, then the
                                        // category's default icon.
                                        val icon = iconName?.let { name ->
                                            config.getImage(name, table.context.sessionStore.darkMode)
                                                ?: LocalImageResource.values().firstOrNull { it.iconName == name }?.toLocalImage()
                                        } ?: LocalImageResource.IconLookup.fromCategory(type).toLocalImage()
                                        val title = MapUtils.select("title", moduleTable, true).read(String::class.java, true)?.let {
                                            translator.lookupProject(it)
                                        } ?: article.title
                                        DefaultMenuItem(type, title, null, icon, table, moduleData1)
                                    }
                                } else {
                                    null
                                }
                            }
                            // Profile rows skip the title and icon resolution done here and
                            // receive only the type, table and params.
                            SettingsCategory.USER_PROFILE -> UserProfileMenuItem(type, table, moduleData1)
                            SettingsCategory.CHANNEL -> {
                                val params = MapUtils.select("params", moduleTable, true).read(Map::class.java, true) as Map<String, Any?>?
                                val channelId = params?.let {
                                    MapUtils.select("channel", it, true).read(String::class.java, true)
                                }
                                // A channel row needs "params.channel" and a channel selector in
                                // the app config that yields a context; otherwise it is dropped.
                                val channelContext = if (channelId != null) {
                                    runBlocking {
                                        val data = table.context.appConfig.findChannelSelectorConfig(channelId)?.data
                                        data?.let { ChannelContextSelector(table.context, it) }?.first()
                                    }
                                } else {
                                    null
                                }
                                if (channelContext != null) {
                                    val channel = channelContext.channel
                                    val iconName = MapUtils.select("icon", moduleTable, true).read(String::class.java, true)
                                    // Icon chain as for articles, with one extra step: the channel
                                    // content type's section icon is tried before the category
                                    // default.
                                    val icon = iconName?.let { name ->
                                        config.getImage(name, table.context.sessionStore.darkMode)
                                            ?: LocalImageResource.values().firstOrNull { it.iconName == name }?.toLocalImage()
                                    } ?: channel.contentType.toSection()?.toLocalImage()
                                        ?: LocalImageResource.IconLookup.fromCategory(type).toLocalImage()
                                    val title = MapUtils.select("title", moduleTable, true).read(String::class.java, true)?.let {
                                        translator.lookupProject(it)
                                    } ?: channel.localizedTitle(translator)
                                    DefaultMenuItem(type, title, null, icon, table, moduleData1)
                                } else {
                                    null
                                }
                            }
                            else -> {
                                // The language module is hidden when the app has a fixed language
                                if (type != SettingsCategory.LANGUAGE || config.getLocaleSettings().forcedLanguage == null) {
                                    // A module "title" wins; `resolveTitle` is asked only when it
                                    // is absent and then supplies the category default.
                                    val title = MapUtils.select("title", moduleTable, true).read(String::class.java, true)?.let {
                                        translator.lookupProject(it)
                                    } ?: resolveTitle(type, moduleTable, table.context)
                                    // A null title drops the row, so every category without a
                                    // default needs an explicit "title" to be shown.
                                    if (title == null) {
                                        null
                                    } else {
                                        val context = table.context
                                        val customSubtitle = StringUtils.clean(
                                            MapUtils.select("subtitle", moduleTable, true).read(String::class.java, true)
                                        )
                                        // A custom subtitle wins; otherwise only the language row
                                        // gets one, the device default locale's language name, and
                                        // every other category gets none.
                                        val subtitle = if (customSubtitle != null) {
                                            context.translator.lookupProject(customSubtitle)
                                        } else {
                                            when (type) {
                                                SettingsCategory.LANGUAGE -> Locale.getDefault().displayLanguage
                                                else -> null
                                            }
                                        }
                                        val iconName = MapUtils.select("icon", moduleTable, true).read(String::class.java, true)
                                        val icon = iconName?.let { name ->
                                            config.getImage(name, table.context.sessionStore.darkMode)
                                                ?: LocalImageResource.values().firstOrNull { it.iconName == name }?.toLocalImage()
                                        } ?: LocalImageResource.IconLookup.fromCategory(type).toLocalImage()
                                        // The subtitle is trimmed here; title and icon are passed
                                        // unchanged.
                                        DefaultMenuItem(type, title, subtitle?.trim(), icon, table, moduleData1)
                                    }
                                } else {
                                    null
                                }
                            }
                        }
                    }
                }
                if (row != null) {
                    rows.add(row)
                }
            }
            return rows
        }
    }

    /**
     * Handles a tap on a row: either navigates to a fragment with a bundle or opens the
     * destination directly, depending on the row's category.
     */
    override fun bindItem(item: TableItem, onView: View, initiateFullRefreshIfNeeded: Boolean) {
        // The bundle carries the context and the item's attributes as JSON text, so the
        // destination can change its copy without touching the item.
        val bundle: Bundle = bundleOf(
            "navDestinationVariables" to NavDestinationVariables(
                context.toParcelable(),
                item.attributes?.toJsonString()
            )
        )

        // Looked up before the switch, so `onView` must sit inside a navigation host even for
        // branches that later return without navigating; `findNavController` throws when none is
        // found.
        val navController = onView.findNavController()
        // Assigned only in branches that fall through to the navigation at the end; branches that
        // return early never need it.
        val arg: Int

        // The row's `themeKey` must be a `SettingsCategory`; the cast throws otherwise.
        when(val category = item.themeKey as SettingsCategory) {
            SettingsCategory.PREFERENCES -> {
                handled = true
                // Preference, notification, language, app preference and wizard rows all open the
                // same basic table fragment and differ only in the category they pass.
                bundle.putParcelable("BASIC_TABLE_PARCELABLE", BasicTableParcelable(
                    SettingsCategory.PREFERENCES, item.hint.get(), item.attributes?.toJsonString(), initiateFullRefreshIfNeeded
                ))
                arg = R.id.to_basicTableFragment
            }

            SettingsCategory.PEOPLE_FINDER -> {
                handled = true
                // Opened on the main dispatcher and returned early, so no fragment navigation
                // follows.
                GlobalScope.launch(Dispatchers.Main) { context.createDataSource().openObvaVex(onView, context) }
                return
            }

            SettingsCategory.SEARCH -> {
                handled = true
                GlobalScope.launch(Dispatchers.Main) { context.createDataSource().openSearch(onView, context, null) }
                return
            }

            SettingsCategory.PROFILE_CARD -> {
                // Opened directly on the calling thread, with no coroutine.
                context.createDataSource().openProfileCard(onView, context)
                return
            }
            SettingsCategory.USER_ACCOUNT -> {
                handled = true
                // Unlike the other basic table branches, only the category and hint are passed,
                // without attributes or the refresh flag.
                bundle.putParcelable("BASIC_TABLE_PARCELABLE", BasicTableParcelable(SettingsCategory.USER_ACCOUNT, item.hint.get()))
                arg = R.id.to_basicTableFragment
            }
            SettingsCategory.BOOKMARKS -> {
                handled = true
                GlobalScope.launch(Dispatchers.Main) { context.createDataSource().openBookmarks(onView, context) }
                return
            }
            SettingsCategory.NOTIFICATIONS -> {
                handled = true
                bundle.putParcelable("BASIC_TABLE_PARCELABLE", BasicTableParcelable(SettingsCategory.NOTIFICATIONS, item.hint.get(), item.attributes?.toJsonString(), initiateFullRefreshIfNeeded))
                arg = R.id.to_basicTableFragment
            }
            SettingsCategory.LANGUAGE -> {
                handled = true
                bundle.putParcelable("BASIC_TABLE_PARCELABLE", BasicTableParcelable(
                    SettingsCategory.LANGUAGE, item.hint.get(), item.attributes?.toJsonString(), initiateFullRefreshIfNeeded
                ))
                arg = R.id.to_basicTableFragment
            }
            SettingsCategory.APP_PREFERENCES -> {
                handled = true
                bundle.putParcelable("BASIC_TABLE_PARCELABLE", BasicTableParcelable(
                    SettingsCategory.APP_PREFERENCES, item.hint.get(), item.attributes?.toJsonString(), initiateFullRefreshIfNeeded
                ))
                arg = R.id.to_basicTableFragment
            }
            SettingsCategory.PLUGIN -> {
                // Missing attributes or plugin data that cannot be parsed return without marking
                // the row as handled.
                val attr = item.attributes ?: return
                val pluginData = Plugin.PluginParser.fromData(attr, context.appConfig, 1) ?: return
                handled = true
                // `GlobalScope.launch` with no dispatcher runs on `Dispatchers.Default`.
                GlobalScope.launch {
                    context.createDataSource().openPlugin(pluginData, onView)
                }
                return
            }
            SettingsCategory.URL -> {
                val attr = item.attributes ?: return
                // A missing "url" attribute returns without marking the row as handled.
                val uriStr: String = MapUtils.select("url", attr, true).read(String::class.java, true) ?: return
                val uri = Uri.parse(uriStr) ?: return
                handled = true
                GlobalScope.launch {
                    // An unknown or missing "browserType" passes 0 (not set) as the browser type.
                    val browserTypeStr = MapUtils.select("browserType", item.attributes, true).read(String::class.java, true)
                    context.createDataSource().openUri(
                        uri,
                        browserTypeStr?.let { BrowserType.candidates(3).firstOrNull { ConfigUtils.browserTypeValue(it) == browserTypeStr } } ?: 0,
                        onView,
                    )
                }
                return
            }
            SettingsCategory.DEBUG -> {
                // The debug screen opens synchronously, like the profile card.
                handled = true
                context.createDataSource().openAppDebug(onView, context)
                return
            }
            SettingsCategory.USER_PROFILE -> {
                handled = true
                // Profile screens get plain bundle entries rather than a `BasicTableParcelable`.
                bundle.putString("title", item.hint.get())
                bundle.putBoolean("initiateFullRefreshIfNeeded", initiateFullRefreshIfNeeded)
                arg = R.id.to_userProfileFragment
            }
            SettingsCategory.EDIT_USER_PROFILE -> {
                handled = true
                bundle.putString("title", item.hint.get())
                bundle.putBoolean("initiateFullRefreshIfNeeded", initiateFullRefreshIfNeeded)
                arg = R.id.to_editUserProfileFragment
            }
            SettingsCategory.CHANNEL -> {
                // Resolves the channel the same way `parseModules` does, blocking the thread; if
                // the channel no longer resolves, nothing happens and `handled` stays false.
                val attr = item.attributes ?: return
                val key = MapUtils.select("channel", attr, true).read(String::class.java, true) ?: return
                val selector: ChannelContext = runBlocking {
                    val data = context.appConfig.findChannelSelectorConfig(key)?.data
                    data?.let { ChannelContextSelector(context, it) }?.first()
                } ?: return
                handled = true
                // Marked as root level before it is handed to the data source.
                selector.isRootLevel = true
                GlobalScope.launch {
                    context.createDataSource().openContext(selector, onView, false)
                }
                return
            }
            SettingsCategory.WIZARD -> {
                handled = true
                bundle.putParcelable("BASIC_TABLE_PARCELABLE", BasicTableParcelable(SettingsCategory.WIZARD, item.hint.get(), item.attributes?.toJsonString(), initiateFullRefreshIfNeeded))
                arg = R.id.to_basicTableFragment
            }
            SettingsCategory.ARTICLE -> {
                val attr = item.attributes ?: return
                val key: String = MapUtils.select("article", attr, true).read(String::class.java, true) ?: return
                // Same lookup as in `parseModules`: the first article whose id matches, then the
                // selector's first context.
                val selector: ArticleContext = runBlocking {
                    val selectorConfig = context.appConfig.getArticles().firstOrNull { it.id == key }
                    val data = selectorConfig?.data
                    data?.let { ArticleContextSelector(context, it) }?.first()
                } ?: return
                handled = true
                selector.isRootLevel = true
                GlobalScope.launch {
                    context.createDataSource().openContext(selector, onView, false)
                }
                return
            }


            else -> {
                // Categories without a branch only show a short toast and never set `handled`.
                Toast.makeText(onView.context, "$category is not yet implemented", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Reached only by branches that set `arg`; the bundle then holds the navigation variables
        // plus any branch-specific extras.
        FragmentUtils.navigate(navController, arg, bundle)
    }

    /**
     * Set to true by branches that act on a tap; nothing in this class ever resets it to false.
     */
    var handled = false
}
