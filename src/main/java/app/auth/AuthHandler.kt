package app.auth

/**
 * Suspend-style entry points of the login client: a code grant (code, magazine) to exchange for a
 * token, or a login to start at the given URL (null: the configured login URL).
 */
interface AuthHandler {
    suspend fun handleGrant(grant: Pair<String, String?>)

    suspend fun handleCode(code: String?)
}
