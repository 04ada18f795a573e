package com.renmetix.androidcore.engine.timeline

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Specification of an article collection.
 * @param id The ID of the collection.
 * @param channelId The ID of the channel.
 * @param channelCategory The category of the channel.
 * @param sources The source IDs.
 * @param max The maximum number of results.
 * @param offset The offset.
 * @param mdate The optional modification date.
 */
@JsonClass(generateAdapter = true)
data class ArticleCollectionSpec(
    val id: String,
    val channelId: String,
    val channelCategory: String,
    val sources: List<Long>,
    val max: Int,
    val offset: Int,
    val mdate: Date?
)
