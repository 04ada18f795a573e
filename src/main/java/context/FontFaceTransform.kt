package context

/**
 * The CSS font face of one of the app's fonts (by its name) for article HTML: the font file is
 * served to the web view as an html resource of type font.
 */
internal object FontFaceTransform : (String) -> CharSequence {
    override fun invoke(name: String): CharSequence =
        "@font-face { font-family: '$name'; src: url('o4c-html-resource://?name=$name&type=font'); }"
}
