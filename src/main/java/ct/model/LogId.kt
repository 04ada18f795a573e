/*
 * Wraps a key id byte array so it can act as a value: equals, hashCode and toString all read the
 * array's contents, not its reference.
 */
package ct.model

import java.util.Arrays

class LogId(val keyId: ByteArray) {
  override fun toString(): String =
    StringBuilder("LogId(keyId=").
      append(Arrays.toString(keyId)).
      append(')').
      toString()

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other?.javaClass != javaClass) return false
    val that = other as LogId
    if(!Arrays.equals(keyId, that.keyId)) return false
    return true
  }

  override fun hashCode(): Int = Arrays.hashCode(keyId)

}
