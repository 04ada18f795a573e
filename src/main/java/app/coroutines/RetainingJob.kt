package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * Starts block as a job of its own, not a child of the caller's job: it goes on when the caller's
 * scope (e.g. a screen's view model scope) is cancelled, so work once started (a message being
 * sent, a read mark) is not lost when the screen closes. It runs on the caller's dispatcher.
 */
suspend fun launchRetainingJob(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(coroutineContext.minusKey(Job)).launch(block = block)
