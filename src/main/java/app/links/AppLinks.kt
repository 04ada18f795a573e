package app.links

/**
 * The app's own link schemes: links of these schemes come back to the app (sign-in and logout returns,
 * values for its web views: eventapp://…?url=…&webview_id=…).
 */
object AppLinks {
    @JvmField
    val schemes: List<String> = listOf("eventapp")
}
