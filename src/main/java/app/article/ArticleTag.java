/*
 * Immutable record of one tag on one article within a channel, together with that channel's
 * category. The copy factory builds a new instance that keeps the article id and tag text but
 * takes a new channel id and category. Identity rests on all four fields: hashCode folds them
 * together, and equals checks the same fields in the same order.
 */
package app.article;

import ci.i_2;

public final class ArticleTag {
    public final long articleId;
    public final String channelCategory;
    public final long channelId;
    public final String tag;

    public ArticleTag(long articleId, long channelId, String tag, String channelCategory) {
        i_2.g(tag, "tag");
        i_2.g(channelCategory, "channelCategory");
        this.tag = tag;
        this.articleId = articleId;
        this.channelId = channelId;
        this.channelCategory = channelCategory;
    }

    /**
     * The source's articleId and tag are reused, and only the channel side is replaced, so copying
     * to the same channel gives a separate instance with the same field values.
     */
    public static ArticleTag copy(ArticleTag source, long channelId, String channelCategory) {
        i_2.g(channelCategory, "channelCategory");
        return new ArticleTag(source.articleId, channelId, source.tag, channelCategory);
    }

    public int hashCode() {
        // Mixes tag, articleId, channelId and category with multiplier 31; for example, hashes 1,
        // 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.tag.hashCode() * 31) + Long.hashCode(this.articleId)) * 31) + Long.hashCode(this.channelId)) * 31) + this.channelCategory.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Tag(tag=").append(this.tag).append(", articleId=").append(this.articleId).append(", channelId=").append(this.channelId).append(", channelCategory=").append(this.channelCategory).append(')');
        return sb.toString();
    }

    /**
     * The ids are compared as primitives with !=, and any non-ArticleTag argument, null included,
     * returns false before any field is read.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArticleTag)) {
            return false;
        }
        ArticleTag articleTag = (ArticleTag) other;
        if (!i_2.b((Object) this.tag, (Object) articleTag.tag)) {
            return false;
        }
        if (this.articleId != articleTag.articleId) {
            return false;
        }
        if (this.channelId != articleTag.channelId) {
            return false;
        }
        if (i_2.b((Object) this.channelCategory, (Object) articleTag.channelCategory)) {
            return true;
        }
        return false;
    }
}
