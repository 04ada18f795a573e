/*
 * Suspending callable that asks the host's session store to prompt login, passing null.
 */
package app.navbar

import context.ContextNode

class BarButtonCollectLambda(
    private val host: ContextNode
) {
    suspend operator fun invoke() {
        host.getSessionStore().promptLogin(null)
    }
}
