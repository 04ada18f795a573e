/*
 * Pairs a required string q with an optional string-keyed filter map.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilesSearchBody(val q: String , val filter: Map<String, Any>?)
