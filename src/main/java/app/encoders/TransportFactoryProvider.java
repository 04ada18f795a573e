/*
 * On each get(), asks the wrapped TransportFactory for a byte-array transport named
 * FIREBASE_ML_SDK that uses proto encoding.
 */
package app.encoders;

public final class TransportFactoryProvider implements e9.b_2 {
    public final com.google.android.datatransport.TransportFactory transportFactory;

    public TransportFactoryProvider(com.google.android.datatransport.TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        // Called afresh on every get(); LogEventSender wraps this provider in an h8.s_2 as
        // protoTransport.
        return this.transportFactory.getTransport("FIREBASE_ML_SDK", byte[].class, com.google.android.datatransport.Encoding.of("proto"), a2.a_2.x);
    }
}
