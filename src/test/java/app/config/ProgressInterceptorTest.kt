package app.config

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A download read through ProgressInterceptor reports its share read so far, then 100 and completion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CoreApplication compiles
class ProgressInterceptorTest {
    private val progress = ArrayList<Int>()
    private var completed = 0
    private val listener = object : ProgressListener {
        override fun onProgress(progress: Int) { this@ProgressInterceptorTest.progress.add(progress) }
        override fun onComplete() { completed++ }
    }

    // The server's side: answers every call with the given bytes.
    private fun serving(bytes: ByteArray) = Interceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(bytes.toResponseBody("application/octet-stream".toMediaType())).build()
    }

    @Test
    fun reportsProgressWhileTheBodyIsReadAndCompletesAtTheEnd() {
        val client = OkHttpClient.Builder()
            .addInterceptor(ProgressInterceptor(listener))
            .addInterceptor(serving(ByteArray(32768) { it.toByte() }))
            .build()
        val response = client.newCall(Request.Builder().url("http://127.0.0.1/file").build()).execute()
        val source = response.body!!.source()
        // The buffered source takes 8 KiB (one segment) of the 32 KiB at a time: a quarter.
        assertEquals(512L, source.read(okio.Buffer(), 512))
        assertEquals(listOf(25), progress)
        assertEquals(32768 - 512, source.readByteArray().size)
        assertEquals(listOf(25, 50, 75, 100, 100), progress)
        assertEquals(1, completed)
        assertEquals("application/octet-stream", response.body!!.contentType().toString())
    }
}
