/*
 * Builds a table of switches for notification channels and writes changed switches back into the
 * user's preferences when the screen disappears. The init block queries channels on an IO
 * coroutine, keeps those listed in the channel policy and posts the sections to mutableSections.
 * willDisappear walks the section list it gets from mutableSections and compares each switch with
 * the user's stored value. It then saves the profile, and optionally syncs events, only when the
 * preference checksum changed.
 */
package app.settings

import app.alerts.AlertDialogs
import app.alerts.AlertParams
import android.util.Log
import androidx.lifecycle.i
import app.bookmarks.ChannelsConfig
import context.RootContext
import app.profile.items.ButtonRow
import app.profile.items.SwitchItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.user.profile.User
import app.strings.TextKey
import app.table.TableModel
import app.table.TableSection

/**
 * syncRemote decides whether a changed, saved profile is also followed by an event sync;
 * lifecycleScope runs the loading of the sections.
 */
public class NotificationCenterSettingsTable(
    tag: String,
    context: RootContext,
    val options: Map<String, Any>,
    val syncRemote: Boolean,
    lifecycleScope: CoroutineScope,
) : TableModel(tag, context) {
    /**
     * The policy is read once from the app config, and its channelIds are compared as strings.
     */
    val channelPolicy: ChannelsConfig = context.appConfig.getAdsConfig()

    init {
        // Adding Dispatchers.IO to the scope's context keeps the database query off the main
        // thread while the job stays in lifecycleScope.
        lifecycleScope.launch(lifecycleScope.coroutineContext + Dispatchers.IO) {
            val context = context
            val channelPolicy = channelPolicy

            val resultSection: MutableList<TableSection> = mutableListOf()

            // With no policy ids, no query runs, and only the placeholder and button sections are
            // built.
            if (channelPolicy.channelIds.isNotEmpty()) {
                // A channel with id 42 is kept only if the string "42" is among the policy ids.
                val channelOnPolicy = context.database.channelDao().getAllChannels().filter {
                    channelPolicy.channelIds.contains(it.id.toString())
                }

                val channelItems = channelOnPolicy.mapNotNull { channel ->
                    val currentValue = if (channelPolicy.isUserConfigurable(channel)) {
                        // A configurable channel shows the user's stored choice, or the policy
                        // default when currentUser or its answer is null. A non-configurable
                        // channel always starts as true.
                        context.currentUser?.hasNotificationEnabledForChannelId(channel.id) ?: channelPolicy.getDefaultValue(channel)
                    } else {
                        true
                    }
                    val defaultValue = channelPolicy.getDefaultValue(channel)
                    // A channel without a localized title shows the fixed text "Channel".
                    val itemTitle = channel.localizedTitle(context.localizer()) ?: "Channel"
                    SwitchItem(
                        null,
                        PreferenceOption(
                            channel.id.toString(),
                            itemTitle,
                            channel.id.toString(),
                        ),
                        currentValue, this@NotificationCenterSettingsTable, 1
                    ).apply {
                        // Non-configurable channels still get a row, with
                        // isUserConfigurable(channel) handed to visible.
                        visible.j(channelPolicy.isUserConfigurable(channel))
                    }
                }

                // An empty switch list adds no section, so the placeholder below takes its place.
                if (channelItems.isNotEmpty()) {
                    resultSection.add(
                        TableSection(
                            channelItems,
                            context.localizer().translate(TextKey.NOTIFICATION_CHANNEL_SETTINGS_HEADER), null,
                            "channels",
                            this@NotificationCenterSettingsTable, false, null
                        )
                    )
                }
            }

            // When no channel section was built, a section with the header and a fixed note keeps
            // the screen from being empty.
            if (resultSection.isEmpty()) {
                resultSection.add(
                    TableSection(
                        listOf(),
                        context.localizer().translate(TextKey.NOTIFICATION_CHANNEL_SETTINGS_HEADER),
                        "There is nothing to be set",
                        null, this@NotificationCenterSettingsTable, false, null
                    )
                )
            }

            // The last section is always added: a single button row that dispatches
            // OpenSettingsEvent through remoteConfig.
            resultSection.add(TableSection(
                listOf(
                    ButtonRow(
                        null, this@NotificationCenterSettingsTable,
                        { v ->
                            context.remoteConfig.dispatch(
                                OpenSettingsEvent()
                            )
                        }
                    ).apply {
                        hint.j(context.localizer().translate(TextKey.NOTIFICATION_CENTER_OPEN_APP_NOTIFICATION_SETTINGS))
                    }
                ),
                null, null, null, this@NotificationCenterSettingsTable, false, null
            ))

            // postValue is used because this block runs on an IO thread.
            mutableSections.postValue(resultSection)
        }
    }

    /**
     * Launches the write-back on GlobalScope and returns, so saving is not tied to the screen's
     * own scope.
     */
    override suspend fun willDisappear() {
        val user: User? = context.navigationState

        // Without a user, nothing is stored and only an error is logged.
        if (user == null) {
            Log.e("PreferenceOptionsTable", "User profile not found")
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                // This checksum, taken before any write, lets the end skip saving and syncing when
                // no switch differed.
                val oldPreferencesChecksum = user.calculateChecksum()

                // A null section list ends the work with nothing stored.
                val sections = mutableSections.d() ?: return@launch

                sections.forEach { section ->
                    when (section.tag) {
                        "channels" -> {
                            section.items.forEach {
                                // Only switches whose checked state differs from the user's stored
                                // value for the tag, read as a Long channel id, are written.
                                if (it is SwitchItem && it.checked.get() != user.hasNotificationEnabledForChannelId(it.checkable.tag.toLong())) {
                                    // Channel 42 gives the key "renmetixNotifications.channels.42".
                                    user.setPreferenceAndPrepareSync(
                                        context.analytics,
                                        listOf("renmetixNotifications", "channels", it.checkable.tag).joinToString("."),
                                        it.checked.get()
                                    )
                                }
                            }
                        }

                        else -> {
                            // Any section other than "channels" is only logged, and nothing is
                            // stored from it.
                            Log.e("NotificationsSettings", "nothing to store on section ${section.tag}")
                        }
                    }
                }

                // Persist and sync only when a preference actually changed
                if (user.calculateChecksum() != oldPreferencesChecksum) {
                    context.userProfileRepository.saveProfile(user)

                    // With syncRemote false, the saved profile is not followed by an event sync
                    // here.
                    if (syncRemote) {
                        try {
                            context.sessionStore.syncAllEventsIfNeeded()
                        } catch (e: Throwable) {
                            // A failed sync is logged and shown as a generic error alert, while
                            // the profile saved above stays saved.
                            Log.e("NotificationsCenter", "Error syncing events", e)
                            AlertDialogs.showAlert(context.alertDialogs,
                                AlertParams.createWithOkConfirm(
                                    context.localizer(),
                                    TextKey.UNKNOWN_ERROR_TITLE,
                                    TextKey.UNKNOWN_ERROR_MESSAGE,
                                ), null, 4
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The translator of the context's config (the texts of the rows, headers and alerts). */
private fun RootContext.localizer() = translator
