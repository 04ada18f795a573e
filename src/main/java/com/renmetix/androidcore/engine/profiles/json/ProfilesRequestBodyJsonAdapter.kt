/*
 * Reads and writes ProfilesRequestBody as a JSON object with seven keys, using per-type adapters
 * taken from the supplied Moshi instance. One list adapter serves all three string-list fields.
 * toJson hands every field to its adapter, null ones included. fromJson records in a bitmask which
 * keys appeared. If all seven did, it calls the primary constructor directly; otherwise it invokes
 * Kotlin's default-arguments constructor through reflection, so absent fields take their declared
 * defaults. That constructor is looked up once and cached in a volatile field.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfilesRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfilesRequestBody>() {
  /**
   * A key's position here is both the index matched in fromJson and its bit in __markers:
   * newProfiles is bit 0 (0x1), and so on up to ruids, which is bit 6 (0x40).
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("newProfiles", "updateProfiles", "sinceDate", "groups", "profilesHash",
      "obvaVexConfig", "ruids")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "newProfiles")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "sinceDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "groups")

  /**
   * This adapter targets the primitive boolean, so a JSON null for profilesHash produces no value,
   * and branch 4 throws unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "profilesHash")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "obvaVexConfig")

  @Volatile
  private var constructorRef: Constructor<ProfilesRequestBody>? = null

  public override fun toJson(writer: JsonWriter, value_: ProfilesRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newProfiles")
    nullableListOfStringAdapter.toJson(writer, value_.newProfiles)
    writer.name("updateProfiles")
    nullableListOfStringAdapter.toJson(writer, value_.updateProfiles)
    writer.name("sinceDate")
    nullableLongAdapter.toJson(writer, value_.sinceDate)
    writer.name("groups")
    nullableStringAdapter.toJson(writer, value_.groups)
    writer.name("profilesHash")
    booleanAdapter.toJson(writer, value_.profilesHash)
    writer.name("obvaVexConfig")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.obvaVexConfig)
    writer.name("ruids")
    nullableListOfStringAdapter.toJson(writer, value_.ruids)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ProfilesRequestBody? {
    reader.beginObject()
    var newProfiles: List<String>? = null
    var updateProfiles: List<String>? = null
    var sinceDate: Long? = null
    var groups: String? = null
    // Starts at false and is only ever assigned a non-null value, so the !! below cannot throw.
    var profilesHash: Boolean? = false
    // Each bit that is still set marks a property that was absent from the JSON.
    var __markers: Int = -1
    var obvaVexConfig: Map<String, Any>? = null
    var ruids: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key sent as JSON null still clears its bit, so an explicit null replaces the default
        // rather than counting as absent.
        0 -> newProfiles = nullableListOfStringAdapter.fromJson(reader).also {
          __markers = __markers and 0x1.inv() }
        1 -> updateProfiles = nullableListOfStringAdapter.fromJson(reader).also {
          __markers = __markers and 0x2.inv() }
        2 -> sinceDate = nullableLongAdapter.fromJson(reader).also {
          __markers = __markers and 0x4.inv() }
        3 -> groups = nullableStringAdapter.fromJson(reader).also {
          __markers = __markers and 0x8.inv() }
        4 -> profilesHash = (booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profilesHash", "profilesHash", reader)).also {
          __markers = __markers and 0x10.inv() }
        5 -> obvaVexConfig = nullableMapOfStringAnyAdapter.fromJson(reader).also {
          __markers = __markers and 0x20.inv() }
        6 -> ruids = nullableListOfStringAdapter.fromJson(reader).also {
          __markers = __markers and 0x40.inv() }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x7f.inv() is -128, meaning bits 0 to 6 are all cleared and every key was present. For
    // example, JSON holding only sinceDate leaves __markers at -1 and 0x4.inv(), which is -5, so
    // this test fails and the reflective path runs.
    if (__markers == 0x7f.inv()) {
      return ProfilesRequestBody(
        newProfiles, updateProfiles, sinceDate, groups, profilesHash!!, obvaVexConfig,
            ruids)
    }
    // Absent properties take their defaults through the synthetic default-arguments constructor.
    val localConstructor: Constructor<ProfilesRequestBody> = this.constructorRef
        ?: ProfilesRequestBody::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, Long::class.javaObjectType, String::class.java,
        Boolean::class.javaPrimitiveType, Map::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // For each bit still set in __markers, the constructor substitutes that parameter's default,
    // so the placeholder nulls and false passed for absent keys are ignored. The trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(newProfiles, updateProfiles, sinceDate, groups,
        profilesHash, obvaVexConfig, ruids, __markers, null)
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProfilesRequestBody").append(')') }
}
