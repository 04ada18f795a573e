/*
 * Converts PelveLinResponse to and from a JSON object holding a uids string list and a profiles
 * map from string keys to LikeBasicProfile objects. The list and the map are handled by
 * Moshi-built collection adapters. Each map value goes through whatever adapter Moshi supplies for
 * LikeBasicProfile. Both names are required and neither may be null, so a response missing either
 * fails instead of producing a partial object.
 */
package com.renmetix.androidcore.engine.articleinfo.likes.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PelveLinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PelveLinResponse>() {
    private val options = JsonReader.Options.of("uids", "profiles")

    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "uids")
    private val mapOfStringLikeBasicProfileAdapter = moshi.adapter<Map<String, LikeBasicProfile>>(Types.newParameterizedType(Map::class.java, String::class.java, LikeBasicProfile::class.java), setOf(), "profiles")

    override fun fromJson(reader: JsonReader): PelveLinResponse = with(reader) {
        beginObject()
        // These locals hold the same values as uids and profiles; null means the name has not been
        // seen yet.
        var uidList: List<String>? = null
        var profileMap: Map<String, LikeBasicProfile>? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> uidList = listOfStringAdapter.fromJson(this) ?: throw unexpectedNull("uids", "uids", this)
                1 -> profileMap = mapOfStringLikeBasicProfileAdapter.fromJson(this) ?: throw unexpectedNull("profiles", "profiles", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // uids is checked before profiles, so when both are missing the exception names uids.
        val uids = uidList ?: throw missingProperty("uids", "uids", this)
        // The primary constructor is private, so the public one taking profiles first is used. For
        // example, {"uids":["u1"],"profiles":{}} yields uids [u1] and an empty profiles map.
        PelveLinResponse(profileMap ?: throw missingProperty("profiles", "profiles", this),
                uids)
    }

    /**
     * Writes uids then profiles under the same names the reader expects, so fromJson can read this
     * output back.
     */
    override fun toJson(writer: JsonWriter, value: PelveLinResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uids")
        listOfStringAdapter.toJson(writer, value.uids)
        writer.name("profiles")
        mapOfStringLikeBasicProfileAdapter.toJson(writer, value.profiles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PelveLinResponse)"
}
