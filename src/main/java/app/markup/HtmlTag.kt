package app.markup

import app.util2.EnumMappers

/**
 * The HTML tags an [HtmlElement] can have. An element holds its tag as the code that
 * EnumMappers.htmlTagName turns into the tag name written out (e.g. 3 for div, 13 for image).
 */
object HtmlTag {
    const val HTML = 1
    const val BODY = 2
    const val DIV = 3
    const val IFRAME = 4
    const val SPAN = 5
    const val UL = 6
    const val LI = 7
    const val HEADER = 8
    const val ARTICLE = 9
    const val ASIDE = 10
    const val A = 11
    const val P = 12
    const val IMG = 13
    const val VIDEO = 14
    const val AUDIO = 15
    const val SOURCE = 16
    const val PRE = 17
    const val BLOCKQUOTE = 18
    const val SCRIPT = 19
    const val FIGURE = 20
    const val FIGCAPTION = 21
    const val H1 = 22
    const val H2 = 23
    const val H3 = 24
    const val H4 = 25
    const val H5 = 26
    const val H6 = 27
    const val BUTTON = 28
    const val FORM = 29
    const val INPUT = 30
    const val FIELDSET = 31
    const val LABEL = 32

    @JvmStatic
    fun name(tag: Int): String = EnumMappers.htmlTagName(tag)
}
