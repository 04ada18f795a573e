/*
 * Carries an image string and its MIME type as JSON.
 */
package com.renmetix.androidcore.engine.media.upload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageMediaUploadRequestBody(
    val image: String,
    val mimeType: String,
)
