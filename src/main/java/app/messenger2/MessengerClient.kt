/*
 * Keeps a local Room database in step with a messenger REST API and a Socket.IO notifications
 * socket. Server replies flow through storeConversationsResponse and storeConversationMessages,
 * which split incoming items into new and known by id and write them inside database transactions.
 * handleNewMessage skips messages already stored and otherwise re-fetches every conversation
 * through refreshConversations, which holds the mutex so refreshes run one at a time.
 * openSocketConnection uses the connecting flag to claim the right to open a socket; the flag must
 * be cleared again before another socket can be opened.
 */
package app.messenger2

import android.util.Log
import androidx.room.withTransaction
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.messenger.json.Conversation
import com.renmetix.androidcore.engine.messenger.json.ConversationMembersBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProfilesRequestBody
import com.renmetix.androidcore.engine.messenger.json.ConversationPropertiesBody
import com.renmetix.androidcore.engine.messenger.json.Message
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import app.article.ChatMessage
import app.article.Conversation2
import app.article.TagAudience as ConversationType
import app.article.ProfileCollection
import app.article.FeedSection as ProfileCollectionType
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import app.json.JsonValue
import app.json.getMoshi
import app.json.mapType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.config.RetrofitServiceFactory
import okhttp3.OkHttpClient
import app.settings2.PreferencesStore
import app.user.profile.UserProfileRepository
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import app.config.createOkHttpClientBuilder
import app.article.ContactProfile
import kotlinx.coroutines.launch
import app.channel.CollectionProfiles

/**
 * Talks to the messenger API and the notifications socket and keeps the local database in sync.
 */
