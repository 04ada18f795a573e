package com.renmetix.androidcore.engine.taxonomy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a taxonomy entry.
 * @property label The label of the entry.
 * @property tag The tag.
 * @property tagType The tag type.
 */
@JsonClass(generateAdapter = true)
data class TaxonomyEntry(
    val label: String,
    val tag: String,
    @Json(name = "tagtype") val tagType: String
)
