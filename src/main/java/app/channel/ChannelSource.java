/*
 * Immutable value object describing one source attached to a channel, with its sort position and
 * channel category. The full constructor sets every field, and the mask-based constructor fills in
 * defaults before delegating to it.
 */
package app.channel;

import app.util2.EnumMappers;

import ci.i_2;

public final class ChannelSource {
    public final String channelCategory;
    public final long channelId;
    public final int sort;
    public final long sourceId;

    // Bit 8 of the mask selects the default channel category
    public ChannelSource(long j, long j2, String str, int i) {
        // Delegates with sort fixed at 0. With mask 8 or 9 the category becomes "platform_channel"
        // and str is ignored, while mask 0 or 4 keeps str. The argument j becomes channelId and j2
        // becomes sourceId.
        this((i & 8) != 0 ? "platform_channel" : str, j, j2, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelSource)) {
            return false;
        }
        ChannelSource channelSource = (ChannelSource) obj;
        if (this.channelId != channelSource.channelId) {
            return false;
        }
        if (this.sourceId != channelSource.sourceId) {
            return false;
        }
        if (this.sort != channelSource.sort) {
            return false;
        }
        if (!i_2.b(this.channelCategory, channelSource.channelCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.channelId;
        int j2 = Long.hashCode(j) * 31;
        long j3 = this.sourceId;
        return this.channelCategory.hashCode() + ((Integer.hashCode(this.sort) + ((Long.hashCode(j3) + j2) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder x = EnumMappers.toBuilder("ChannelSource(channelId=");
        x.append(this.channelId);
        x.append(", sourceId=");
        x.append(this.sourceId);
        x.append(", sort=");
        x.append(this.sort);
        x.append(", channelCategory=");
        x.append(this.channelCategory);
        x.append(')');
        return x.toString();
    }

    public ChannelSource(String str, long j, long j2, int i) {
        i_2.g(str, "channelCategory");
        this.channelId = j;
        this.sourceId = j2;
        this.sort = i;
        this.channelCategory = str;
    }
}
