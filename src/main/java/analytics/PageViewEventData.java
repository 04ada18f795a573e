/*
 * Immutable key for viewed content: an int-coded content type plus a content id string, with
 * equals, hashCode and toString over both fields.
 */
package analytics;

import androidx.activity.result.d_2;
import androidx.fragment.app.c1_2;

import ci.h_2;
import ci.i_2;

import r.g_2;

public final class PageViewEventData {
    public final int contentType;
    public final String contentId;

    public PageViewEventData(int contentType, String contentId) {
        h_2.d(contentType, "contentType");
        i_2.g(contentId, "contentId");
        this.contentType = contentType;
        this.contentId = contentId;
    }

    public final String toString() {
        int i = this.contentType;
        String str = this.contentId;
        StringBuilder sb = new StringBuilder("PageViewEventData(contentType=");
        // contentType is printed through c1_2.t rather than as a raw int.
        sb.append(c1_2.t(i));
        sb.append(", contentId=");
        return d_2.b(sb, str, ')');
    }

    public final int hashCode() {
        // Adds contentId's hash to 31 times g_2.c(contentType); contentId must be non-null here.
        return this.contentId.hashCode() + (g_2.c(this.contentType) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageViewEventData)) {
            return false;
        }
        PageViewEventData pageViewEventData = (PageViewEventData) obj;
        // Different content types make two instances unequal, even when their ids match.
        if (this.contentType != pageViewEventData.contentType) {
            return false;
        }
        if (!i_2.b(this.contentId, pageViewEventData.contentId)) {
            return false;
        }
        return true;
    }
}
