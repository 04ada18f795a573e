/*
 * Immutable pair of an int-coded event type and optional PageViewEventData for a viewed page, with
 * value-based equals, hashCode and toString.
 */
package analytics;

import androidx.fragment.app.d1_2;

import ci.h_2;
import ci.i_2;

import r.g_2;

public final class PageViewEvent {
    public final PageViewEventData data;
    public final int type;

    /**
     * data may be null; hashCode and toString both accept that case.
     */
    public PageViewEvent(int type, PageViewEventData data) {
        h_2.d(type, "type");
        this.type = type;
        this.data = data;
    }

    public final String toString() {
        int i = this.type;
        PageViewEventData pageViewEventData = this.data;
        StringBuilder sb = new StringBuilder("PageViewEvent(type=");
        sb.append(d1_2.k(i));
        sb.append(", data=");
        sb.append(pageViewEventData);
        sb.append(')');
        return sb.toString();
    }

    public final int hashCode() {
        // The result is 31 times g_2.c(type) plus the data's hash, with 0 used for null data.
        int c = g_2.c(this.type) * 31;
        PageViewEventData pageViewEventData = this.data;
        return c + (pageViewEventData == null ? 0 : pageViewEventData.hashCode());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageViewEvent)) {
            return false;
        }
        PageViewEvent pageViewEvent = (PageViewEvent) obj;
        // The int type is compared before data, so events of different types are never equal.
        if (this.type != pageViewEvent.type) {
            return false;
        }
        if (!i_2.b(this.data, pageViewEvent.data)) {
            return false;
        }
        return true;
    }
}
