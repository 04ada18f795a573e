/*
 * Value object for one stored analytics event: a numeric row id plus its JSON payload, with
 * equality and hashing over both fields.
 */
package analytics;

import androidx.activity.result.d_2;

import ci.i_2;

public final class AnalyticsEventData {
    public final long id;
    public String jsonValue;

    public AnalyticsEventData(String jsonValue, long id) {
        i_2.g(jsonValue, "jsonValue");
        this.id = id;
        this.jsonValue = jsonValue;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AnalyticsEventData(id=");
        sb.append(this.id);
        sb.append(", jsonValue=");
        return d_2.b(sb, this.jsonValue, ')');
    }

    public final int hashCode() {
        // Adds the payload's hash to 31 times the id's hash, so jsonValue must be non-null when
        // this runs.
        return this.jsonValue.hashCode() + (Long.hashCode(this.id) * 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsEventData)) {
            return false;
        }
        AnalyticsEventData data = (AnalyticsEventData) other;
        // Ids are compared first, so events with different ids are never equal, whatever their
        // payloads.
        if (this.id != data.id) {
            return false;
        }
        if (!i_2.b(this.jsonValue, data.jsonValue)) {
            return false;
        }
        return true;
    }
}
