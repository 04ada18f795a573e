/*
 * Lists the peer certificates from the holder's handshake as X509Certificate objects, which
 * requires a handshake to be present.
 */
package app.security

import java.security.cert.X509Certificate

class CertificateListProvider(val holder: HandshakeHolder) :
  () -> List<X509Certificate> {
  override fun invoke(): List<X509Certificate> =
    holder.handshake!!.peerCertificates.map { it as X509Certificate }
}
