package app.bookmarks

/**
 * Which people a people-finder channel lists, by the "mode" of its config (the constant's name):
 * the user's connections, or the main collection grouped by the configured groups.
 */
enum class ChannelObvaVex {
    MODE_MY_CONNECTIONS,
    MODE_BY_GROUP,
}
