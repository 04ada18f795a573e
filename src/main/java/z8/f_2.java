// com.google.firebase.encoders.json.JsonValueObjectEncoderContext (package-private in the library): the JSON encoder
// that JsonDataEncoderBuilder.build() makes over a writer; b is that writer, g(o) encodes o, i() closes
package z8;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class f_2 {
    public final Writer b;
    public final DataEncoder e;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public f_2(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.b = writer;
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        for (Object entry : objectEncoders.entrySet()) {
            builder.registerEncoder((Class) ((Map.Entry) entry).getKey(), (ObjectEncoder) ((Map.Entry) entry).getValue());
        }
        for (Object entry : valueEncoders.entrySet()) {
            builder.registerEncoder((Class) ((Map.Entry) entry).getKey(), (ValueEncoder) ((Map.Entry) entry).getValue());
        }
        if (fallbackEncoder != null) {
            builder.registerFallbackEncoder(fallbackEncoder);
        }
        this.e = builder.ignoreNullValues(ignoreNullValues).build();
    }

    // JsonValueObjectEncoderContext.add(o, false); the library's encode also closes the context
    public f_2 g(Object o) throws IOException {
        e.encode(o, b);
        return this;
    }

    // JsonValueObjectEncoderContext.close: done by g
    public void i() {
    }
}
