/*
 * Holds one profile as three required strings, uid, ruid and content.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(val uid: String, val ruid: String, val content: String)
