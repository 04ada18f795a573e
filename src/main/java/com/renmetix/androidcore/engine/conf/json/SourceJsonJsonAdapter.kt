/*
 * Converts SourceJson to and from JSON objects through Moshi with three field adapters: a
 * primitive Long for id, a nullable String shared by the five text fields, and a primitive Int for
 * sort. fromJson records in mask0 which defaulted keys appeared. It builds the object directly
 * when all six did, and otherwise through a reflectively found defaults constructor cached in
 * constructorRef. Only id must be present, and neither id nor sort may be JSON null. toJson writes
 * all seven keys in declaration order.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [SourceJson].
 */
public class SourceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SourceJson>() {
	/**
	 * Indices from selectName follow this order, so the when branches in fromJson must change with
	 * it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "name", "kind",
			"srckind", "srctype", "sort")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
			emptySet(), "id")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "label")

	/**
	 * sort is a non-null Int in SourceJson, so a JSON null for it is an error rather than a value.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
			emptySet(), "sort")

	/**
	 * The constructor is found by reflection on first need and reused afterwards; volatile
	 * publishes the cached reference to other threads.
	 */
	@Volatile
	private var constructorRef: Constructor<SourceJson>? = null

	public override fun toString(): String = "GeneratedJsonAdapter(SourceJson)"

	public override fun fromJson(reader: JsonReader): SourceJson {
		var id: Long? = null
		var label: String? = null
		var name: String? = null
		var kind: String? = null
		var srcKind: String? = null
		var srcType: String? = null
		// sort starts at 0 to mirror its declared default. When the key is absent, bit 6 stays set
		// and the defaults constructor supplies 0 itself.
		var sort: Int? = 0
		// A cleared bit marks a parameter with a default value that was present in the JSON
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
						reader)
				1 -> {
					label = this.nullableStringAdapter.fromJson(reader)
					// Each defaulted field clears the bit of its constructor position, from 1 for
					// label up to 6 for sort. id sits at position 0 with no default, so bit 0
					// stays set.
					mask0 = mask0 and (1 shl 1).inv()
				}
				2 -> {
					name = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 2).inv()
				}
				3 -> {
					kind = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 3).inv()
				}
				4 -> {
					srcKind = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 4).inv()
				}
				5 -> {
					srcType = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 5).inv()
				}
				6 -> {
					// A sort that is present but null throws here, so sort is never null after
					// this branch.
					sort = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort",
							"sort", reader)
					mask0 = mask0 and (1 shl 6).inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -127 is -1 with bits 1 to 6 cleared (2+4+8+16+32+64 = 126). It is reached only when
		// label, name, kind, srckind, srctype and sort all appeared.
		if (mask0 == -127) {
			// Every parameter with a default value was read, so the constructor is called directly
			return SourceJson(id ?: throw Util.missingProperty("id", "id", reader), label, name, kind,
					srcKind, srcType, sort ?: 0)
		}
		// Otherwise the synthetic defaults constructor fills in the missing values
		val localConstructor: Constructor<SourceJson> = this.constructorRef
				?: SourceJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
						String::class.java, String::class.java, String::class.java, String::class.java,
						String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
		// Example: {"id": 5, "sort": 2} leaves mask0 at -65, with only bit 6 cleared. The
		// constructor keeps sort 2 and sets the five strings to null. The lookup above must list
		// the seven property types, then the Int mask and the marker.
		return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
				label, name, kind, srcKind, srcType, sort, mask0, null)
	}

	public override fun toJson(writer: JsonWriter, value: SourceJson?) {
		if (value == null) {
			throw NullPointerException(
					"value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// sort is always written as a number because the property cannot be null, while null
		// strings are left to the writer.
		writer.beginObject()
		writer.name("id")
		this.longAdapter.toJson(writer, value.id)
		writer.name("label")
		this.nullableStringAdapter.toJson(writer, value.label)
		writer.name("name")
		this.nullableStringAdapter.toJson(writer, value.name)
		writer.name("kind")
		this.nullableStringAdapter.toJson(writer, value.kind)
		writer.name("srckind")
		this.nullableStringAdapter.toJson(writer, value.srckind)
		writer.name("srctype")
		this.nullableStringAdapter.toJson(writer, value.srctype)
		writer.name("sort")
		this.intAdapter.toJson(writer, value.sort)
		writer.endObject()
	}
}
