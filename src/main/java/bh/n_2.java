// Stands for the adapter com.squareup.moshi.JsonAdapter.indent(String) makes (e = toJson(value)).
package bh;

import com.squareup.moshi.JsonAdapter;

public final class n_2 {
    public final JsonAdapter<Object> adapter;

    public n_2(JsonAdapter<Object> adapter) { this.adapter = adapter.indent("  "); }

    public String e(Object value) { return adapter.toJson(value); }
}
