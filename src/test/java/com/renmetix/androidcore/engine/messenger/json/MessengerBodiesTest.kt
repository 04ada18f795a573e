package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.json.SerializeNulls
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bodies the messenger posts, written as the app's Moshi writes them (SerializeNulls factory, generated adapters). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CoreApplication compiles
class MessengerBodiesTest {
    private val moshi = Moshi.Builder().add(SerializeNulls.factory).build()

    @Test
    fun imageMessageSendsNullTextAndLeavesOutMissingMeta() {
        val adapter = moshi.adapter(NewMessageBody::class.java)
        val body = NewMessageBody(null, attachments = listOf(mapOf("type" to "image", "url" to "m/1.jpg")))
        val json = adapter.toJson(body)
        assertEquals("""{"message":null,"attachments":[{"type":"image","url":"m/1.jpg"}]}""", json)
        assertEquals(body, adapter.fromJson(json))
        // a reply from the notification shade: text only, meta and attachments take their defaults
        assertEquals(NewMessageBody("Hi"), adapter.fromJson("""{"message":"Hi"}"""))
    }

    @Test
    fun groupPropertiesSendNullImageButNoNullName() {
        val adapter = moshi.adapter(ConversationProperties::class.java)
        assertEquals("""{"name":"Team","image":null}""", adapter.toJson(ConversationProperties("Team", null)))
        assertEquals("""{"image":"g/2.png"}""", adapter.toJson(ConversationProperties(null, "g/2.png")))
    }
}
