// Stands for com.squareup.moshi.JsonAdapter (a = fromJson(reader), f = toJson(writer, value), b = fromJson(String),
// e = toJson(value), d = nullSafe()).
package bh;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class o<T> extends JsonAdapter<T> {
    public abstract T a(t_2 reader) throws IOException;

    public abstract void f(x writer, T value) throws IOException;

    @Override
    public T fromJson(JsonReader reader) throws IOException { return a(new t_2(reader)); }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException { f(new x(writer), value); }

    public final T b(String json) throws IOException { return fromJson(json); }

    public final String e(T value) { return toJson(value); }

    public final JsonAdapter<T> d() { return nullSafe(); }

    /** A real adapter seen as an o. */
    static <T> o<T> of(JsonAdapter<T> adapter) {
        return new o<T>() {
            @Override
            public T a(t_2 reader) throws IOException { return adapter.fromJson(reader.reader); }

            @Override
            public void f(x writer, T value) throws IOException { adapter.toJson(writer.writer, value); }
        };
    }
}
