/*
 * Lazily reads the top-level "size" list of an ad's data and builds a Size from it when the list
 * has exactly two entries. It always returns null.
 */
package app.ads;

import android.util.Size;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.json.JsonMapKt;

import java.util.List;
import java.util.Map;

public final class SizeCheck extends Lambda implements Function0 {
    public final Map<String, Object> data;

    public SizeCheck(Map<String, ? extends Object> map0) {
        super(0);
        this.data = (Map<String, Object>) map0;
    }

    @Override
    public final Object invoke() {
        List list0 = (List) JsonMapKt.selectValue("size", this.data, true).getAs(List.class, true);
        // The entries are cast to Number, so a two-element list holding non-numbers throws
        // ClassCastException when this runs.
        if (list0 != null && !list0.isEmpty() && list0.size() == 2) {
            // the parsed size is not returned
            new Size(((Number) list0.get(0)).intValue(), ((Number) list0.get(1)).intValue());
        }
        return null;
    }
}
