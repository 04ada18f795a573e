// LOCAL ONLY (part 2 writes the real one): lets the data part compile here.
package app.config
object DateUtils2 {
    @JvmField val hexDigits = "0123456789abcdef".toCharArray()
    @JvmStatic fun hash(s: String): String = java.security.MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
