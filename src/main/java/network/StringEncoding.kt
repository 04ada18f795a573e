package network

import java.security.MessageDigest

/**
 * SHA-256 of the string's UTF-8 bytes as lowercase hex (the plugin header "didu" is the
 * salted device id encoded this way).
 */
fun String.encode(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
        .joinToString(separator = "") { "%02x".format(it) }
