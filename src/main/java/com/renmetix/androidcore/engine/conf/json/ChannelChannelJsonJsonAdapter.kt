/*
 * Converts ChannelChannelJson to and from JSON objects through Moshi, delegating each field to an
 * adapter that is fetched once from the Moshi instance when the adapter is built. Reading matches
 * keys by their position in options and skips unknown keys. Absent parent and sort stay null.
 * Child is required: a missing key or an explicit null throws instead of building the object.
 * Writing emits all three keys in a fixed order.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ChannelChannelJson].
 */
public class ChannelChannelJsonJsonAdapter(moshi: Moshi) :
		JsonAdapter<ChannelChannelJson>() {
	/**
	 * selectName returns an index into this list, so reordering it means changing the when
	 * branches in fromJson to match.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("parent", "child", "sort")

	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
			emptySet(), "parent")

	/**
	 * Child uses the primitive type because it cannot be null; the boxed types used for parent and
	 * sort let a JSON null read as null.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
			emptySet(), "child")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "sort")

	public override fun toString(): String = "GeneratedJsonAdapter(ChannelChannelJson)"

	public override fun fromJson(reader: JsonReader): ChannelChannelJson {
		// Each local starts null, so after the loop a null child can only mean its key never
		// appeared.
		var parent: Long? = null
		var child: Long? = null
		var sort: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> parent = this.nullableLongAdapter.fromJson(reader)
				// An explicit JSON null for child fails here; a missing child key is only caught
				// when the object is built.
				1 -> child = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("child",
						"child", reader)
				2 -> sort = this.nullableIntAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A child that is still null here means the key was absent, which raises missingProperty
		// naming child.
		return ChannelChannelJson(parent, child ?: throw Util.missingProperty("child", "child",
				reader), sort)
	}

	public override fun toJson(writer: JsonWriter, value: ChannelChannelJson?) {
		if (value == null) {
			throw NullPointerException(
					"value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// parent and sort are passed on even when null, and the writer decides how a null is
		// emitted.
		writer.beginObject()
		writer.name("parent")
		this.nullableLongAdapter.toJson(writer, value.parent)
		writer.name("child")
		this.longAdapter.toJson(writer, value.child)
		writer.name("sort")
		this.nullableIntAdapter.toJson(writer, value.sort)
		writer.endObject()
	}
}
