// org.bouncycastle.tls.crypto.DHStandardGroups (the groups TLS looks up)
package yo;

import org.bouncycastle.tls.crypto.DHStandardGroups;

public final class b_2 {
    /**
     * Each field copies p, q, g and l from a library DHStandardGroups constant into an a_2, so
     * that group's generator and prime are readable as its fields a and b.
     */
    public static final a_2 b = new a_2(DHStandardGroups.rfc3526_1536);
    public static final a_2 c = new a_2(DHStandardGroups.rfc3526_2048);
    public static final a_2 d = new a_2(DHStandardGroups.rfc3526_3072);
    public static final a_2 e = new a_2(DHStandardGroups.rfc3526_4096);
    public static final a_2 f = new a_2(DHStandardGroups.rfc3526_6144);
    public static final a_2 g = new a_2(DHStandardGroups.rfc3526_8192);
    public static final a_2 h = new a_2(DHStandardGroups.rfc5996_768);
    public static final a_2 i = new a_2(DHStandardGroups.rfc5996_1024);
    /**
     * The rfc7919 groups are the finite-field groups that TLS names by identifier in its supported
     * groups.
     */
    public static final a_2 j = new a_2(DHStandardGroups.rfc7919_ffdhe2048);
    public static final a_2 k = new a_2(DHStandardGroups.rfc7919_ffdhe3072);
    public static final a_2 l = new a_2(DHStandardGroups.rfc7919_ffdhe4096);
    public static final a_2 m = new a_2(DHStandardGroups.rfc7919_ffdhe6144);
    public static final a_2 n = new a_2(DHStandardGroups.rfc7919_ffdhe8192);

    /**
     * The private constructor leaves this class as a holder of constants only.
     */
    private b_2() {}
}
