/*
 * Converts ConversationPropertiesBody to and from JSON, where name and image have Kotlin default
 * values. fromJson records in a bit mask which defaulted parameters it read. When both were
 * present it calls the primary constructor. Otherwise it calls the default-argument constructor by
 * reflection, so absent ones get their declared defaults. That constructor is looked up once and
 * cached.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ConversationPropertiesBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationPropertiesBody>() {
    @Volatile
    private var constructorRef: Constructor<ConversationPropertiesBody>? = null
    private val options = JsonReader.Options.of("name", "type", "members", "image")
    /**
     * Shared by name and image, both of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "members")

    override fun toJson(writer: JsonWriter, value_: ConversationPropertiesBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("members")
        listOfStringAdapter.toJson(writer, value_.members)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConversationPropertiesBody {
        reader.beginObject()
        // Bits of parameters with defaults are cleared once their value was read.
        var mask0 = -1
        var name: String? = null
        var type: String? = null
        var members: List<String>? = null
        var image: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Bit 0 is name's parameter position; it is cleared even when the value read
                    // is JSON null, so an explicit null counts as supplied.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    members = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members", reader)
                }
                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    // Bit 3 matches image as the fourth constructor parameter.
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Both defaulted parameters were present: call the primary constructor directly.
        if (mask0 == -10) {
            if (type == null) throw Util.missingProperty("type", "type", reader)
            if (members == null) throw Util.missingProperty("members", "members", reader)

            return ConversationPropertiesBody(name, type, members, image)
        } else {
            // The looked-up signature is the four fields followed by the int mask and the marker
            // type, which is how Kotlin exposes a constructor with default arguments.
            val localConstructor: Constructor<ConversationPropertiesBody> = this.constructorRef
                ?: ConversationPropertiesBody::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With {"type":"t","members":[]} mask0 stays -1, so bits 0 and 3 are set and the
            // constructor substitutes the defaults for name and image; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                name,
                type ?: throw Util.missingProperty("type", "type", reader),
                members ?: throw Util.missingProperty("members", "members", reader),
                image,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConversationPropertiesBody)"
}
