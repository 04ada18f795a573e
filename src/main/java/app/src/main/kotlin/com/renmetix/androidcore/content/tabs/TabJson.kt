package com.renmetix.androidcore.content.tabs

import com.squareup.moshi.JsonClass
import tabs.TabType

/**
 * type is the only required field. The adapter rejects JSON where it is missing or null.
 */
@JsonClass(generateAdapter = true)
data class TabJson(
    val title: String?,
    val type: TabType,
    val icon: String?,
    val params: Map<String, Any?>?,
    val moduleId: String?
)
