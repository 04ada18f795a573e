// Stands for com.squareup.moshi.JsonUtf8Reader (not public: made by JsonReader.of; D = readJsonValue()).
package bh;

import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.io.Serializable;

import okio.BufferedSource;

public final class u_2 {
    public final JsonReader reader;

    public u_2(BufferedSource source) { this.reader = JsonReader.of(source); }

    /** The values read (maps, lists, strings, numbers, booleans) are all Serializable. */
    public Serializable D() throws IOException { return (Serializable) reader.readJsonValue(); }
}
