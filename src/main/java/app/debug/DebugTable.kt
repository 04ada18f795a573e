/*
 * Builds a debug settings table of read-only info rows and action buttons, and runs an item's
 * action when bindItem is called with that item. The init block assembles four sections: build
 * info, device info, user info and maintenance buttons. It publishes them once through
 * mutableSections. bindItem dispatches first on the item's type and then on its DebugAction.
 * Cache, index and refresh actions are confirmed by an alert or run in the background, while the
 * inspection actions turn data into JSON and navigate to a raw-text table screen with it.
 */
package app.debug

import analytics.AnalyticsEventData
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.navigation.findNavController
import androidx.room.withTransaction
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.settings.SettingsCategory as ContentViewType
import context.ContextNode
import app.profile.items.ButtonRow
import app.profile.items.DebugMenuItem
import app.profile.items.InfoItem
import app.profile.items.TextMenuItem
import app.strings.TextKey
import app.table.TableItem
import app.table.TableModel
import app.table.TableSection
import app.util.parseJsonMap
import app.util2.toJsonString
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.settings.BasicTableParcelable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only _context.rootContext is passed on to TableModel. scope runs the dialog-confirmed work and
 * the unsynced-events lookup, while the other background actions use GlobalScope and so are not
 * cancelled along with scope.
 */
class DebugTable(_context: ContextNode, val scope: CoroutineScope) : TableModel("Debug", _context.rootContext) {

    //SECTION BUTTONS

    val wipePropertiesItem = lazy { ButtonRow(DebugAction.WIPE_PROPERTIES, this) }
    /**
     * These three rows are wrapped in lazy, so each ButtonRow is constructed only on the first
     * read of value; the eager rows here are built during construction and get their label from
     * the translator at once.
     */
    val wipeDatabaseItem = lazy { ButtonRow(DebugAction.WIPE_DATABASE, this) }
    /**
     * resetWizardItem and resetDismissedFormsItem are held as fields because bindItem disables
     * them by reference after their action starts.
     */
    val resetWizardItem = ButtonRow(DebugAction.RESET_WIZARD, this).apply { viewModel.value = context.translator.translate(TextKey.SETTINGS_WIZARD_RESET_BUTTON) }
    val resetDismissedFormsItem = ButtonRow(DebugAction.RESET_DISMISSED_FORMS, this).apply{  viewModel.value = context.translator.translate(TextKey.SETTINGS_RESET_DISMISSED_FORMS ) }
    val clearWebViewItem =  lazy { ButtonRow(DebugAction.CLEAR_WEBVIEW, this) }
    val clearImageCacheItem =  ButtonRow( DebugAction.IMAGE_RESET, this).apply{ viewModel.value = context.translator.translate(TextKey.DEBUG_RESET_CACHE_BUTTON) }

    init {
        // Sections are collected in a local list and assigned to mutableSections in a single step
        // at the end of init, so the table is published whole rather than section by section.
        val sections = ArrayList<TableSection>()

        // Build info: the magazine comes from the network client's configuration and is null when
        // there is no configuration, and the last row shows the app config hash.
        sections += TableSection(listOf(
            InfoItem(label = "App Version", value = "2.0.0 (221216144)", table = this),
            InfoItem(label = "Core Version", value = "3.3.1", table = this),
            InfoItem(label = "App id", value = "com.example.app", table = this),
            InfoItem(label = "Build date", value = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                // UTC is fixed so the same timestamp renders identically on every device whatever
                // its time zone; only the number formatting follows Locale.getDefault().
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date("1671202077585".toLong())), table = this),
            InfoItem(label = "Magazine", value = context.services.app.networkClient.configuration?.magazine, table = this),
            InfoItem(label = "Deploy type", value = "release", table = this),
            InfoItem(label = "Configuration", value = context.appConfig.configHash, table = this)
        ), null, null, null, this, false, null)

        // Device info: ANDROID_ID falls back to "-" when getString returns null, and the screen
        // row uses the system display metrics, giving text such as "1080x2400 - 420dpi".
        sections += TableSection(listOf(
            InfoItem(label = "Device id", value = Settings.Secure.getString(context.services.app.context.contentResolver, Settings.Secure.ANDROID_ID) ?: "-", table = this),
            InfoItem(label = "App starts", value = context.services.app.networkClient.loadPreferences()?.numberOfAppStarts.toString(), table = this),
            TextMenuItem("Device", "${Build.MANUFACTURER} ${Build.MODEL} - Android ${Build.VERSION.RELEASE}", this),
            InfoItem(label = "Screen", value = Resources.getSystem().displayMetrics.let { "${it.widthPixels}x${it.heightPixels} - ${it.densityDpi}dpi" }, table = this),
            InfoItem(label = "Locale", value = Locale.getDefault().displayName, table = this)
        ), null, null, null, this, false, null)

