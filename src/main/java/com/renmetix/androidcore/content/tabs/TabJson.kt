/*
 * Moshi-readable tab description in which only type is required and the other fields may be null.
 */
package com.renmetix.androidcore.content.tabs

import com.squareup.moshi.JsonClass
import tabs.TabType

@JsonClass(generateAdapter = true)
data class TabJson(
    @JvmField val title: String?,
    @JvmField val type: TabType,
    @JvmField val icon: String?,
    @JvmField val params: Map<String, Any?>?,
    @JvmField val moduleId: String?
)
