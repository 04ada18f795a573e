/*
 * Immutable value object linking a parent channel to a child channel, each given by an id and a
 * category string, with an optional sort position for the child. Equality, hashing and the text
 * form read the same five fields in the same order: parent id, parent category, child id, child
 * category, child sort.
 */
package app.channel;

import app.hash.HashUtils;

import app.util2.EnumMappers;

import ci.i_2;

public final class ChannelLink {
    public final long childId;
    public final String childChannelCategory;
    public final Integer childSort;
    public final long parentId;
    public final String parentChannelCategory;

    @Override
    public final int hashCode() {
        int i = Long.hashCode(this.parentId) * 31;
        int combine = HashUtils.combine(this.parentChannelCategory, i, 31);
        int i2 = (Long.hashCode(this.childId) + combine) * 31;
        int combine2 = HashUtils.combine(this.childChannelCategory, i2, 31);
        Integer num = this.childSort;
        return combine2 + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder x = EnumMappers.toBuilder("ChannelChannel(parentId=");
        x.append(this.parentId);
        x.append(", parentChannelCategory=");
        x.append(this.parentChannelCategory);
        x.append(", childId=");
        x.append(this.childId);
        x.append(", childChannelCategory=");
        x.append(this.childChannelCategory);
        x.append(", child_sort=");
        x.append(this.childSort);
        x.append(')');
        return x.toString();
    }

    /**
     * Arguments arrive parent first (parentId, parentCategory, childId, childCategory, childSort),
     * which is not the field declaration order, so callers must follow this order. childSort is
     * not checked and may be null.
     */
    public ChannelLink(long j, String str, long j2, String str2, Integer num) {
        i_2.g(str, "parentChannelCategory");
        i_2.g(str2, "childChannelCategory");
        this.parentId = j;
        this.parentChannelCategory = str;
        this.childId = j2;
        this.childChannelCategory = str2;
        this.childSort = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelLink)) {
            return false;
        }
        ChannelLink channelLink = (ChannelLink) obj;
        if (this.parentId != channelLink.parentId) {
            return false;
        }
        if (!i_2.b(this.parentChannelCategory, channelLink.parentChannelCategory)) {
            return false;
        }
        if (this.childId != channelLink.childId) {
            return false;
        }
        if (!i_2.b(this.childChannelCategory, channelLink.childChannelCategory)) {
            return false;
        }
        if (!i_2.b(this.childSort, channelLink.childSort)) {
            return false;
        }
        return true;
    }
}
