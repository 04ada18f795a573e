/*
 * Carries one required integer offset, read and written through SearchPaginationJsonAdapter.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchPagination(
    val offset: Int
) {
}
