/*
 * Looks up the owning channel's database row by its id and category, returning it untyped.
 */
package context

private class ChannelChildrenCoroutine(
    private val owner: ChannelContext
) {
    suspend fun invokeSuspend(): Any? {
        return owner.database.channelDao.getByIdAndName(owner.channel.id, owner.channel.category)
    }
}
