/*
 * Moshi-serialized record of an optional parent id, a required child id and an optional sort.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelChannelJson(val parent: Long?, val child: Long, val sort: Int?)
