package text

import java.util.regex.Matcher

/** A successful find of a pattern in input: its groups' values, group 0 being the whole match. */
class RegexMatch(private val matcher: Matcher, private val input: CharSequence) {
    fun groups(): List<String?> = List(matcher.groupCount() + 1) { matcher.group(it) }
}
