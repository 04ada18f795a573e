package com.renmetix.androidcore.engine.articleinfo.likes.json

import com.squareup.moshi.JsonClass

/**
 * Outside code can only use the constructor that takes profiles first.
 */
@JsonClass(generateAdapter = true)
data class PelveLinResponse private constructor(
    val uids: List<String>,
    val profiles: Map<String, LikeBasicProfile>
) {
    // Callers pass the profiles first; the properties keep uids first.
    constructor(profiles: Map<String, LikeBasicProfile>, uids: List<String>) : this(uids, profiles)
}
