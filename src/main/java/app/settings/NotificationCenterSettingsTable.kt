package app.settings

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
 * Builds the channel switch sections off the main thread, then writes changed switches back to the
 * user when the screen goes away.
 */
public class NotificationCenterSettingsTable(
    tag: String,
    context: RootContext,
    val options: Map<String, Any>,
    val syncRemote: Boolean,
    lifecycleScope: CoroutineScope,
) : TableModel(tag, context) {
    val channelPolicy: ChannelsConfig = context.adRegistry.channelsConfig()

    init {
        // Adding IO to the scope's context keeps the scope's job, so the build is cancelled along
        // with that scope.
        lifecycleScope.launch(lifecycleScope.coroutineContext + Dispatchers.IO) {
            val context = context
            val channelPolicy = channelPolicy

            val resultSection: MutableList<TableSection> = mutableListOf()

            if (channelPolicy.channelIds.isNotEmpty()) {
                // Ids are matched as strings, so a channel is kept only if its id text appears in
                // the policy list.
                val channelOnPolicy = context.dataStore().channelStore().loadChannels().filter {
                    channelPolicy.channelIds.contains(it.id.toString())
                }

                val channelItems = channelOnPolicy.mapNotNull { channel ->
                    val currentValue = if (channelPolicy.isUserConfigurable(channel)) {
                        // The user's stored choice wins; with no current user, or no stored value,
                        // the policy default applies.
                        context.currentUser()?.hasNotificationEnabledForChannelId(channel.id) ?: channelPolicy.getDefaultValue(channel)
                    } else {
                        // Channels the user may not configure are forced on and hidden below.
                        true
                    }
                    val defaultValue = channelPolicy.getDefaultValue(channel)
                    val itemTitle = channel.localizedTitle(context.localizer()) ?: "Channel"
                    SwitchItem(
                        model = this@NotificationCenterSettingsTable,
                        preference = PreferenceOption(
                            tag = channel.id.toString(),
                            title = itemTitle,
                            value = channel.id.toString(),
                        ),
                        initialValue = currentValue,
                    ).apply {
                        visible.j(channelPolicy.isUserConfigurable(channel))
                    }
                }

                if (channelItems.isNotEmpty()) {
                    // willDisappear matches this "channels" tag to save values, so the two must
                    // stay equal.
                    resultSection.add(
                        TableSection(
                            channelItems,
                            headerText = context.localizer().translate(TextKey.NOTIFICATION_CHANNEL_SETTINGS_HEADER),
                            tag = "channels",
                            model = this@NotificationCenterSettingsTable
                        )
                    )
                }
            }

            // With no policy ids or no matching channels, an empty section still shows the header.
            if (resultSection.isEmpty()) {
                resultSection.add(
                    TableSection(
                        listOf(),
                        context.localizer().translate(TextKey.NOTIFICATION_CHANNEL_SETTINGS_HEADER),
                        "There is nothing to be set",
                        model = this@NotificationCenterSettingsTable
                    )
                )
            }

            // The button section is always added last, after the channel or empty section.
            resultSection.add(TableSection(
                listOf(
                    ButtonRow(
                        model = this@NotificationCenterSettingsTable,
                        onClickHandler = { v ->
                            context.eventBus().post(
                                OpenSettingsEvent()
                            )
                        }
                    ).apply {
                        hint.j(context.localizer().translate(TextKey.NOTIFICATION_CENTER_OPEN_APP_NOTIFICATION_SETTINGS))
                    }
                ),
                model = this@NotificationCenterSettingsTable
            ))

            i(mutableSections, resultSection)
        }
    }

    override suspend fun willDisappear() {
        val user: User? = context.userProfile().d()

        if (user == null) {
            Log.e("PreferenceOptionsTable", "User profile not found")
        } else {
            // GlobalScope lets the save outlive the screen's own scope.
            GlobalScope.launch(Dispatchers.IO) {
                // Taken before any write so the later comparison shows whether anything changed.
                val oldPreferencesChecksum = user.calculateChecksum()

                val sections = sectionsLiveData.d() ?: return@launch

                sections.forEach { section ->
                    when (section.tag) {
                        "channels" -> {
                            section.items.forEach {
                                // The tag holds the channel id as text; only switches that differ
                                // from the stored value are written.
                                if (it is SwitchItem && it.focused.value != user.hasNotificationEnabledForChannelId(it.preference.tag.toLong())) {
                                    // Channel 42 gives the key "renmetixNotifications.channels.42".
                                    user.setPreferenceAndPrepareSync(
                                        context.analytics(),
                                        listOf("renmetixNotifications", "channels", it.preference.tag).joinToString("."),
                                        it.focused.value
                                    )
                                }
                            }
                        }

                        else -> {
                            Log.e("NotificationsSettings", "nothing to store on section ${section.tag}")
                        }
                    }
                }

                // Persist and sync only when a preference actually changed
                if (user.calculateChecksum() != oldPreferencesChecksum) {
                    // Persisted before syncing, so the local change stays even if the sync fails.
                    context.profileStore().persist(user)

                    if (syncRemote) {
                        // Sync failures are logged and shown as a generic alert, not rethrown.
                        try {
                            context.apiProvider().syncAllEventsIfNeeded()
                        } catch (e: Throwable) {
                            Log.e("NotificationsCenter", "Error syncing events", e)
                            context.alerts().showAlert(
                                AlertParams.AlertParamsFactory.createWithOkConfirm(
                                    context.localizer(),
                                    TextKey.UNKNOWN_ERROR_TITLE,
                                    TextKey.UNKNOWN_ERROR_MESSAGE,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
