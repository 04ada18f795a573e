// Stands for com.squareup.moshi.JsonReader (whose constructor is not public, so this wraps one).
package bh;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

public final class t_2 {
    public final JsonReader reader;

    public t_2(JsonReader reader) { this.reader = reader; }

    /** peek(), as the unboxed token (ordinal + 1; 9 = NULL). */
    public int y() throws IOException { return reader.peek().ordinal() + 1; }

    public void t() throws IOException { reader.nextNull(); }

    public String v() throws IOException { return reader.nextString(); }

    public void b() throws IOException { reader.beginObject(); }

    public void d() throws IOException { reader.endObject(); }

    public boolean i() throws IOException { return reader.hasNext(); }

    public int E(a_2 options) throws IOException { return reader.selectName(options.options); }

    public void F() throws IOException { reader.skipName(); }

    public void G() throws IOException { reader.skipValue(); }

    /** Stands for com.squareup.moshi.JsonReader.Options. */
    public static final class a_2 {
        public final JsonReader.Options options;

        private a_2(JsonReader.Options options) { this.options = options; }

        public static a_2 a(String... names) { return new a_2(JsonReader.Options.of(names)); }
    }
}
