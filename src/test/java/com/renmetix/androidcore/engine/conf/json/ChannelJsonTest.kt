/*
 * Reads and writes ChannelJson through the adapter Moshi finds for the class. The tests check that
 * an unknown key is dropped, absent keys come back as nulls, a round trip gives an equal object,
 * and a missing or null id throws JsonDataException.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A channel of the server's config, read as the app reads it: Moshi finds the generated adapter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a plain Application: these cases need no app start
class ChannelJsonTest {
    /**
     * Built with no added factories, so only the class's own adapter is in play.
     */
    private val adapter = Moshi.Builder().build().adapter(ChannelJson::class.java)

    @Test
    fun readsChannelAndFillsDefaultsOfAbsentKeys() {
        val channel = adapter.fromJson("""{"id":7,"sort":2,"name":"News","channeltype":"index","channelinfo":null,"user_sort":5,"extra":1}""")!!
        // "extra" has no field and is dropped; the keys not sent come back as the nulls in the
        // expected object.
        assertEquals(ChannelJson(7, 2, "News", null, "index", null, null, null, null, 5), channel)
        assertEquals(channel, adapter.fromJson(adapter.toJson(channel)))
    }

    @Test
    fun channelWithoutIdIsRejected() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"name":"News"}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"id":null}""") }
        // A null sort or name is accepted; only id must be present and non-null.
        assertNull(adapter.fromJson("""{"id":1,"sort":null,"name":null,"channeltype":null,"channelinfo":null}""")!!.sort)
    }
}
