/*
 * Bundles a version code, a LogId, a Long timestamp, a DigitallySigned and raw extension bytes
 * into one value object whose equality and hash reach the nested byte arrays by content through
 * LogId and DigitallySigned.
 */
package ct.model

import androidx.fragment.app.c1_2
import enums.EnumInts
import java.util.Arrays

class SignedCertificateTimestamp {
  val sctVersion: Int
  val id: LogId
  val timestamp: Long
  val signature: DigitallySigned
  val extensions: ByteArray

  constructor(sctVersion: Int, id: LogId, timestamp: Long, signature: DigitallySigned, extensions: ByteArray) {
    this.sctVersion = sctVersion
    this.id = id
    this.timestamp = timestamp
    this.signature = signature
    this.extensions = extensions
  }

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other?.javaClass != javaClass) return false
    val that = other as SignedCertificateTimestamp
    if(sctVersion != that.sctVersion) return false
    // LogId and DigitallySigned compare their arrays by content, so separately built instances
    // holding equal bytes are equal here too.
    if(id != that.id) return false
    if(timestamp != that.timestamp) return false
    if(signature != that.signature) return false
    if(!Arrays.equals(extensions, that.extensions)) return false
    return true
  }

  override fun hashCode(): Int {
    // the version is an enum value held as an int
    var result = EnumInts.hashOf(sctVersion)
    result = result * 31 + id.hashCode()
    // Long.hashCode xors the high and low 32 bits, so a timestamp of 4294967296 hashes to 1.
    result = result * 31 + timestamp.hashCode()
    result = result * 31 + signature.hashCode()
    result = result * 31 + Arrays.hashCode(extensions)
    return result
  }

  override fun toString(): String =
    StringBuilder("SignedCertificateTimestamp(sctVersion=").
      append(c1_2.v(sctVersion)).
      append(", id=").append(id).
      append(", timestamp=").append(timestamp).
      append(", signature=").append(signature).
      append(", extensions=").append(Arrays.toString(extensions)).
      append(')').
      toString()
}
