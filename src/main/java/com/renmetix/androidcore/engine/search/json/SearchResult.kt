package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Search results item.
 *
 * @property url                    the item's URL
 * @property title                  text title
 * @property summary                summary text
 * @property authors                list of author names
 * @property created                creation date
 * @property contentType            content type
 * @property contentDescription     content description
 * @property attachments            attached resources
 *
 */
@JsonClass(generateAdapter = true)
data class SearchResult(
    val url: String,
    val title: String?,
    val summary: String?,
    val authors: List<String>?,
    val created: Date?,
    val contentType: String?,
    val contentDescription: String?,
    val attachments: List<Map<String, Any>>?
)