        // User rows read uid and fullName from navigationState and pass null values when there is
        // no navigation state.
        sections += TableSection(listOf(
            InfoItem(label = "User id", value = context.navigationState?.uid, table = this),
            InfoItem(label = "User name", value = context.navigationState?.fullName, table = this)
        ), null, null, null, this, false, null)

        // Kept as a local because bindItem matches this row by its action only, never by
        // reference.
        val rebuildIndexItem = ButtonRow(DebugAction.REBUILD_INDEX, this).apply{ viewModel.value = context.translator.translate(TextKey.DEBUG_REBUILD_INDEX_BUTTON) }
        sections +=TableSection(
            listOf(
                clearImageCacheItem,
                rebuildIndexItem,
                resetWizardItem,
                resetDismissedFormsItem,
                ButtonRow(DebugAction.REFRESH, this).apply { viewModel.value = context.translator.translate(TextKey.SETTINGS_WIZARD_REFRESH_BUTTON) }
            ), null, null, null,
            this, false, null
        )

        // The list is copied with toList so later changes to the local ArrayList cannot reach the
        // published sections.
        mutableSections.value = sections.toList()
    }

    /**
     * Acts on the item rather than only filling onView: an action's work starts as soon as this is
     * called with a matching item, and unmatched actions fall to the empty else branches. onView
     * is used only to reach the NavController.
     */
    override fun bindItem(item: TableItem, onView: View, isAtTopOfItsSection: Boolean) {
        when (item) {
            is ButtonRow -> when (item.action) {
                // The cache is cleared only after the user confirms; the callback's two arguments
                // are ignored and the work runs in scope.
                DebugAction.IMAGE_RESET-> {
                    val translator = context.translator
                    AlertDialogs.showAlert(context.alertDialogs, AlertParams(
                        translator.translate(TextKey.DEBUG_RESET_CACHE_DIALOG_TITLE), translator.translate(
                            TextKey.DEBUG_RESET_CACHE_DIALOG_MESSAGE), translator.translate(TextKey.DEBUG_RESET_CACHE_DIALOG_BUTTON), translator.translate(
                            TextKey.CANCEL), 0
                    ), { _, _ -> scope.launch { clearGlideCache() } }, 0)
                }
                // Inserting 'rebuild' into the FTS table's same-named column is the SQLite FTS
                // command that rebuilds the ProfileFts full-text index; it runs on Dispatchers.IO
                // because execSQL blocks.
                DebugAction.REBUILD_INDEX -> {
                    val translator = context.translator
                    AlertDialogs.showAlert(context.alertDialogs, AlertParams(
                        translator.translate(TextKey.DEBUG_REBUILD_INDEX_DIALOG_TITLE), translator.translate(
                            TextKey.DEBUG_REBUILD_INDEX_DIALOG_MESSAGE), translator.translate(TextKey.DEBUG_REBUILD_INDEX_DIALOG_BUTTON), translator.translate(
                            TextKey.CANCEL), 0
                    ), { _, _ -> scope.launch(Dispatchers.IO) { context.database.openHelper.writableDatabase.execSQL("INSERT INTO ProfileFts(ProfileFts) VALUES('rebuild')") } }, 0)
                }
                DebugAction.RESET_WIZARD -> {
                    // Disabled before the launch, so the row reflects the pending reset at once;
                    // runCatching absorbs any exception and nothing re-enables the row afterwards.
                    resetWizardItem.enabled.value = false
                    GlobalScope.launch(Dispatchers.IO) {
                        runCatching {
                            context.navigationState?.resetCompletedWizards(context.analytics)
                        }
                    }
                }
                DebugAction.RESET_DISMISSED_FORMS -> {
                    // This launch uses GlobalScope's default dispatcher with no runCatching, and
                    // the row is disabled after the coroutine is queued.
                    GlobalScope.launch {
                        context.navigationState?.resetDismissedForms(context)
                    }
                    resetDismissedFormsItem.enabled.value = false
                }
                DebugAction.REFRESH -> {
                    GlobalScope.launch {
                        runCatching {
                            context.sessionStore.initiateFullRefresh(false)
                        }
                    }
                    // navigateUp runs without waiting, so the screen closes while the refresh
                    // continues on GlobalScope.
                    onView.findNavController().navigateUp()
                }
                DebugAction.CLEAR_WEBVIEW -> {
                    clearWebViewItem.value.enabled.value = false
                    // A throwaway WebView is created just to clear its cache, including disk
                    // files, and its history, then destroyed; cookies are removed and flushed
                    // separately on IO.
                    val webView = WebView(context.services.app.context)
                    webView.clearCache(true)
                    webView.clearHistory()
                    webView.destroy()
                    GlobalScope.launch(Dispatchers.IO) {
                        CookieManager.getInstance().removeAllCookies(null)
                        CookieManager.getInstance().flush()
                    }
                }
                DebugAction.WIPE_DATABASE -> {
                    // The row is disabled first, then the table wipe runs on IO inside a Room
                    // transaction.
                    wipeDatabaseItem.value.enabled.value = false
                    GlobalScope.launch(Dispatchers.IO) {
                        context.database.withTransaction {
                            context.database.clearAllTables()
                        }
                    }
                }
                DebugAction.WIPE_PROPERTIES -> {
                    wipePropertiesItem.value.enabled.value = false
                    // Runs on the calling thread: resets the network client's language, saves a
                    // null notification token and clears remoteClient through
                    // edit().clear().apply().
                    context.services.app.networkClient.setLanguage("")
                    context.services.app.notifications.saveToken(null)
                    context.services.app.remoteClient.edit().clear().apply()
                }
                else -> {}
            }
            is DebugMenuItem -> when (item.action) {
                DebugAction.REMOTE_CONFIG -> {
                    val bundle = Bundle()
                    // Each inspection action builds the same bundle: the parcelled context under
                    // navDestinationVariables plus a VIEW_RAW_TEXT BasicTableParcelable holding a
                    // JSON payload.
                    bundle.putParcelable("navDestinationVariables", NavDestinationVariables(context.toParcelable(), null))
                    // The config is serialised, parsed back and wrapped under "fields", so it is
                    // embedded as structured JSON rather than as an escaped string.
                    bundle.putParcelable(
                        "BASIC_TABLE_PARCELABLE", BasicTableParcelable(
                            ContentViewType.VIEW_RAW_TEXT,
                            item.table.key,
                            mapOf("fields" to listOf(parseJsonMap(context.appConfig.remoteData.toJsonString()))).toJsonString()
                        )
                    )
                    // The bundle is complete before navigate, so the destination receives both
                    // parcelables in its arguments.
                    onView.findNavController().navigate(R.id.to_basicTableFragment, bundle)
                }
                DebugAction.PROFILE ->{
                    // Same payload shape as the remote config: the profile JSON is parsed and
                    // wrapped as a one-element list, giving {"fields":[{...}]}; map is null when
                    // there is no navigation state.
                    val map = context.navigationState?.let { mapOf("fields" to listOf(parseJsonMap(it.toJson()))) }
                    val bundle = Bundle()
                    bundle.putParcelable("navDestinationVariables", NavDestinationVariables(context.toParcelable(), null))
                    bundle.putParcelable(
                        "BASIC_TABLE_PARCELABLE", BasicTableParcelable(
                            ContentViewType.VIEW_RAW_TEXT,
                            item.table.key,
                            map?.toJsonString().toString()
                        )
                    )
                    onView.findNavController().navigate(R.id.to_basicTableFragment, bundle)
                }
                // Adding Dispatchers.IO to scope.coroutineContext keeps scope's other context
                // elements but moves the database read off the main thread.
                DebugAction.UNSYNCED_EVENTS -> scope.launch(scope.coroutineContext + Dispatchers.IO) {

                    // Each stored event's JSON is parsed before display.
                    val list = (context.database.analyticsEventDao.getAll() as List<AnalyticsEventData>).map { parseJsonMap(it.jsonValue) }
                    // With no stored events, nothing is shown and no navigation happens; three
                    // events give {"fields":[e1,e2,e3]}.
                    if (list.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putParcelable("navDestinationVariables", NavDestinationVariables(context.toParcelable(), null))
                        bundle.putParcelable(
                            "BASIC_TABLE_PARCELABLE", BasicTableParcelable(
                                ContentViewType.VIEW_RAW_TEXT,
                                item.table.key,
                                mapOf("fields" to list).toJsonString()
                            )
                        )
                        // Navigation must run on the main thread, so only this step switches back
                        // to Dispatchers.Main.
                        withContext(Dispatchers.Main) {
                            onView.findNavController().navigate(R.id.to_basicTableFragment, bundle)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
