/*
 * Converts NewMessageBody to and from a JSON object with the keys message, meta and attachments.
 * Each value is handed to an adapter that the Moshi instance provides at construction. Writing
 * emits all three keys in that order and passes nulls through to the sub-adapters. Reading records
 * in a bit mask which defaultable keys appeared. It then builds the object with the plain
 * constructor when all of them appeared, and otherwise through a reflectively found
 * default-arguments constructor that is cached for later reads.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.json.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class NewMessageBodyJsonAdapter(moshi: Moshi): JsonAdapter<NewMessageBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "meta", "attachments")

  /**
   * The SerializeNulls qualifier selects whichever adapter the Moshi instance has registered for
   * it, so a null message may be handled differently from a null meta.
   */
  private val nullableStringAtSerializeNullsAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(SerializeNulls()), "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "meta")

  private val nullableListOfMapOfStringAnyAdapter:
      JsonAdapter<List<Map<String, Any?>>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
      "attachments")

  /**
   * Starts null and is filled on the first read that lacks meta or attachments. It is volatile so
   * other threads see the stored value, and two first reads that race only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NewMessageBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"NewMessageBody"})"

  override fun toJson(writer: JsonWriter, value: NewMessageBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAtSerializeNullsAdapter.toJson(writer, value.message)
    writer.name("meta")
    nullableStringAdapter.toJson(writer, value.meta)
    writer.name("attachments")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value.attachments)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NewMessageBody {
    // Bit 1 stands for meta and bit 2 for attachments, and each stays set until its key is read;
    // -1 means neither has been read yet.
    var mask: Int = -1
    reader.beginObject()
    var message: String? = null
    var meta: String? = null
    var attachments: List<Map<String, Any?>>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // Reading message clears no bit, so whether it appeared has no effect on which constructor
        // is chosen.
        0 -> message = nullableStringAtSerializeNullsAdapter.fromJson(reader)
        1 -> {
          meta = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed
          // through rather than replaced by a default.
          mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
          attachments = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were read, so the primary constructor can be used directly
    if (mask == 0xfffffff9.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return NewMessageBody(message, meta, attachments) 
    }
    // Kotlin's default-arguments constructor takes the three values, the mask and a marker, and
    // uses the default for each parameter whose bit is still set; the trailing null only fills the
    // marker slot.
    val localConstructor: Constructor<NewMessageBody> = this.constructorRef ?:
        NewMessageBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also  { this.constructorRef = it }
    return localConstructor.newInstance(
        message,
        meta,
        attachments,
        mask,
        null
    )
  }
}
