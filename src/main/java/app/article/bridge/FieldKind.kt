package app.article.bridge

/**
 * Meta fields an article page style can list (StyleKey.META_FIELDS), by name.
 */
enum class FieldKind {
    date,
    relativeDate,
    calendar,
    location,
}
