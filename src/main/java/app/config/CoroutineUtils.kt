package app.config

/**
 * Runs [block] and wraps anything it throws in a [ConfigException].
 */
public suspend fun <T> rethrow(block: suspend () -> T): T = try {
        // CancellationException is caught and wrapped in ConfigException like any other failure.
        block()
    } catch (e: Throwable) {
        throw ConfigException(e)
    }
