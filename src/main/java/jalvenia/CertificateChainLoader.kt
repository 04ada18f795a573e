/*
 * Invoked as a function, it returns the hostname's certificate chain as X509 certificates, passed
 * first through owner.b's B when b is non-null.
 */
package jalvenia

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import okhttp3.CertificatePinner as f_2

class CertificateChainLoader(
    private val owner: f_2,
    private val certificates: List<Certificate>,
    private val hostname: String
) : () -> List<X509Certificate> {
    override fun invoke(): List<X509Certificate> {
        val cleaner = owner.b
        // With no b, the certificates given to the constructor are used unchanged.
        val iterable = cleaner?.B(certificates, hostname) ?: certificates
        return iterable.map { it as X509Certificate }
    }
}
