/*
 * Holds one ad creative: an optional pixel size, an optional action string and a required source
 * string, compared by value. The nested parser builds it from a JSON-like map and returns null
 * instead of an AdInfo when the source is missing or empty, so callers can read null as "no
 * creative".
 */
package app.ads;

import android.util.Size;

import ci.Intrinsics;
import app.json.JsonMapKt;

import java.util.List;
import java.util.Map;

public final class AdInfo {
    public static final class AdInfoParser {
        public static AdInfo parse(Map map0) {
            Size size0;
            List list0 = (List) JsonMapKt.selectValue("size", map0, true).getAs(List.class, true);
            if (list0 == null) {
                size0 = null;
            } else {
                // A size is kept only for exactly two entries, e.g. [320, 50] gives 320x50, and
                // any other length gives null; each entry is cast to Number and truncated by
                // intValue, so 320.7 becomes 320.
                size0 = list0.isEmpty() || list0.size() != 2 ? null : new Size(((Number) list0.get(0)).intValue(), ((Number) list0.get(1)).intValue());
            }
            String s = (String) JsonMapKt.selectValue("action", map0, true).getAs(String.class, true);
            String s1 = (String) JsonMapKt.selectValue("src", map0, true).getAs(String.class, true);
            // An empty src counts as absent, so a creative without a source is dropped even when
            // it has a size and an action.
            if (s1 == null || s1.length() == 0) {
                return null;
            }
            return new AdInfo(size0, s, s1);
        }
    }

    public final String action;
    public final String source;
    public final Size size;

    public AdInfo(Size size0, String s, String s1) {
        // Source is the only field that must be non-null; size and action may be null.
        Intrinsics.checkNotNullParameter(s1, "source");
        this.size = size0;
        this.action = s;
        this.source = s1;
    }

    @Override
    public final boolean equals(Object object0) {
        if (this == object0) {
            return true;
        }
        if (!(object0 instanceof AdInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, ((AdInfo) object0).size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, ((AdInfo) object0).action)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, ((AdInfo) object0).source);
    }

    @Override
    public final int hashCode() {
        int v1 = this.size == null ? 0 : this.size.hashCode();
        int v2 = this.action == null ? 0 : this.action.hashCode();
        // The usual multiply-by-31 combination over size, action and source, with a null size or
        // action adding 0, which agrees with the null-aware comparisons in equals.
        return this.source.hashCode() + (v2 + v1 * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        return androidx.activity.result.d_2.b(new StringBuilder("AdInfo(size=").append(this.size).append(", action=").append((Object) this.action)
                .append(", source="), this.source, ')');
    }
}
