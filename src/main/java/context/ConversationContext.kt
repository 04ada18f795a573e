/*
 * Exposes one conversation to the UI as live data: title, image, participants and archive state,
 * plus a parcelable snapshot. conversationLiveData holds the current conversation, and
 * resolvedConversation switches to the database row observed for it. The parsed properties of the
 * resolved conversation feed both liveTitle and liveImageUrl, which fall back to participant data
 * when no name or image is set. toggleArchiveConversation writes the database and the profile
 * first, then updates conversation and conversationLiveData, which drives the chain again.
 */
package context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.article.ContactProfile
import app.json.selectValue
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import kotlinx.coroutines.Dispatchers

/** Context for a conversation. */
class ConversationContext(
    @JvmField var conversation: app.article.Conversation2,
    parent: ContextNode
) : ContextNode(parent) {
    /**
     * Built once and shared by getSubtitle, imageUrl and PropertiesMapper to parse the properties
     * string into a map.
     */
    private val jsonParser = lazy { app.json.moshi.adapter<Map<String, Any>>(app.json.mapType) }
    val conversationLiveData = MutableLiveData(conversation)
    /**
     * A draft has no database row to observe, so it is wrapped in its own live data; any other id
     * re-subscribes to the DAO each time conversationLiveData changes.
     */
    @JvmField val resolvedConversation = conversationLiveData.switchMap { conv: app.article.Conversation2 ->
        if (conv.id == "draft_conversation")
            MutableLiveData(conv)
        else
            database.conversationDao().observeChannelsByCategory(conv.id)
    }

    /**
     * The footer setting picks the profile query, and the collection id is read from conversation
     * on first access only, so later changes to conversation do not change the query.
     */
    private val participantsLiveData = lazy {
        if (parent.appConfig.footerConfig.isEnabled)
            database.profileDao().findByCollection(conversation.profileCollectionId)
        else
            database.profileDao().getByCollection(conversation.profileCollectionId)
    }

    private val propertiesMapped = lazy {
        resolvedConversation.map(PropertiesMapper(this))
    }

    /**
     * distinctUntilChanged drops a properties map equal to the previous one, so the inner source
     * is not rebuilt for identical data.
     */
    @JvmField val liveTitle: LiveData<String?> = propertiesMapped.value.distinctUntilChanged().switchMap { properties ->
        liveData(Dispatchers.IO) {
            if (conversation.type == app.article.TagAudience.PERSONAL) {
                // The title is the first participant who is not the navigation-state user, e.g.
                // participants self and B give B; with no user, the first participant is used.
                emitSource(participants.distinctUntilChanged().map { participants ->
                    val user = rootContext.navigationState
                    participants.firstOrNull { user == null || it.uid != user.uid }?.fullName
                })
            } else {
                val name = properties?.selectValue("name")?.valueAs(String::class.java)?.trim()
                // A missing or blank name falls back to the participant names, sorted and
                // comma-joined, e.g. Zoe and Ann give "Ann, Zoe"; participants without a name are
                // left out.
                if (name.isNullOrBlank()) {
                    emitSource(participants.distinctUntilChanged().map { list ->
                        list.mapNotNull { it.fullName }.sorted().joinToString(", ")
                    })
                } else {
                    emit(name)
                }
            }
        }
    }

    @JvmField val liveImageUrl: LiveData<String?> = propertiesMapped.value.distinctUntilChanged().switchMap { properties ->
        liveData(Dispatchers.IO) {
            val imageUrl = properties?.selectValue("image")?.valueAs<String>(String::class.java)
            // An image set in the properties wins for any type; otherwise personal conversations
            // use the other participant's picture and all others emit null.
            if (imageUrl.isNullOrBlank()) {
                if (conversation.type == app.article.TagAudience.PERSONAL) {
                    emitSource(participants.distinctUntilChanged().map { participants ->
                        val user = rootContext.navigationState
                        participants.firstOrNull { user == null || it.uid != user.uid }?.picture
                    })
                } else {
                    emit(null)
                }
            } else {
                emit(imageUrl)
            }
        }
    }

    suspend fun toggleArchiveConversation() {
        // update the database with the conversation value with the isArchived state toggled
        val archived = !isArchived()
        // The flag comes from the resolved value when there is one, but the copy is made from
        // conversation.
        val newValue = conversation.copy(isArchivedByUser = archived)
        database.conversationDao().insertChannel(newValue)

        // update the user profile with the change
        val user = navigationState
        // With no navigation-state user the profile is not updated, though the database row and
        // the local value still change.
        user?.toggleConversationArchivedState(analytics, conversation.id, archived)

        // update the conversation value
        conversation = newValue
        // Setting value rather than posting requires the main thread at this point.
        conversationLiveData.value = newValue
    }

    override fun getSubtitle(): String? {
        // Falls back to the constructor's conversation while nothing has been resolved yet.
        val currentConversation = resolvedConversation.value ?: conversation
        val properties = currentConversation.properties
            ?.let { jsonParser.value.fromJson(it) }

        return properties?.selectValue("name")
            ?.valueAs(String::class.java)
            ?.trim()
    }

    /**
     * The snapshot holds the resolved conversation when there is one, and the parent's parcelable,
     * or null when there is no parent.
     */
    override fun toParcelable(): ContextParcelable {
        return ContextParcelable(
            ContextType.CONVERSATION,
            resolvedConversation.value ?: conversation,
            parent?.toParcelable(),
            shouldHideTabBar
        )
    }

    val imageUrl: String?
        get() {
            val currentConversation = resolvedConversation.value ?: conversation
            val properties = currentConversation.properties
                ?.let { jsonParser.value.fromJson(it) }
            return properties?.selectValue("image")?.valueAs(String::class.java)
        }

    fun isArchived(): Boolean = (resolvedConversation.value ?: conversation).isArchivedByUser
    fun isDraftConversation(): Boolean = conversation.id == "draft_conversation"
    val participants: LiveData<List<ContactProfile>> get() = participantsLiveData.value

    /** The properties of a conversation (its "properties" JSON), or null when it has none. */
    private class PropertiesMapper(private val context: ConversationContext) : (app.article.Conversation2?) -> Map<String, Any>? {
        /**
         * Returns null both for a null conversation and for one without properties.
         */
        override fun invoke(conversation: app.article.Conversation2?): Map<String, Any>? =
            conversation?.properties?.let { context.jsonParser.value.fromJson(it) }
    }
}
