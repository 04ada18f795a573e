package context

/**
 * How a channel is shown as a thumb in a channel grid or list; [key] is the name that the
 * "channelThumbType" config setting gives. Callers that hold a type as a number use its position
 * plus one (1 for LOAD, 10 for TRANSLATE).
 */
enum class ThumbType(val key: String) {
    LOAD("default"),
    FIND("articleBox"),
    READ("iconThumb"),
    CAPTURE("capture"),
    SCRIPT("script"),
    SELECT("titleThumb"),
    KEY("framedTitleThumb"),
    EVENT("eventThumb"),
    INFO("iconBanner"),
    TRANSLATE("sectionHeader")
}
