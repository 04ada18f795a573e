/*
 * Sends encoded events through the Android datatransport library, choosing a transport by the
 * format that networkStatus reports. The constructor gets one TransportFactory for the CCT
 * destination and wraps it in h8.s_2 holders: a JSON one only when the destination lists json
 * among its encodings, and a proto one always. a() picks a holder, then encodeEvent reads the
 * format again, has the ProtoLogEncoder serialise itself, and pairs the bytes with a priority.
 */
package app.encoders;

import android.content.Context;

public final class LogEventSender implements y9_2 {
    public h8.s_2 jsonTransport;
    public final h8.s_2 protoTransport;
    public final v9_2 networkStatus;

    public LogEventSender(Context context, v9_2 networkStatus) {
        this.networkStatus = networkStatus;
        com.google.android.datatransport.cct.CCTDestination destination = com.google.android.datatransport.cct.CCTDestination.INSTANCE;
        h4.x.b(context);
        com.google.android.datatransport.TransportFactory transportFactory = h4.x.a().c(destination);
        // When json is not listed, jsonTransport stays null, and a() later drops format-0 events.
        if (com.google.android.datatransport.cct.CCTDestination.INSTANCE.getSupportedEncodings().contains(com.google.android.datatransport.Encoding.of("json"))) {
            this.jsonTransport = new h8.s_2<>(new p5.u_2(transportFactory));
        }
        this.protoTransport = new h8.s_2<>(new TransportFactoryProvider(transportFactory));
    }

    public static e4.a_2 encodeEvent(v9_2 networkStatus, u9_2 event) {
        int format = networkStatus.a();
        // Only ProtoLogEncoder events are accepted; any other u9_2 throws ClassCastException here.
        ProtoLogEncoder encoder = (ProtoLogEncoder) event;
        int priority = encoder.priority;
        byte[] encodeToBytes = encoder.encodeToBytes(format);
        // Nonzero priority maps to DEFAULT and 0 to VERY_LOW; ProtoLogEncoder's constructor always
        // sets 0, so its events go out as VERY_LOW.
        if (priority != 0) {
            return new e4.a_2<>(encodeToBytes, com.google.android.datatransport.Priority.DEFAULT);
        }
        return new e4.a_2<>(encodeToBytes, com.google.android.datatransport.Priority.VERY_LOW);
    }

    // Format 0 goes to the JSON transport when available, otherwise the proto transport.
    @Override
    public final void a(u9_2 event) {
        h8.s_2 transport;
        if (this.networkStatus.a() == 0) {
            transport = this.jsonTransport;
            // A null jsonTransport makes format 0 return without sending; it does not fall back to
            // protoTransport.
            if (transport == null) {
                return;
            }
        } else {
            // Any nonzero format, for example 1, uses the proto transport.
            transport = this.protoTransport;
        }
        ((com.google.android.datatransport.Transport) transport.get()).send(encodeEvent(this.networkStatus, event));
    }
}
