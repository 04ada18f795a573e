package app.text

/**
 * Patterns over chat message texts. PATTERN matches a text made only of emoji (symbols with their
 * joiners, variation selectors, keycaps, skin tones and tags, and spaces between them): such a
 * message is shown large and without a bubble.
 */
object MessagePatterns {
    @JvmField
    val PATTERN: Lazy<Regex> = lazy {
        Regex("^(?:[0-9#*]\\x{FE0F}?\\x{20E3}|[\\p{So}\\p{Sk}\\x{200D}\\x{FE0F}\\x{20E3}\\x{1F3FB}-\\x{1F3FF}\\x{E0020}-\\x{E007F}\\s])+$")
    }
}
