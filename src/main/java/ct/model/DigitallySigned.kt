/*
 * Holds two algorithm codes and a signature byte array as one value: equals and hashCode compare
 * the array by content, and toString runs each code through a helper lookup before printing it.
 */
package ct.model

import app.bookmarks.ConfigUtils
import app.feed.cell.ArticleHelpers
import enums.EnumInts
import java.util.Arrays

class DigitallySigned {
  val hashAlgorithm: Int
  val signatureAlgorithm: Int
  val signature: ByteArray

  constructor(hashAlgorithm: Int, signatureAlgorithm: Int, signature: ByteArray) {
    this.hashAlgorithm = hashAlgorithm
    this.signatureAlgorithm = signatureAlgorithm
    // The caller's array is stored as is, so writing to it later changes this object's equality
    // and hash code.
    this.signature = signature
  }

  override fun toString(): String =
    StringBuilder("DigitallySigned(hashAlgorithm=").
      append(ConfigUtils.getHashAlgorithmName(hashAlgorithm)).
      append(", signatureAlgorithm=").append(ArticleHelpers.keyAlgorithmName(signatureAlgorithm)).
      append(", signature=").append(Arrays.toString(signature)).
      append(')').
      toString()


  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other?.javaClass != javaClass) return false
    val that = other as DigitallySigned
    if(hashAlgorithm != that.hashAlgorithm) return false
    if(signatureAlgorithm != that.signatureAlgorithm) return false
    if(!Arrays.equals(signature, that.signature)) return false
    return true
  }

  override fun hashCode(): Int {
    // the algorithms are enum values held as ints
    var result = EnumInts.hashOf(hashAlgorithm)
    result = result * 31 + EnumInts.hashOf(signatureAlgorithm)
    // Fields are folded in the same order equals checks them, multiplying by 31 at each step, so
    // equal instances get equal hash codes.
    result = result * 31 + Arrays.hashCode(signature)
    return result
  }
}
