// com.appmattus.certificatetransparency.CTLogger (h: its log; r2.e_2 is VerificationResult)
package r2;

import com.appmattus.certificatetransparency.CTLogger;
import com.appmattus.certificatetransparency.VerificationResult;

/**
 * Lets implementers supply h as the certificate-transparency logger: each log call is forwarded
 * unchanged to h with the same host and result.
 */
public interface b_2 extends CTLogger {
    void h(String host, VerificationResult result);

    @Override
    default void log(String host, VerificationResult result) {
        h(host, result);
    }
}
