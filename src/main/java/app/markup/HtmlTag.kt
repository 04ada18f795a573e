package app.markup

/**
 * The HTML tags an [HtmlElement] can have. An element holds its tag as a code (the tag's position
 * in [names] plus one, e.g. 3 for div); [name] gives the tag name that is written out.
 */
object HtmlTag {
    const val P = 1
    const val SPAN = 2
    const val DIV = 3
    const val IFRAME = 4
    const val IMG = 5
    const val FIGURE = 6
    const val FIGCAPTION = 7
    const val H1 = 8
    const val H2 = 9
    const val H3 = 10
    const val A = 11
    const val FORM = 12
    const val INPUT = 13
    const val LABEL = 14
    const val AUDIO = 15
    const val SOURCE = 16
    const val BUTTON = 17
    const val BLOCKQUOTE = 18
    const val SCRIPT = 19
    const val VIDEO = 20

    private val names = listOf(
        "p", "span", "div", "iframe", "img", "figure", "figcaption", "h1", "h2", "h3", "a", "form",
        "input", "label", "audio", "source", "button", "blockquote", "script", "video"
    )

    @JvmStatic
    fun name(tag: Int): String = names[tag - 1]
}
