/*
 * Drives a LoginRetrier with a CountingLogin that counts each handleCode call, pauses, and may
 * throw. The counter therefore shows how many logins the refreshToken callers started or shared.
 */
package app.tokenrefresh

import app.auth.AuthHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger

/** Session renewal (S7): callers that need a new token at once share one login; a failed login is false. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CoreApplication compiles
class TokenRefreshTest {
    private class CountingLogin(val fails: Boolean) : AuthHandler {
        val logins = AtomicInteger()
        override suspend fun handleGrant(grant: Pair<String, String?>) {}
        override suspend fun handleCode(code: String?) {
            logins.incrementAndGet()
            // The pause keeps the first login running while the other async callers arrive, so
            // they can join it.
            delay(100)
            if (fails) throw IllegalStateException("login refused")
        }
    }

    @Test
    fun concurrentRefreshesShareOneLoginAndALaterOneLogsInAgain() = runBlocking {
        val login = CountingLogin(fails = false)
        val retrier = LoginRetrier(login)
        // Building the retrier logs nobody in.
        assertEquals(0, login.logins.get())
        // All three calls start on runBlocking's single thread and reach refreshToken before the
        // shared login ends.
        val results = (1..3).map { async { retrier.refreshToken() } }.awaitAll()
        assertEquals(listOf(true, true, true), results)
        assertEquals(1, login.logins.get())
        // A call made after the shared login finished starts a fresh login instead of reusing the
        // earlier result.
        assertEquals(true, retrier.refreshToken())
        assertEquals(2, login.logins.get())
    }

    @Test
    fun eachLaterRefreshLogsInAgain() = runBlocking {
        val login = CountingLogin(fails = false)
        val retrier = LoginRetrier(login)
        repeat(3) { assertEquals(true, retrier.refreshToken()) }
        assertEquals(3, login.logins.get())
    }

    @Test
    fun aFailedLoginIsReportedAsFalse() = runBlocking {
        val login = CountingLogin(fails = true)
        // The exception thrown by handleCode comes back as false instead of escaping refreshToken.
        assertEquals(false, LoginRetrier(login).refreshToken())
        assertEquals(1, login.logins.get())
    }
}
