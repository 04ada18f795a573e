/*
 * Holds an optional name and an optional image, with only image marked SerializeNulls.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.json.SerializeNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationProperties(
    val name: String?,
    @SerializeNulls
    val image: String?
)
