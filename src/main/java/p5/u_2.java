// The JSON transport provider of ML Kit's log event sender: a com.google.firebase.inject.Provider that asks the
// datatransport TransportFactory for the "FIREBASE_ML_SDK" transport of byte[] events in "json" encoding
package p5;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

public final class u_2 implements Provider<Object> {
    public final TransportFactory a;

    public u_2(TransportFactory transportFactory) {
        this.a = transportFactory;
    }

    // TransportFactory.getTransport; the events are already encoded, so the payload passes through as it is.
    @Override
    public Object get() {
        return a.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("json"), bytes -> bytes);
    }
}
