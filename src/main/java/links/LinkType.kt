package links

/** Which of an article's URLs a link or share uses: its default URL or its alternative one. */
enum class LinkType {
    DEFAULT,
    ALTERNATIVE
}
