/*
 * Reports whether a channel upload context has any reporter source that UploadConfig deems not
 * writable.
 */
package app.bookmarks

import context.ChannelContext

class WritableSourcesCheck(
    val configuration: UploadConfig
) {

    suspend fun hasNonWritableSource(): Boolean {
        val context = configuration.context
        // Non-channel contexts have no sources to check and report false.
        return if (context is ChannelContext) {
            val sources = context.database.sourceDao
                .findByTypeAndKind(context.channel.id, "platform_channel", "reporter")

            sources.any { !UploadConfig.isWritableSource(it) }
        } else false
    }
}
