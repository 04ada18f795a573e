/*
 * Request body holding a size and an approach that defaults to "tus".
 */
package com.renmetix.androidcore.engine.media.upload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlatformVimeoUrlRequestBody(
    val approach: String? = "tus",
    val size: String
)
