/*
 * Holds an issuer's optional X.500 name, a key hash, an optional authority key identifier
 * extension and a boolean flag, with equals, hashCode and toString defined over all four fields
 * and the key hash compared by content rather than by reference.
 */
package ct.model

import org.bouncycastle.asn1.x509.Extension as AuthorityKeyId
import java.util.Arrays
import org.bouncycastle.asn1.x500.X500Name as CertificateName

class IssuerInformation(val name: CertificateName?,
                   val keyHash: ByteArray,
                   val x509authorityKeyIdentifier: AuthorityKeyId?,
                   val issuedByPreCertificateSigningCert: Boolean) {
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other?.javaClass != javaClass) return false
    val that = other as IssuerInformation
    // Kotlin == on the nullable fields treats two nulls as equal and otherwise calls equals on the
    // left value.
    if(name != that.name) return false
    if(!Arrays.equals(keyHash, that.keyHash)) return false
    if(x509authorityKeyIdentifier != that.x509authorityKeyIdentifier) return false
    if(issuedByPreCertificateSigningCert != that.issuedByPreCertificateSigningCert) return false
    return true
  }

  override fun hashCode(): Int {
    // A null name or identifier hashes as 0, which keeps hashing in line with equals, where two
    // nulls count as equal.
    var result = name?.hashCode() ?: 0
    result = result * 31 + Arrays.hashCode(keyHash)
    result = result * 31 + (x509authorityKeyIdentifier?.hashCode() ?: 0)
    result = result * 31 + issuedByPreCertificateSigningCert.hashCode()
    return result
  }

  override fun toString(): String =
    StringBuilder("IssuerInformation(name=").
      append(name).
      append(", keyHash=").append(Arrays.toString(keyHash)).
      append(", x509authorityKeyIdentifier=").append(x509authorityKeyIdentifier).
      append(", issuedByPreCertificateSigningCert=").append(issuedByPreCertificateSigningCert).
      append(')').
      toString()

}
