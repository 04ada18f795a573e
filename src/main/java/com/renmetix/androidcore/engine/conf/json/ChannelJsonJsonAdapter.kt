/*
 * Converts ChannelJson to and from JSON objects through Moshi, with one field adapter per value
 * type: sort and user_sort share the nullable Int adapter, and the five string fields share one
 * String adapter. fromJson fills locals and records in mask0 which defaulted parameters appeared.
 * It then calls the primary constructor when all five appeared, and otherwise calls a reflectively
 * found defaults constructor cached in constructorRef. Only id is required; every other key may be
 * absent or null. toJson writes all ten keys in declaration order, using the JSON names
 * channeltype, channelinfo and user_sort.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ChannelJson].
 */
public class ChannelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelJson>() {
	/**
	 * Position in this list is both the index selectName returns and the when branch in fromJson
	 * that handles it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "sort", "name", "label",
			"channeltype", "channelinfo", "sources", "language", "tags", "user_sort")

	/**
	 * This is the only adapter for a non-null type, because id is the only property that cannot be
	 * null.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
			emptySet(), "id")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "sort")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "name")

	/**
	 * Values typed Any come back from Moshi's object adapter as maps, lists, strings, doubles,
	 * booleans or null.
	 */
	private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
					Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
					emptySet(), "sources")

	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
					"tags")

	/**
	 * The constructor is looked up by reflection only on the first call that needs it and reused
	 * afterwards; volatile makes the stored reference visible to other threads.
	 */
	@Volatile
	private var constructorRef: Constructor<ChannelJson>? = null

	public override fun toString(): String = "GeneratedJsonAdapter(ChannelJson)"

	public override fun fromJson(reader: JsonReader): ChannelJson {
		// The locals use camelCase names, while the JSON keys and properties keep channeltype,
		// channelinfo and user_sort.
		var id: Long? = null
		var sort: Int? = null
		var name: String? = null
		var label: String? = null
		var channelType: String? = null
		var channelInfo: String? = null
		var sources: List<Map<String, Any>>? = null
		var language: String? = null
		var tags: List<String>? = null
		var userSort: Int? = null
		// A cleared bit marks a parameter with a default value that was present in the JSON
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				// An id read as JSON null throws unexpectedNull here; an absent id is only
				// detected after the loop.
				0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
						reader)
				1 -> sort = this.nullableIntAdapter.fromJson(reader)
				2 -> name = this.nullableStringAdapter.fromJson(reader)
				3 -> {
					label = this.nullableStringAdapter.fromJson(reader)
					// Bit 3 is label's constructor position. Clearing it makes the defaults
					// constructor keep the value that was read, even a null one.
					mask0 = mask0 and (1 shl 3).inv()
				}
				4 -> channelType = this.nullableStringAdapter.fromJson(reader)
				5 -> channelInfo = this.nullableStringAdapter.fromJson(reader)
				6 -> {
					sources = this.nullableListOfMapOfStringAnyAdapter.fromJson(reader)
					// Bits 6 to 9 match the positions of sources, language, tags and user_sort.
					// The bits for id, sort, name, channeltype and channelinfo have no defaults
					// and are never cleared.
					mask0 = mask0 and (1 shl 6).inv()
				}
				7 -> {
					language = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 7).inv()
				}
				8 -> {
					tags = this.nullableListOfStringAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 8).inv()
				}
				9 -> {
					userSort = this.nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and (1 shl 9).inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -969 is -1 with bits 3, 6, 7, 8 and 9 cleared (8+64+128+256+512 = 968). It holds only
		// when label, sources, language, tags and user_sort all appeared, in any order.
		if (mask0 == -969) {
			// Every parameter with a default value was read, so the constructor is called directly
			return ChannelJson(id ?: throw Util.missingProperty("id", "id", reader), sort, name, label,
					channelType, channelInfo, sources, language, tags, userSort)
		}
		// Otherwise the synthetic defaults constructor fills in the missing values
		val localConstructor: Constructor<ChannelJson> = this.constructorRef
				?: ChannelJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
						Int::class.javaObjectType, String::class.java, String::class.java,
						String::class.java, String::class.java, List::class.java, String::class.java,
						List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
		// Bits still set in mask0 make the constructor replace those arguments with their declared
		// defaults, and it ignores bits for parameters that have no default. Example: JSON holding
		// only id and label gives mask0 = -9, so sources, language, tags and user_sort become
		// null. The lookup above must list every property type, then the Int mask and the marker,
		// so adding or reordering a property means updating it.
		return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
				sort, name, label, channelType, channelInfo, sources, language, tags, userSort, mask0,
				null)
	}

	public override fun toJson(writer: JsonWriter, value: ChannelJson?) {
		if (value == null) {
			throw NullPointerException(
					"value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// If the writer emits nulls, reading this output back marks every defaulted field as
		// present and takes the direct constructor path.
		writer.beginObject()
		writer.name("id")
		this.longAdapter.toJson(writer, value.id)
		writer.name("sort")
		this.nullableIntAdapter.toJson(writer, value.sort)
		writer.name("name")
		this.nullableStringAdapter.toJson(writer, value.name)
		writer.name("label")
		this.nullableStringAdapter.toJson(writer, value.label)
		writer.name("channeltype")
		this.nullableStringAdapter.toJson(writer, value.channeltype)
		writer.name("channelinfo")
		this.nullableStringAdapter.toJson(writer, value.channelinfo)
		writer.name("sources")
		this.nullableListOfMapOfStringAnyAdapter.toJson(writer, value.sources)
		writer.name("language")
		this.nullableStringAdapter.toJson(writer, value.language)
		writer.name("tags")
		this.nullableListOfStringAdapter.toJson(writer, value.tags)
		writer.name("user_sort")
		this.nullableIntAdapter.toJson(writer, value.user_sort)
		writer.endObject()
	}
}
