// com.google.crypto.tink.daead.DeterministicAeadWrapper (its constructor is package-private: s7.p_2.f registers the real one)
package v7;

public final class c_2 {
    public c_2() {}
}
