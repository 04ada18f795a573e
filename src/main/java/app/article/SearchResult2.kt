/*
 * Plain immutable holder for one search result from a given engine, with an explicit text form
 * that lists every field.
 */
package app.article

import java.util.Date

/**
 * A single search result
 *
 */
data class SearchResult2 (

        val id: String,
        val engine: String,
        val url: String,
        val title: String?,
        val summary: String?,
        val authors: List<String?>?,
        val created: Date?,
        val contentType: String?,
        val contentDescription: String?,
        val attachments: String?,
        val sort: Int,

) {

    // text form is labelled "SearchResult"
    override fun toString(): String =
        "SearchResult(id=$id, engine=$engine, url=$url, title=$title, summary=$summary, authors=$authors, created=$created, contentType=$contentType, contentDescription=$contentDescription, attachments=$attachments, sort=$sort)"

    /**
     * Declaring an empty companion lets extension functions be attached to
     * SearchResult2.Companion.
     */
    companion object

}
