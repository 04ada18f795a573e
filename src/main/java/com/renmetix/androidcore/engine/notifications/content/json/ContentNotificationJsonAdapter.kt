/*
 * Converts ContentNotification to and from a JSON object with the keys id, type, data, aggregation
 * and viewed, each handled by its own Moshi adapter. On read, keys may come in any order and
 * unknown keys are skipped. id, type and data must be present and non-null, while aggregation and
 * viewed stay null when they are missing. Writing emits all five names in a fixed order, and
 * whether a null optional value actually appears in the output is up to the JsonWriter's null
 * setting.
 */
package com.renmetix.androidcore.engine.notifications.content.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ContentNotificationJsonAdapter(moshi: Moshi):
    JsonAdapter<ContentNotification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "data", "aggregation",
      "viewed")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "data")

  /**
   * This is built from the same Map<String, Any> type as the data adapter. Null is rejected for
   * data only by the checks in fromJson, not by the adapter itself.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "aggregation")

  /**
   * The boxed Boolean type is used so that viewed can be null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "viewed")

  override fun toString(): String = "GeneratedJsonAdapter(${"ContentNotification"})"

  override fun toJson(writer: JsonWriter, value: ContentNotification?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    mapOfStringAnyAdapter.toJson(writer, value.data)
    writer.name("aggregation")
    nullableMapOfStringAnyAdapter.toJson(writer, value.aggregation)
    writer.name("viewed")
    nullableBooleanAdapter.toJson(writer, value.viewed)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ContentNotification {
    reader.beginObject()
    // Every property starts as null, so after the loop a null means the key never appeared or, for
    // the optional ones, was JSON null.
    var id: Long? = null
    var type: String? = null
    var data: Map<String, Any>? = null
    var aggregation: Map<String, Any>? = null
    var viewed: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // If a key repeats, the later value overwrites the earlier one.
          id = longAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }

        2 -> {
          data = mapOfStringAnyAdapter.fromJson(reader)
          if (data == null) {
            // The first argument, data_, is the property name shown in the error, and the second
            // is the JSON key.
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }

        // There is no null check here: aggregation and viewed accept JSON null.
        3 -> aggregation = nullableMapOfStringAnyAdapter.fromJson(reader)
        4 -> viewed = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The checks run in declaration order, so if id and type are both missing, only id is
    // reported.
    return if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    } else if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    } else if (data == null) {
      throw Util.missingProperty("data_", "data", reader)
    } else {
      ContentNotification(
          id = id,
          type = type,
          data = data,
          aggregation = aggregation,
          viewed = viewed
      )
    }
  }
}