class MessengerClient(
  private val preferencesStore: PreferencesStore,
  private val serviceFactory: RetrofitServiceFactory,
  val database: CoreDatabase,
  private val userRepository: UserProfileRepository
) {
  /**
   * Replaced on every successful open; the previous socket is disconnected first, so at most one
   * socket held here stays connected.
   */
  var notificationsSocket: Socket? = null

  // Guards against opening more than one notifications socket at a time.
  @JvmField
  val connecting = AtomicBoolean(false)

  /**
   * Serializes a conversation's props map into the JSON string stored on the Conversation2 row.
   */
  val mapAdapter = getMoshi().adapter<Map<String, Any>>(mapType)

  private val okHttpClient by lazy { OkHttpClient() }

  /**
   * One options object is shared by every socket; forceNew gives each IO.socket call its own
   * manager, and query is overwritten with a fresh token before each open.
   */
  private val socketOptions by lazy {
    IO.Options().apply {
      forceNew = true
      reconnection = true
      reconnectionAttempts = 10
      callFactory = okHttpClient
      webSocketFactory = okHttpClient
    }
  }

  /**
   * Lazy, so the same listener instances are registered on each new socket.
   */
  val socketListeners: SocketListeners by lazy { SocketListeners() }

  /**
   * Taken only through runLocked; kotlinx Mutex is not reentrant, so a block that calls runLocked
   * again would suspend forever.
   */
  private val mutex = Mutex()

  /**
   * Sends a new message to an existing conversation and stores the server's copy locally.
   */
  suspend fun createNewConversationMessage(body: NewMessageBody, conversationId: String, workUUID: UUID?) {
    // If the conversation is not stored locally, nothing is sent and no error is raised.
    val conversation = database.conversationDao().findChannel(conversationId) ?: return
    val response = getMessengerService().sendMessage(conversation.id, body) ?: return

    // workUUID names the locally stored pending copy; deleting it before inserting the server copy
    // keeps the message from showing twice.
    if (workUUID != null) {
      database.messageDao().deleteByWorkId(workUUID.toString())
    }

    val message = ChatMessage.fromJson(response.message, conversation.id)
    database.messageDao().insertChannels(listOf(message))
    // The stored conversation's latest date is set to the new message's cdate without comparing it
    // to the old value.
    database.conversationDao().updateChannels(listOf(conversation.copy(latestMessageDate = message.cdate)))
  }

  /**
   * Create a group conversation.
   */
  suspend fun createNewGroupConversation(profileCollection: ProfileCollection, properties: Map<String, String>): Conversation2? {
    // A blank or missing name stops creation before any request; image may be null.
    val name = properties["name"]

    if (name.isNullOrBlank()) {
      Log.e("Messenger Client", "Conversation has no name")
      return null
    }

    val image = properties["image"]
    // Members are the profile ids currently linked to the given collection.
    val profileIds = database.collectionProfileDao().getProfileIds(profileCollection.id)
    val body = ConversationPropertiesBody(name = name, type = "group", image = image, members = profileIds)
    val response = getMessengerService().createConversation(body) ?: return null

    // Passing the collection id binds the new conversation to that collection instead of creating
    // one; removeMissing false leaves other stored conversations alone.
    storeConversationsResponse(listOf(response.conversation), false, profileCollection.id, false)
    // Returns the row just stored, or null if it cannot be found.
    return database.conversationDao().findChannel(response.conversation.id)
  }

  /**
   * Create a personal conversation (1:1).
   */
  suspend fun createNewPersonalConversation(conversation: Conversation2): Conversation2? {
    // Only the draft's profileCollectionId is used; the returned entity carries the server's id.
    val profileIds = database.collectionProfileDao().getProfileIds(conversation.profileCollectionId)
    val body = ConversationPropertiesBody(type = "personal", members = profileIds)
    val response = getMessengerService().createConversation(body) ?: return null

    storeConversationsResponse(listOf(response.conversation), false, conversation.profileCollectionId, false)
    return database.conversationDao().findChannel(response.conversation.id)
  }

  /**
   * Builds a service on every call from the configured socialUrl, which must be set or the
   * non-null assertion throws.
   */
  fun getMessengerService(): MessengerApi =
    serviceFactory.createService(MessengerApi::class.java, preferencesStore.getConfiguration().socialUrl!!) as MessengerApi

  val messengerApi: MessengerApi get() = getMessengerService()

  /**
   * isLatest is false so loading an older page never deletes stored messages.
   */
  suspend fun loadOlderConversationMessages(conversation: Conversation2, before: Long?, limit: Int) {
    val response = getMessengerService().getMessages(conversation.id, null, before, limit)

    if (response != null && response.messages.isNotEmpty()) {
      storeConversationMessages(conversation, response.messages, false)
    }
  }

  /**
   * Runs [block] while holding the client's lock.
   */
  suspend fun runLocked(block: suspend () -> Unit) {
    mutex.withLock {
      block()
    }
  }

  suspend fun openSocketConnection() {
    // compareAndSet checks and claims the flag in one atomic step, so a second caller during an
    // open returns at once.
    if (preferencesStore.getConfiguration().socketUrl == null || !connecting.compareAndSet(false, true)) {
      return
    }

    try {
      // The old socket, if any, is disconnected before it is replaced.
      notificationsSocket?.disconnect()

      val tokenService = serviceFactory.createService(NotificationApi::class.java, preferencesStore.getConfiguration().baseUrl!!) as NotificationApi
      // Every early return resets the flag, otherwise no later call could open a socket.
      val tokenResponse = tokenService.getConnectionNotifications() ?: run { connecting.set(false); return }
      val token = JsonValue(tokenResponse["token"]).castTo(String::class.java, true) ?: run { connecting.set(false); return }

      val socketUrl = preferencesStore.getConfiguration().socketUrl
      // For a token abc the query becomes token=abc.
      socketOptions.query = "token=$token"

      val socket = IO.socket(socketUrl, socketOptions)
      notificationsSocket = socket
      // Handlers are attached before connect so the first connect event is not missed.
      socket.on("connect", socketListeners.connectListener)
      socket.on("connect_error", socketListeners.connectErrorListener)
      socket.on("disconnect", socketListeners.disconnectListener)
      socket.on("new-chat-message", socketListeners.newMessageListener)
      socket.connect()
    } catch (e: Throwable) {
      Log.e("MessengerClient", "Error opening notifications socket", e)
      connecting.set(false)
    }
  }

  /**
   * Fetch latest messages for a conversation, store them and update the conversation's latest message date.
   */
  suspend fun refreshConversationMessages(conversation: Conversation2, limit: Int) {
    // No before cursor, so this asks for the newest page.
    val response = getMessengerService().getMessages(conversation.id, null, null, limit)

    if (response == null || response.messages.isEmpty()) {
      return
    }

    storeConversationMessages(conversation, response.messages, true)

    // The conversation row is only rewritten when this date differs from the stored one, including
    // when it becomes null.
    val latestMessageDate = database.messageDao().getChannelById(conversation.id)?.cdate

    if (latestMessageDate != conversation.latestMessageDate) {
      database.conversationDao().updateChannels(listOf(conversation.copy(latestMessageDate = latestMessageDate)))
    }
  }

  /**
   * Load profiles that aren't yet present in local DB for conversation members.
   */
  suspend fun refreshConversationProfiles(conversationMembers: Map<Long, List<String>>) {
    // since is always null here.
    val since: Long? = null
    val profileIds = conversationMembers.flatMap { it.value }
    // For members {1:[a,b], 2:[b,c]} with a already stored, the request asks for [b,c]; the
    // request is sent even when this list is empty.
    val missingProfileIds = profileIds.filter { !database.contactDao().hasContact(it) }.distinct()
    val body = ConversationProfilesRequestBody(since, missingProfileIds)

    try {
      val response = getMessengerService().getProfiles(body)
      response?.profiles ?: return

      // The missing ids decide which returned profiles are inserted and which update existing
      // contacts.
      refreshConversationProfiles(response, conversationMembers, missingProfileIds)
    } catch (e: Throwable) {
      Log.e("MessengerClient", "Error loading conversation profiles", e)
    }
  }

  /**
   * Stores new messages, updates changed ones and, for the latest page, drops the ones the server no longer has.
   */
  suspend fun storeConversationMessages(conversation: Conversation2, messages: List<Message>, isLatest: Boolean) {
    // All stored messages of the conversation are read once and matched by id for both the split
    // and the pruning.
    val storedMessages = database.messageDao().getMessages(conversation.id)

    val (newMessages, knownMessages) = messages.partition { message ->
      storedMessages.none { it.id == message.id }
    }

    val newEntities = newMessages.map { ChatMessage.fromJson(it, conversation.id) }
    val changedEntities = knownMessages
      .map { ChatMessage.fromJson(it, conversation.id) }
      .filter { entity -> storedMessages.none { it.areContentsTheSame(entity) } }

    // Inserts, updates and pruning commit together or not at all.
    database.withTransaction {
      database.messageDao().insertChannels(newEntities)
      database.messageDao().updateChannels(changedEntities)

      // Only the latest page prunes. Every stored message of the conversation without pending work
      // whose id is not in this page is deleted.
      if (isLatest) {
        val incomingIds = messages.map { it.id }
        database.messageDao().deleteChannels(storedMessages.filter { it.id !in incomingIds && it.workUUID == null })
      }
    }
  }

  /**
   * Converts the server's conversations to local entities and stores them together with their last messages.
   */
  suspend fun storeConversationsResponse(
    conversations: List<Conversation>,
    removeMissing: Boolean,
    profileCollectionId: Long?,
    refreshProfiles: Boolean
  ) {
    val messages = ArrayList<ChatMessage>()
    // Keyed by collection id; if two conversations share a collection, the later one's members
    // win.
    val conversationMembers = LinkedHashMap<Long, List<String>>()
    val storedConversations = database.conversationDao().getAll()
    // When no profile is available, every conversation is stored as not archived.
    val user = userRepository.getProfileLiveData().value ?: userRepository.readCachedProfile()

    val entities = conversations.map { conversation ->
      val lastMessage = conversation.latestMsg

      if (lastMessage != null) {
        messages.add(ChatMessage.fromJson(lastMessage, conversation.id))
      }

      val stored = storedConversations.firstOrNull { it.id == conversation.id }

      // Conversations without a known member collection get a new one.
      val collectionId = profileCollectionId ?: stored?.profileCollectionId
        ?: database.profileCollectionDao().insert(ProfileCollection(type = ProfileCollectionType.CONVERSATION_MEMBERS))

      conversationMembers[collectionId] = conversation.members

      val storedDate = stored?.latestMessageDate
      val lastMessageDate = conversation.latestMsg?.cdate
      val latestMessageDate =
        if (storedDate != null && (lastMessageDate == null || storedDate > lastMessageDate)) storedDate else lastMessageDate

      val isArchived = user?.isConversationMarkedAsArchived(conversation.id)

      // A type label with no matching enum value is stored as GROUP.
      val type = ConversationType.values().firstOrNull { it.label == conversation.type } ?: ConversationType.GROUP

      Conversation2(
        conversation.id,
        type,
        conversation.cdate,
        conversation.mdate ?: conversation.cdate,
        latestMessageDate,
        conversation.lastSeenMsgDate,
        conversation.newMsgCount ?: 0,
        conversation.props?.let { mapAdapter.toJson(it) },
        collectionId,
        conversation.auto ?: false,
        isArchivedByUser = isArchived ?: false
      )
    }

    val (newConversations, knownConversations) = entities.partition { entity ->
      storedConversations.none { it.id == entity.id }
    }

    database.withTransaction {
      database.conversationDao().insertChannels(newConversations)
      database.conversationDao().updateChannels(knownConversations)
      // The last message of each conversation is written in the same transaction as the
      // conversations.
      database.messageDao().insertChannels(messages)

      // Only refreshConversations passes true, and it passes the server's full conversation list.
      if (removeMissing) {
        val ids = conversations.map { it.id }
        val removedConversations = storedConversations.filter { it.id !in ids }
        database.conversationDao().deleteAll(removedConversations)
        // Profile collections of stored conversations that the response no longer contains
        val profileCollectionIds = removedConversations.map { it.profileCollectionId }
        if (profileCollectionIds.isNotEmpty()) {
          database.profileCollectionDao().deleteByIds(profileCollectionIds)
        }
      }
    }

    // Profiles load after the transaction has committed, so a failed profile request leaves stored
    // conversations intact.
    if (refreshProfiles) {
      refreshConversationProfiles(conversationMembers)
    }
  }

  suspend fun handleNewMessage(message: Message) {
    // A message already stored triggers nothing; otherwise the whole conversation list is fetched,
    // not just this message.
    if (database.messageDao().hasChannel(message.id)) {
      return
    }

    coroutineScope {
      refreshConversations()
    }
  }

  /**
   * Refresh conversations from the server and update local database.
   */
  suspend fun refreshConversations() {
    // The lock is held across the network call and the store, so overlapping refreshes run in turn
    // on the IO dispatcher.
    runLocked {
      withContext(Dispatchers.IO) {
        // A null reply leaves the database untouched.
        val response = getMessengerService().getConversations(null) ?: return@withContext
        storeConversationsResponse(response.conversations, true, null, true)
      }
    }
  }

  suspend fun removeConversationMembers(profileIds: List<String>, conversation: Conversation2) {
    val body = ConversationMembersBody("remove", profileIds)
    // Removal goes through the addMembers endpoint with a remove action in the body.
    getMessengerService().addMembers(conversation.id, body)
  }

  /**
   * Listeners registered on the notifications socket.
   */
  inner class SocketListeners {
    // Set on connect; the first "Invalid connection token" error clears it and reconnects once.
    @JvmField
    val active = AtomicBoolean(false)

    val connectListener: Emitter.Listener by lazy { MessageSocketListener(0, this) }

    // Clearing the connecting flag lets openSocketConnection open a socket again.
    val disconnectListener: Emitter.Listener by lazy { SocketDisconnectListener(this@MessengerClient) }

    val connectErrorListener: Emitter.Listener by lazy { SocketErrorListener(this@MessengerClient, this) }

    // Parses data.message and hands it to handleNewMessage.
    val newMessageListener: Emitter.Listener by lazy { MessageSocketListener(1, this@MessengerClient) }
  }

  companion object {
    /**
     * Each invocation builds a new OkHttpClient.
     */
    internal val SessionFactory = {
      createOkHttpClientBuilder().build()
    }
  }

  suspend fun refreshConversationProfiles(response: ProfilesResponse,
    conversationProfileIds: Map<Long, List<String>>,
    newProfileIds: List<String>) {
    database.withTransaction {
      val currentTimeMillis = System.currentTimeMillis()
      // One timestamp is shared by every contact and collection written here; profiles with a
      // blank fullName are dropped.
      val profiles = response.profiles.orEmpty().map {
        ContactProfile.fromProfile(it, currentTimeMillis)
      }.filter { it.fullName.isNullOrBlank().not() }
      // Profiles whose uid was requested as missing are inserted; the rest update existing
      // contacts.
      val (newContacts, existing) = profiles.partition { newProfileIds.contains(it.uid) }
      if (newContacts.isNotEmpty()) {
        database.contactDao().insertContacts(newContacts)
      }
      if (existing.isNotEmpty()) {
        database.contactDao().updateContacts(existing)
      }

      conversationProfileIds.forEach { (profileCollectionId, profileIds) ->
        val conversationProfiles = database.profileCollectionDao().getById(profileCollectionId)
        // Collections not found locally are skipped.
        if (conversationProfiles != null) {
          database.profileCollectionDao().update(conversationProfiles.copy(
            lastUpdated = currentTimeMillis))
          // deleteExcept gets the collection's current member ids before links are re-inserted for
          // those members.
          database.collectionProfileDao().deleteExcept(conversationProfiles.id, profileIds)
          if (profileIds.isNotEmpty()) {
            // Members without a stored contact, such as a dropped blank-named profile, get no
            // link.
            val profileContacts = profileIds.filter {
              database.contactDao().hasContact(it)
            }.map { CollectionProfiles(it, conversationProfiles.id) }
            database.collectionProfileDao().insertAll(profileContacts)
          }
        }
      }
    }
  }

  /**
   * Takes lists the caller has already split; empty lists skip their DAO calls.
   */
  suspend fun storeConversationMessages(
    newMessages: List<ChatMessage>,
    updatedMessages: List<ChatMessage>,
    removeStale: Boolean,
    storedMessages: List<ChatMessage>,
    messages: List<Message>) {
    database.withTransaction {
      if (newMessages.isNotEmpty()) {
        database.messageDao().insertChannels(newMessages)
      }
      if (updatedMessages.isNotEmpty()) {
        database.messageDao().updateChannels(updatedMessages)
      }
      if (removeStale) {
        // Stored messages without pending work that are missing from the given messages
        val staleMessages = storedMessages.filter { stored ->
          stored.workUUID == null && messages.none { it.id == stored.id }
        }
        if (staleMessages.isNotEmpty()) {
          database.messageDao().deleteChannels(staleMessages)
        }
      }
    }
  }

}
