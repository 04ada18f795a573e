/*
 * Immutable record of a tag scoped to a channel, with no article attached. hashCode folds tag,
 * channelId and category, and equals checks those same three fields in the same order.
 */
package app.article;

import ci.i_2;

public final class ChannelTag {
    public final long channelId;
    public final String channelCategory;
    public final String tag;

    public ChannelTag(long channelId, String tag, String channelCategory) {
        i_2.g(tag, "tag");
        i_2.g(channelCategory, "channelCategory");
        this.tag = tag;
        this.channelId = channelId;
        this.channelCategory = channelCategory;
    }

    public int hashCode() {
        // Uses the same 31-multiplier scheme as ArticleTag but without an article id; for example,
        // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (((this.tag.hashCode() * 31) + Long.hashCode(this.channelId)) * 31) + this.channelCategory.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChannelTag(tag=").append(this.tag).append(", channelId=").append(this.channelId).append(", channelCategory=").append(this.channelCategory).append(')');
        return sb.toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so the cast below never sees one.
        if (!(other instanceof ChannelTag)) {
            return false;
        }
        ChannelTag channelTag = (ChannelTag) other;
        if (!i_2.b((Object) this.tag, (Object) channelTag.tag)) {
            return false;
        }
        if (this.channelId != channelTag.channelId) {
            return false;
        }
        if (i_2.b((Object) this.channelCategory, (Object) channelTag.channelCategory)) {
            return true;
        }
        return false;
    }
}
