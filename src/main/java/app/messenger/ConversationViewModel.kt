package app.messenger

import android.net.Uri
import android.util.Log
import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.k0_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.article.ContactProfile
import app.strings.TextKey
import app.article.ChatMessage
import app.conversations.ConversationSettingsScreen
import app.json.selectValue
import app.media.MediaPicker
import app.notifications2.MessengerNotificationsManager
import app.ui.BaseViewModel
import app.ui.SingleLiveEvent
import com.renmetix.afklmeventapp.R
import context.ConversationContext

/**
 * View model of a conversation's page, built by ConversationViewModelFactory from the
 * destination's conversation, its optional params and the saved state.
 */
class ConversationViewModel(
    @JvmField val appContext: ConversationContext,
    params: Map<String, Any?>?,
    handle: SavedStateHandle
) : BaseViewModel(appContext) {

    /** Keeps the unsent text ("messageText") and the attached image ("localImageUri") of the page. */
    @JvmField val savedStateHandle: SavedStateHandle = handle

    /** The page's style: the "style" map of the params, if any. */
    @JvmField val styleProvider: ConversationSettingsScreen = ConversationSettingsScreen(
        appContext,
        params?.let { selectValue("style", it, true).castTo(Map::class.java, true) } as Map<String, Any?>?
    )

    /** On tablets the conversation is the detail pane of the messenger, shown without a back button. */
    @JvmField val inMasterDetailView: Boolean =
        appContext.rootContext.services.app.context.resources.getBoolean(R.bool.isTablet)

    val activityRecognition: ActivityRecognition by lazy {
        ActivityRecognition(appContext.rootContext.services.app.context)
    }

    @JvmField val notificationsManager = MessengerNotificationsManager(appContext.rootContext.services.app.context)

    /** Follows the stored "detectedActivities" into updateSendState. */
    @JvmField val sharedPreferencesListener = PreferenceChangeListener(this)

    /** The list position to scroll back to when the page is shown again. */
    @JvmField var pendingRequestCode: Int? = null

    /** The latest message of the conversation. */
    @JvmField val conversation: LiveData<ChatMessage?> =
        appContext.database.messageDao.getChannelsByTypeLiveData(appContext.conversation.id)

    /** Fires when a message was handed on for sending (the input is emptied). */
    @JvmField val messageSent = SingleLiveEvent<Any?>()

    /** Fires when a reply to a message was asked for (the input takes the focus). */
    @JvmField val replyRequested = SingleLiveEvent<Any?>()

    @JvmField var messageText: CharSequence? = handle.get<CharSequence>("messageText")

    /** The text the input shows (the unsent text kept in the saved state). */
    @JvmField val messageTextState = k0_2<CharSequence?>(messageText)

    /** Sending is possible with text that is not blank or with an attached image. */
    @JvmField val sendButtonEnabled = k0_2(false)

    /** The message being replied to, with its sender; null when not replying. */
    @JvmField val replyMessage = k0_2<Pair<ChatMessage, ContactProfile>?>(null)

    /** The id of the message selected in the list. */
    @JvmField val replyMessageId = k0_2<String?>(null)

    @JvmField val originalMessageBody: LiveData<String?> = replyMessage.map { it?.first?.message }

    @JvmField val originalMessageSenderFullName: LiveData<String?> = replyMessage.map { it?.second?.fullName }

    @JvmField val messageHintText: String = appContext.translator.translate(TextKey.MESSAGING_PLACEHOLDER)
    @JvmField val sendButtonLabel: String = appContext.translator.translate(TextKey.CONTENT_DESCRIPTION_SEND_BUTTON)
    @JvmField val dismissButtonLabel: String = appContext.translator.translate(TextKey.CONTENT_DESCRIPTION_DISMISS)
    @JvmField val removeButtonLabel: String = appContext.translator.translate(TextKey.CONTENT_DESCRIPTION_REMOVE)
    @JvmField val addMediaLabel: String = appContext.translator.translate(TextKey.CONTENT_DESCRIPTION_ADD_MEDIA)
    @JvmField val attachedMediaLabel: String = appContext.translator.translate(TextKey.CONTENT_DESCRIPTION_ATTACHED_MEDIA)

    @JvmField val composer = MediaPicker(null, null, false, null, true, false, appContext, styleProvider)

    /** Re-evaluates the send button when the attached image changes. */
    /** The id of the message the user tapped (its cell shows its footer and date); null for none. */
    @JvmField val selectedMessage = androidx.lifecycle.MutableLiveData<String?>(null)

    /** Loads messages from the platform when the stored list is empty or scrolled to its end. */
    @JvmField val boundaryCallback = app.chat.message.ConversationBoundaryCallback(appContext, viewModelScope, PAGE_SIZE)

    /** The conversation's stored messages, newest first, one cell each. */
    @JvmField val messages: LiveData<androidx.paging.PagedList<app.grid2.CellItem>> = androidx.paging.LivePagedListBuilder(
        MessagePageSourceFactory(appContext.database.messageDao.observeChannels(appContext.conversation.id)).map<app.grid2.CellItem> {
            app.chat.message.ConversationMessageItem(it.message, it.senderProfile, appContext, ReplyToMessageAction(this), selectedMessage)
        }, PAGE_SIZE).setBoundaryCallback(boundaryCallback).build()

    @JvmField val composerTextListener: Observable.OnPropertyChangedCallback = ImageChangeListener(this)

    private class ImageChangeListener(private val viewModel: ConversationViewModel) :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            viewModel.sendButtonEnabled.postValue(
                !viewModel.messageText.isNullOrBlank() || viewModel.composer.imageUri.get() != null
            )
        }
    }

    init {
        handle.get<Uri>("localImageUri")?.let { composer.imageUri.set(it) }
        composer.imageUri.addOnPropertyChangedCallback(composerTextListener)
        sendButtonEnabled.value = !messageText.isNullOrBlank() || composer.imageUri.get() != null
    }

    /**
     * Blocks sending while driving: with activity detection on, a denied permission blocks, and
     * otherwise inVehicle decides (null counts as not driving). With detection off nothing is blocked.
     */
    fun updateSendState(inVehicle: Boolean?) {
        val blockedFlag = getBlockedFlag()
        if (appContext.appConfig.footerConfig.isActivityDetectionEnabled()) {
            val context = appContext.rootContext.services.app.context
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    context, android.Manifest.permission.ACTIVITY_RECOGNITION
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                blockedFlag.postValue(inVehicle ?: false)
            } else {
                blockedFlag.postValue(true)
            }
        } else {
            blockedFlag.postValue(false)
        }
    }

    /** Clears the new-messages count of the stored conversation. A draft is not stored yet. */
    suspend fun markConversationAsRead() {
        if (appContext.isDraftConversation()) return
        val dao = appContext.database.conversationDao()
        val stored = dao.findChannel(appContext.conversation.id) ?: return
        if (stored.numberOfNewMessages != 0) {
            dao.updateChannels(listOf(stored.copy(numberOfNewMessages = 0)))
        }
    }

    /** Loads the latest messages of the conversation from the server into the database. */
    suspend fun refreshMessages() {
        if (appContext.isDraftConversation()) return
        try {
            appContext.sessionStore.syncQueue.refreshConversationMessages(appContext.conversation, PAGE_SIZE)
        } catch (t: Throwable) {
            Log.e("ConversationModel", "Failed to refresh messages", t)
        }
    }

    /**
     * Records the message as the last one seen (UpdateLastSeenDateLambda): after a second on the
     * page the stored conversation has no new messages, and the date is sent to the platform.
     */
    suspend fun updateLastSeenDate(message: ChatMessage) = UpdateLastSeenDateLambda(this, message).run()

    /** The ISO 8601 form of the dates sent to the platform. */
    val datePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    companion object {
        const val PAGE_SIZE = 30
    }
}
