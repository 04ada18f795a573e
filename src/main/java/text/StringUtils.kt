package text

/** String helpers the app's Java code calls (kotlin.text's, and the app's own blank checks). */
object StringUtils {
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** lastIndexOf as compiled callers pass it: the last int marks the arguments left at their defaults. */
    @JvmStatic
    fun lastIndexOf(text: CharSequence, string: String, defaults: Int): Int = text.lastIndexOf(string)

    /** The name up to its last '.', or missing when it has none. */
    @JvmStatic
    fun stripExtension(name: String, missing: String): String = name.substringBeforeLast('.', missing)

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** The text trimmed, or null when nothing is left. */
    @JvmStatic
    fun clean(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }

    /** The text itself when it holds more than blanks, else null. */
    @JvmStatic
    fun validOrNull(text: String?): String? = text?.takeIf { it.isNotBlank() }
}
