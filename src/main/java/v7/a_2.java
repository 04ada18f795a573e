// com.google.crypto.tink.daead.AesSivKeyManager (its constructor is package-private: s7.p_2.e registers the real one)
package v7;

public final class a_2 {
    public a_2() {}
}
