/*
 * Models one timeline article as Moshi reads it, mapping the wire keys cdate, mdate and descr onto
 * longer property names. Only id and the two dates lack defaults, and every other field defaults
 * to null. The one method parses the raw media string to tell whether it holds a Dimensions item.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.article.blocks.Dimensions
import app.article.blocks.MediaItem
import java.util.Date

@JsonClass(generateAdapter = true)
data class Article(
    val id: String,
    @Json(name = "cdate") val createdDate: Date?,
    @Json(name = "mdate") val modifiedDate: Date?,
    val sources: List<Long>? = null,
    val author: String? = null,
    val authorUid: String? = null,
    val title: String? = null,
    val link: String? = null,
    @Json(name = "descr") val description: String? = null,
    val media: String? = null,
    val content: String? = null,
    val meta: String? = null,
    val tags: List<String>? = null,
    val numLikes: Int? = null,
    val numComments: Int? = null,
    val liked: Boolean? = null,
    val intro: String? = null,
    val contentSpecTag: String? = null
) {
    fun hasEmbeddedMedia(): Boolean {
        val mediaJson = media ?: return false

        // id.toLong() throws NumberFormatException for a non-numeric id, so such an article makes
        // this call fail instead of returning false.
        val mediaItems = MediaItem.MediaParser.parse(mediaJson, id.toLong())

        if (mediaItems.isNotEmpty()) {
            // Returns true as soon as any parsed item is a Dimensions; a list with none gives
            // false.
            when (mediaItems.find { it is Dimensions }) {
                null -> return false
                else -> return true
            }
        } else {
            return false
        }
    }
}
