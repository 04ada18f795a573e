/*
 * Serialises an EventHolder into bytes, as JSON for format 0 and protobuf for any other format.
 * encodeToBytes first stores a new z8_2, built from config, in the holder's logSource. It then
 * snapshots the holder with EventSnapshot and hands the snapshot to an x4.v_2 writer or a z8.f_2
 * JSON writer. LogEventSender calls it with the format networkStatus reports and reads priority to
 * pick the send priority.
 */
package app.encoders;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class ProtoLogEncoder implements u9_2 {
    public final EventHolder dataHolder;
    public final int priority;
    public y8_2 config = new y8_2();

    public ProtoLogEncoder(EventHolder eventHolder) {
        this.dataHolder = eventHolder;
        fa_2.a();
        // priority is always 0, which LogEventSender maps to VERY_LOW.
        this.priority = 0;
    }

    // Format 0 writes JSON, any other format writes protobuf.
    public final byte[] encodeToBytes(int format) {
        // format ^ 1 equals 1 only for format 0, so config.i is true for JSON and false otherwise;
        // for example, format 1 gives 1 ^ 1 = 0, so false.
        this.config.i = 1 == (format ^ 1);
        y8_2 config = this.config;
        config.g = Boolean.FALSE;
        // The shared holder is changed on every call, before any encoding, so the change stays
        // even if encoding later fails.
        this.dataHolder.logSource = new z8_2(config);
        try {
            fa_2.a();
            if (format != 0) {
                EventHolder eventHolder = this.dataHolder;
                eventHolder.getClass();
                // The snapshot is taken after logSource is replaced, so it carries the new z8_2.
                EventSnapshot eventSnapshot = new EventSnapshot(eventHolder);
                z protoBuilder = new z();
                b5.n0_2.x_2.k(protoBuilder);
                // The builder's first two maps are copied into new HashMaps before the writer
                // receives them.
                return new x4.v_2(new HashMap(protoBuilder.a), new HashMap(protoBuilder.b), protoBuilder.c).t(eventSnapshot);
            }
            EventHolder eventHolder2 = this.dataHolder;
            eventHolder2.getClass();
            EventSnapshot eventSnapshot2 = new EventSnapshot(eventHolder2);
            z8.e_2 jsonBuilder = new z8.e_2();
            b5.n0_2.x_2.k(jsonBuilder);
            jsonBuilder.d = true;
            StringWriter stringWriter = new StringWriter();
            try {
                z8.f_2 jsonWriter = new z8.f_2(stringWriter, jsonBuilder.a, jsonBuilder.b, jsonBuilder.c, jsonBuilder.d);
                jsonWriter.g(eventSnapshot2);
                jsonWriter.i();
                jsonWriter.b.flush();
            } catch (IOException unused) {
            }
            // An IOException during writing is swallowed above, so this returns whatever reached
            // the StringWriter, which may be partial or empty.
            return stringWriter.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this only wraps the checked
            // exception.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
