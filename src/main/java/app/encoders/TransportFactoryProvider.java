package app.encoders;

public final class TransportFactoryProvider implements e9.b_2 {
    public final e4.g_2 transportFactory;

    public TransportFactoryProvider(h4.t_2 transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        // Each get() calls a again with the proto encoding name.
        return this.transportFactory.a("FIREBASE_ML_SDK", new e4.b_2("proto"), a2.a_2.x);
    }
}
