// Stands for com.squareup.moshi.JsonWriter (whose constructor is not public, so this wraps one).
package bh;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class x {
    public final JsonWriter writer;

    public x(JsonWriter writer) { this.writer = writer; }

    public void b() throws IOException { writer.beginObject(); }

    public void g() throws IOException { writer.endObject(); }

    public void j(String name) throws IOException { writer.name(name); }

    public void n() throws IOException { writer.nullValue(); }

    public void D(String value) throws IOException { writer.value(value); }
}
