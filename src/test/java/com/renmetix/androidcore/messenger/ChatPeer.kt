/*
 * Signs a second member in on the server the test app talks to and posts chat messages as that
 * member. The constructor loads the login grant page, takes the authorization code from it and
 * trades it through `call` for a token, which every later call sends as the user header.
 * Construction makes network requests and fails on a page without a code.
 */
package com.renmetix.androidcore.messenger

import android.net.Uri
import com.renmetix.androidcore.startup.SignedInApp
import java.net.HttpURLConnection
import java.net.URL

/** Another member of the server's conversations: signs in on stubs/server as [name] and posts there. */
class ChatPeer(private val app: SignedInApp, name: String) {
    /**
     * Set only at the end of `init`; `call` checks `isInitialized` so the token exchange itself
     * goes out without the header.
     */
    private lateinit var token: String

    init {
        // The redirect is encoded so its colon and slashes stay inside the query value.
        val page = URL(app.server.baseUrl + "login/grant?name=$name&redirectUrl=" + Uri.encode("x://y")).readText()
        val code = Regex("code=([A-Za-z0-9_-]+)").find(page)!!.groupValues[1]
        // The token is the first `"token"` string field of the exchange's JSON answer.
        token = Regex("\"token\":\"([^\"]+)\"").find(call("token", "{\"grant_type\":\"authorization_code\",\"code\":\"$code\"}"))!!.groupValues[1]
    }

    /** Posts [text] to the conversation; answers the server's NewMessageResponse. */
    fun post(conversation: String, text: String): String = call("conversations/$conversation/message", "{\"message\":\"$text\"}")

    /**
     * POSTs [body] as JSON and returns the answer body as UTF-8 text.
     */
    private fun call(path: String, body: String): String =
        (URL(app.server.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            if (this@ChatPeer::token.isInitialized) setRequestProperty("x-iz-auth-token-user", token)
            // The body must be written before `inputStream` is read, which sends the request.
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
}
