/*
 * Immutable value object tying a channel, given by id and category, to a profile collection id;
 * equals and hashCode both read channelId, channelCategory and profileCollectionId in that order.
 */
package app.channel;

import app.hash.HashUtils;

import app.util2.EnumMappers;

import ci.i_2;

public final class ChannelProfileCollection {
    public final String channelCategory;
    public final long channelId;
    public final long profileCollectionId;

    @Override
    public final int hashCode() {
        long j = this.channelId;
        int j2 = Long.hashCode(j) * 31;
        int combine = HashUtils.combine(this.channelCategory, j2, 31);
        long j3 = this.profileCollectionId;
        return Long.hashCode(j3) + combine;
    }

    @Override
    public final String toString() {
        StringBuilder x = EnumMappers.toBuilder("ChannelProfileCollection(channelId=");
        x.append(this.channelId);
        x.append(", channelCategory=");
        x.append(this.channelCategory);
        x.append(", profileCollectionId=");
        x.append(this.profileCollectionId);
        x.append(')');
        return x.toString();
    }

    /**
     * Takes channelId, then profileCollectionId, then the category, so both long arguments come
     * before the string.
     */
    public ChannelProfileCollection(long j, long j2, String str) {
        i_2.g(str, "channelCategory");
        this.channelId = j;
        this.channelCategory = str;
        this.profileCollectionId = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelProfileCollection)) {
            return false;
        }
        ChannelProfileCollection channelProfileCollection = (ChannelProfileCollection) obj;
        if (this.channelId != channelProfileCollection.channelId) {
            return false;
        }
        if (!i_2.b(this.channelCategory, channelProfileCollection.channelCategory)) {
            return false;
        }
        if (this.profileCollectionId != channelProfileCollection.profileCollectionId) {
            return false;
        }
        return true;
    }
}
