/*
 * Reads stored strings from article data for the owning channel's id and category, untyped.
 */
package context

private class ChannelTagsCoroutine(
    private val owner: ChannelContext
) {
    suspend fun invokeSuspend(): Any? {
        return owner.database.articleDataDao.getStringsByKey(owner.channel.id, owner.channel.category)
    }
}
