// Stands for com.squareup.moshi.JsonAdapter written against the app's reader and writer names
// (read = fromJson, write = toJson).
package jsonio;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class CachedValue extends JsonAdapter<Object> {
    public abstract Object read(TokenReader reader) throws IOException;

    public abstract void write(TokenWriter writer, Object value) throws IOException;

    @Override
    public Object fromJson(JsonReader reader) throws IOException { return read(new TokenReader(reader)); }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException { write(new TokenWriter(writer), value); }
}
