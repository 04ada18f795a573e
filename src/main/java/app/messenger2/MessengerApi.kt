/*
 * Declares the messenger HTTP endpoints as Retrofit suspend functions, so Retrofit builds the
 * implementation from the path, query, body and part annotations and decodes replies into the JSON
 * model types. Every per-conversation call puts the conversation id into the URL path. uploadMedia
 * and addMembers return the raw reply body as a String, which callers such as UploadImageCoroutine
 * parse themselves.
 */
package app.messenger2

import com.renmetix.androidcore.engine.messenger.json.ConversationMembersBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProfilesRequestBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProperties
import com.renmetix.androidcore.engine.messenger.json.ConversationPropertiesBody
import com.renmetix.androidcore.engine.messenger.json.ConversationResponse
import com.renmetix.androidcore.engine.messenger.json.ConversationUpdateResponse
import com.renmetix.androidcore.engine.messenger.json.ConversationsResponse
import com.renmetix.androidcore.engine.messenger.json.MessagesResponse
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageResponse
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MessengerApi {
    /**
     * A null sinceDate leaves the query parameter out, so the request asks for conversations
     * without a date filter.
     */
    @GET("conversations")
    suspend fun getConversations(
        @Query("sinceDate")
        sinceDate: Long?
    ): ConversationsResponse

    /**
     * Profiles are fetched with a POST so the lookup criteria travel in a request body, not in the
     * query.
     */
    @POST("conversations/profiles")
    suspend fun getProfiles(
        @Body
        body: ConversationProfilesRequestBody
    ): ProfilesResponse

    @POST("conversations/{conversationId}/message")
    suspend fun sendMessage(
        @Path("conversationId")
        conversationId: String,
        @Body
        body: NewMessageBody
    ): NewMessageResponse

    @PATCH("conversations/{conversationId}")
    suspend fun updateConversation(
        @Path("conversationId")
        conversationId: String,
        @Body
        body: ConversationProperties
    ): ConversationUpdateResponse

    @POST("conversations")
    suspend fun createConversation(
        @Body
        body: ConversationPropertiesBody
    ): ConversationResponse

    @Multipart
    @POST("conversations/{conversationId}/media")
    suspend fun uploadMedia(
        @Path("conversationId")
        conversationId: String,
        @Part
        file: MultipartBody.Part
    ): String

    @POST("conversations/{conversationId}/members")
    suspend fun addMembers(
        @Path("conversationId")
        conversationId: String,
        @Body
        body: ConversationMembersBody
    ): String

    /**
     * Null since or before values are left out of the query; because max comes after the defaulted
     * before, callers that skip before must pass max by name.
     */
    @GET("conversations/{conversationId}/messages")
    suspend fun getMessages(
        @Path("conversationId")
        conversationId: String,
        @Query("since")
        sinceDate: Long?,
        @Query("before")
        before: Long? = null,
        @Query("max")
        max: Int
    ): MessagesResponse
}
