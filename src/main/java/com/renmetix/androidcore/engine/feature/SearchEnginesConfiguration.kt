/*
 * Holds the list of SearchEngine entries read from configuration JSON.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SearchEnginesConfiguration(
  public val engines: List<SearchEngine>,
)
