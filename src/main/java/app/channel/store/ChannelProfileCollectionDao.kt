/*
 * Declares one suspend call that inserts a single ChannelProfileCollection.
 */
package app.channel.store

import app.channel.ChannelProfileCollection

interface ChannelProfileCollectionDao {
    suspend fun insertChannelProfileCollection(channelProfileCollection: ChannelProfileCollection)
}
