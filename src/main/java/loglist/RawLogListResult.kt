/*
 * Outcome of fetching a raw log list: Success holds the log list bytes and their signature bytes,
 * while Failure carries nothing and is open for subclasses.
 */
package loglist

sealed class RawLogListResult {

    class Success(
        val logList: ByteArray,
        val signature: ByteArray
    ) : RawLogListResult() {

        override fun toString(): String {
            return "Success(logList=${logList.contentToString()}, signature=${signature.contentToString()})"
        }

        /**
         * Arrays compare by identity, so equality and hashing go by array contents instead; equal
         * contents give equal hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (javaClass != other?.javaClass) return false

            other as Success

            if (!logList.contentEquals(other.logList)) return false
            if (!signature.contentEquals(other.signature)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = logList.contentHashCode()
            result = 31 * result + signature.contentHashCode()
            return result
        }
    }

    open class Failure : RawLogListResult()
}
