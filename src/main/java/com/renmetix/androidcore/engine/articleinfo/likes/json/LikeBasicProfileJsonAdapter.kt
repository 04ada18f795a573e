/*
 * Reads and writes LikeBasicProfile as a JSON object, using one shared nullable-string adapter for
 * all three fields. Reading accepts members in any order and skips unknown ones. Every field is
 * optional, so no object is rejected for missing names, and an empty object {} gives a profile
 * whose three fields are all null.
 */
package com.renmetix.androidcore.engine.articleinfo.likes.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LikeBasicProfileJsonAdapter(moshi: Moshi) : JsonAdapter<LikeBasicProfile>() {
    private val options = JsonReader.Options.of("firstName", "lastName", "profileImageUrl")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, setOf(), "firstName")

    override fun fromJson(reader: JsonReader): LikeBasicProfile = with(reader) {
        beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var profileImageUrl: String? = null
        while (hasNext()) {
            // selectName returns 0 to 2 for the names in options, in that order, and -1 for any
            // other name.
            when (selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(this)
                1 -> lastName = nullableStringAdapter.fromJson(this)
                2 -> profileImageUrl = nullableStringAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // The value must be skipped as well as the name, or the next read would start
                    // inside that value.
                    skipValue()
                }
            }
        }
        endObject()
        LikeBasicProfile(firstName, lastName, profileImageUrl)
    }

    /**
     * Reading tolerates anything, but writing refuses a null profile; wrap in nullSafe to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value: LikeBasicProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value.profileImageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LikeBasicProfile)"
}
