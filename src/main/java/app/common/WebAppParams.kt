package app.common

/**
 * What the web app is loaded with, as CoreApplicationModel publishes it: the config's web app URL, the hash of the
 * config's condition results (so a change of any result reloads it) and the language.
 */
data class WebAppParams(
    val url: String,
    val conditionsHash: String,
    val language: String,
)
