/*
 * Moshi adapter between TokenResponse and a JSON object whose keys match the property names. Only
 * token is required; the other four properties share one nullable String adapter, so each may be
 * absent or null. fromJson walks the object into locals, then checks token and builds the result
 * once the object is closed. toJson writes all five keys in a fixed order.
 */
package com.renmetix.androidcore.authentication.internal.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenResponseJsonAdapter : JsonAdapter<TokenResponse> {
  private val options: JsonReader.Options
  private val stringAdapter: JsonAdapter<kotlin.String>
  private val nullableStringAdapter: JsonAdapter<kotlin.String?>
  constructor(moshi: Moshi) : super() {
    this.options =
        JsonReader.Options.of("token", "apiKey", "magazine", "loginURL", "platform")
    this.stringAdapter = moshi.adapter(kotlin.String::class.java, emptySet(), "token")
    this.nullableStringAdapter = moshi.adapter(kotlin.String::class.java, emptySet(), "apiKey")
  }
  override fun toString(): String = "GeneratedJsonAdapter(TokenResponse)"
  override fun fromJson(reader: JsonReader): TokenResponse {
    var jsonReader = reader
    jsonReader.beginObject()
    var token: kotlin.String? = null
    var apiKey: kotlin.String? = null
    var magazine: kotlin.String? = null
    var loginURL: kotlin.String? = null
    var platform: kotlin.String? = null
    while (jsonReader.hasNext()) {
      when (jsonReader.selectName(this.options)) {
        // A token given as JSON null throws unexpectedNull at once instead of waiting for the end
        // of the object.
        0 -> token = this.stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("token",
            "token", jsonReader)
        // Optional fields accept null or absence, and a later duplicate key replaces an earlier
        // value.
        1 -> apiKey = this.nullableStringAdapter.fromJson(jsonReader)
        2 -> magazine = this.nullableStringAdapter.fromJson(jsonReader)
        3 -> loginURL = this.nullableStringAdapter.fromJson(jsonReader)
        4 -> platform = this.nullableStringAdapter.fromJson(jsonReader)
        -1 -> {
          // Unknown name, skip it.
          jsonReader.skipName()
          jsonReader.skipValue()
        }
      }
    }
    jsonReader.endObject()
    // For example, {"token":"t","extra":1} gives a TokenResponse with token t and the other four
    // null, while {} throws missingProperty for token.
    var result = TokenResponse(
        token = token ?: throw Util.missingProperty("token", "token", jsonReader),
        apiKey = apiKey,
        magazine = magazine,
        loginURL = loginURL,
        platform = platform)
    return result
  }
  override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
    if (value_ == null) {
      // Null is rejected; wrap the adapter with nullSafe to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    this.stringAdapter.toJson(writer, value_.token)
    writer.name("apiKey")
    // Null optional values are written as null values, subject to the writer's serializeNulls
    // setting.
    this.nullableStringAdapter.toJson(writer, value_.apiKey)
    writer.name("magazine")
    this.nullableStringAdapter.toJson(writer, value_.magazine)
    writer.name("loginURL")
    this.nullableStringAdapter.toJson(writer, value_.loginURL)
    writer.name("platform")
    this.nullableStringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
