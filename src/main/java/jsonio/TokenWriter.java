// Stands for com.squareup.moshi.JsonWriter (whose constructor is not public, so this wraps one).
package jsonio;

import com.squareup.moshi.JsonWriter;

public final class TokenWriter {
    public final JsonWriter writer;

    public TokenWriter(JsonWriter writer) { this.writer = writer; }
}
