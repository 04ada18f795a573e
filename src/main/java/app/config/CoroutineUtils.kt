package app.config

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] and wraps anything it throws, but cancellation, in a [ConfigException].
 */
public suspend fun <T> rethrow(block: suspend () -> T): T = try {
        // CancellationException is rethrown as is; any other failure is wrapped in ConfigException.
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        throw ConfigException(e)
    }
