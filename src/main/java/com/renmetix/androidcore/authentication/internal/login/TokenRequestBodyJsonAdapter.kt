/*
 * Moshi adapter that converts TokenRequestBody to and from a JSON object keyed grant_type, code,
 * redirectUrl and magazine. The options table built in the constructor maps each key to the index
 * that fromJson switches on. The three required fields share one String adapter, and magazine uses
 * a nullable one. Reading gathers values into locals and builds the object only after the whole
 * JSON object is consumed, so a missing key can be told apart from an explicit null.
 */
package com.renmetix.androidcore.authentication.internal.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenRequestBodyJsonAdapter : JsonAdapter<TokenRequestBody> {
  private val options: JsonReader.Options
  private val stringAdapter: JsonAdapter<kotlin.String>
  private val nullableStringAdapter: JsonAdapter<kotlin.String?>
  constructor(moshi: Moshi) : super() {
    // The position of each name here must stay in step with the when branches in fromJson.
    this.options =
        JsonReader.Options.of("grant_type", "code", "redirectUrl", "magazine")
    // The last argument only names the property in error messages; this adapter also reads and
    // writes code and redirectUrl.
    this.stringAdapter = moshi.adapter(kotlin.String::class.java, emptySet(), "grantType")
    this.nullableStringAdapter = moshi.adapter(kotlin.String::class.java, emptySet(), "magazine")
  }
  override fun toString(): String = "GeneratedJsonAdapter(TokenRequestBody)"
  override fun fromJson(reader: JsonReader): TokenRequestBody {
    var jsonReader = reader
    jsonReader.beginObject()
    var grantType: kotlin.String? = null
    var authorizationCode: kotlin.String? = null
    var redirectUrl: kotlin.String? = null
    var magazine: kotlin.String? = null
    while (jsonReader.hasNext()) {
      when (jsonReader.selectName(this.options)) {
        // An explicit JSON null for a required field fails here, which differs from an absent key,
        // which fails after the loop.
        0 -> grantType = this.stringAdapter.fromJson(jsonReader)
            ?: throw Util.unexpectedNull("grantType", "grant_type", jsonReader)
        1 -> authorizationCode = this.stringAdapter.fromJson(jsonReader)
            ?: throw Util.unexpectedNull("authorizationCode", "code", jsonReader)
        2 -> redirectUrl = this.stringAdapter.fromJson(jsonReader)
            ?: throw Util.unexpectedNull("redirectUrl", "redirectUrl", jsonReader)
        3 -> magazine = this.nullableStringAdapter.fromJson(jsonReader)
        -1 -> {
          // Unknown name, skip it.
          jsonReader.skipName()
          // Keys outside the options table, such as an extra scope key, are skipped together with
          // their values so reading continues.
          jsonReader.skipValue()
        }
      }
    }
    jsonReader.endObject()
    // A duplicate key overwrites the earlier value; a required field that is still null here was
    // never present in the object.
    var result = TokenRequestBody(
        grantType = grantType ?: throw Util.missingProperty("grantType", "grant_type", jsonReader),
        authorizationCode = authorizationCode ?: throw
            Util.missingProperty("authorizationCode", "code", jsonReader),
        redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirectUrl",
            jsonReader),
        magazine = magazine)
    return result
  }
  override fun toJson(writer: JsonWriter, value_: TokenRequestBody?) {
    if (value_ == null) {
      // Null values are rejected; an adapter wrapped with nullSafe writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grant_type")
    this.stringAdapter.toJson(writer, value_.grantType)
    writer.name("code")
    this.stringAdapter.toJson(writer, value_.authorizationCode)
    writer.name("redirectUrl")
    this.stringAdapter.toJson(writer, value_.redirectUrl)
    // When magazine is null, the name is still emitted with a null value, and the writer's
    // serializeNulls setting decides whether the pair appears.
    writer.name("magazine")
    this.nullableStringAdapter.toJson(writer, value_.magazine)
    writer.endObject()
  }
}
