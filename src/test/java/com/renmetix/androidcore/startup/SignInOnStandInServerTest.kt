package com.renmetix.androidcore.startup

import app.logout.LogoutApi
import com.renmetix.androidcore.authentication.internal.login.TokenRequestBody
import com.renmetix.androidcore.authentication.internal.logout.LogoutRequestBody
import kotlinx.coroutines.runBlocking
import login.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.URL

/**
 * stubs/server hands sign-in, token and logout to AuthEndpoints first: a code from the sign-in page buys a
 * token through the app's LoginApi once, and the app's LogoutApi revokes that token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a plain Application: these cases need no app start
class SignInOnStandInServerTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer()
    }

    @After
    fun stopServer() {
        server.close()
    }

    @Test
    fun codeBuysOneTokenWhichLogoutRevokes() = runBlocking {
        val page = URL(server.baseUrl + "login/grant?name=Ann&redirectUrl=eventapp://login").readText()
        // The code is the run of word characters and dashes after the first "code=" on the grant
        // page; the !! fails the case when the page carries none.
        val code = Regex("code=([\\w-]+)").find(page)!!.groupValues[1]
        // baseUrl ends with a slash, which Retrofit's builder requires of a base URL.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(MoshiConverterFactory.create()).build()
        val login = retrofit.create(LoginApi::class.java)
        val body = TokenRequestBody("authorization_code", code, "eventapp://login", null)

        val token = login.requestToken(body)!!.token
        // The same body is sent again, and the server must refuse the used code with 400, which
        // Retrofit raises as an HttpException; assertThrows takes a plain lambda, hence the inner
        // runBlocking.
        val reused = assertThrows(HttpException::class.java) { runBlocking { login.requestToken(body) } }
        assertEquals(400, reused.code())

        val logout = retrofit.create(LogoutApi::class.java)
        logout.logout(token, LogoutRequestBody("eventapp://logout"))
        val again = assertThrows(HttpException::class.java) { runBlocking { logout.logout(token, LogoutRequestBody("eventapp://logout")) } }
        assertEquals(401, again.code())
    }
}
