// com.google.crypto.tink.daead.DeterministicAeadConfig: reading a loads the real class, whose initializer registers it
package v7;

import com.google.crypto.tink.daead.DeterministicAeadConfig;

public final class b_2 {
    public static final int a = DeterministicAeadConfig.AES_SIV_TYPE_URL.length();

    private b_2() {}
}
