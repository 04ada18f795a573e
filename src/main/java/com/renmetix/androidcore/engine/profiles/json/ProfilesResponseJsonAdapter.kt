/*
 * Reads and writes ProfilesResponse as a JSON object with five keys, using Moshi adapters for
 * string lists, longs, Profile lists and strings. Every field is nullable and has no default, so
 * fromJson needs no presence tracking. Any key that is unseen or sent as null simply yields null.
 * Each list element is decoded by the adapter Moshi resolves for Profile, and an exception from
 * that adapter propagates out of fromJson.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfilesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfilesResponse>() {
  /**
   * A key's position here is the index handled by the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("deleted", "modificationDate", "now", "profiles", "profilesHash")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "deleted")

  /**
   * A single Long? adapter serves both modificationDate and now.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "modificationDate")

  private val nullableListOfProfileAdapter: JsonAdapter<List<Profile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Profile::class.java), emptySet(),
      "profiles")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profilesHash")

  public override fun toJson(writer: JsonWriter, value_: ProfilesResponse?) {
    // A null response is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deleted")
    nullableListOfStringAdapter.toJson(writer, value_.deleted)
    writer.name("modificationDate")
    nullableLongAdapter.toJson(writer, value_.modificationDate)
    writer.name("now")
    nullableLongAdapter.toJson(writer, value_.now)
    writer.name("profiles")
    nullableListOfProfileAdapter.toJson(writer, value_.profiles)
    writer.name("profilesHash")
    nullableStringAdapter.toJson(writer, value_.profilesHash)
    writer.endObject()
  }

  /**
   * Nothing here throws for a missing or null key, so an empty JSON object yields a
   * ProfilesResponse with all five fields null.
   */
  public override fun fromJson(reader: JsonReader): ProfilesResponse? {
    reader.beginObject()
    var deleted: List<String>? = null
    var modificationDate: Long? = null
    var now: Long? = null
    var profiles: List<Profile>? = null
    var profilesHash: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Duplicate keys are not rejected; the last occurrence overwrites any earlier value.
        0 -> deleted = nullableListOfStringAdapter.fromJson(reader)
        1 -> modificationDate = nullableLongAdapter.fromJson(reader)
        2 -> now = nullableLongAdapter.fromJson(reader)
        3 -> profiles = nullableListOfProfileAdapter.fromJson(reader)
        4 -> profilesHash = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfilesResponse(
        deleted = deleted,
        modificationDate = modificationDate,
        now = now,
        profiles = profiles,
        profilesHash = profilesHash
    )
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProfilesResponse").append(')') }
}
