package cells

/**
 * How an article shows in a feed when its cell type is not given by the feed style: [key] is the
 * value of the "articleCellType" config setting.
 */
enum class CellLayouts(val key: String) {
    HERO_CELL("hero"),
    OVERLAY_CELL("overlay"),
    OVERLAY_HERO_CELL("overlayHero")
}
