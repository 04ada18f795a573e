/*
 * Maps Article to and from a flat JSON object of eighteen keys, using one delegate adapter per
 * value type that all properties of that type share. Writing emits every key in a fixed order.
 * Reading stores each known key in a local and records in a bit mask which defaulted properties
 * appeared. It then builds the Article through the full constructor if all of them appeared, or
 * otherwise through a default-argument constructor found by reflection and cached after first use.
 * Only id is required and non-null, and unknown keys are skipped.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
  /**
   * A name's position in this list is the index selectName returns, and it is also the bit number
   * that the property clears in fromJson's mask. The JSON names cdate, mdate and descr map to
   * createdDate, modifiedDate and description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cdate", "mdate", "sources",
      "author", "authorUid", "title", "link", "descr", "media", "content", "meta", "tags",
      "numLikes", "numComments", "liked", "intro", "contentSpecTag")
  /**
   * Non-nullable String adapter used only for id, so a JSON null for id becomes an error in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "cdate")
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "sources")
  /**
   * One nullable String adapter serves all ten nullable string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "author")
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")
  /**
   * Boxed Int and Boolean types let a JSON null become null rather than 0 or false.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numLikes")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "liked")

  /**
   * Holds the default-argument constructor after its first lookup. It is volatile so other threads
   * see the cached value, and a race between threads only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Article>? = null

  /**
   * Every key is written even when its value is null. Whether a null pair actually appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Article?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("cdate")
    this.nullableDateAdapter.toJson(writer, value.createdDate)
    writer.name("mdate")
    this.nullableDateAdapter.toJson(writer, value.modifiedDate)
    writer.name("sources")
    this.nullableListOfLongAdapter.toJson(writer, value.sources)
    writer.name("author")
    this.nullableStringAdapter.toJson(writer, value.author)
    writer.name("authorUid")
    this.nullableStringAdapter.toJson(writer, value.authorUid)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value.title)
    writer.name("link")
    this.nullableStringAdapter.toJson(writer, value.link)
    writer.name("descr")
    this.nullableStringAdapter.toJson(writer, value.description)
    writer.name("media")
    this.nullableStringAdapter.toJson(writer, value.media)
    writer.name("content")
    this.nullableStringAdapter.toJson(writer, value.content)
    writer.name("meta")
    this.nullableStringAdapter.toJson(writer, value.meta)
    writer.name("tags")
    this.nullableListOfStringAdapter.toJson(writer, value.tags)
    writer.name("numLikes")
    this.nullableIntAdapter.toJson(writer, value.numLikes)
    writer.name("numComments")
    this.nullableIntAdapter.toJson(writer, value.numComments)
    writer.name("liked")
    this.nullableBooleanAdapter.toJson(writer, value.liked)
    writer.name("intro")
    this.nullableStringAdapter.toJson(writer, value.intro)
    writer.name("contentSpecTag")
    this.nullableStringAdapter.toJson(writer, value.contentSpecTag)
    writer.endObject()
  }

  /**
   * Values stay in locals until endObject, so a repeated key keeps its last value and an unknown
   * key never aborts the read.
   */
  override fun fromJson(reader: JsonReader): Article {
        var id: String? = null
        var createdDate: Date? = null
        var modifiedDate: Date? = null
        var sources: List<Long>? = null
        var author: String? = null
        var authorUid: String? = null
        var title: String? = null
        var link: String? = null
        var description: String? = null
        var media: String? = null
        var content: String? = null
        var meta: String? = null
        var tags: List<String>? = null
        var numLikes: Int? = null
        var numComments: Int? = null
        var liked: Boolean? = null
        var intro: String? = null
        var contentSpecTag: String? = null
    // A cleared bit marks a defaulted property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
              // A present id must be non-null. An absent id is caught later by missingProperty.
              id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                  reader)
            }
        1 -> {
              // createdDate and modifiedDate do not change the mask, and an absent date stays
              // null.
              createdDate = this.nullableDateAdapter.fromJson(reader)
            }
        2 -> {
              modifiedDate = this.nullableDateAdapter.fromJson(reader)
            }
        3 -> {
              sources = this.nullableListOfLongAdapter.fromJson(reader)
              // Here 0xfffffff7 is all ones except bit 3, and each later case clears the next bit,
              // up to bit 17 for contentSpecTag. A key present with a JSON null still clears its
              // bit, so that property becomes null rather than its default.
              mask0 = mask0 and 0xfffffff7.toInt()
            }
        4 -> {
              author = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffef.toInt()
            }
        5 -> {
              authorUid = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffdf.toInt()
            }
        6 -> {
              title = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffbf.toInt()
            }
        7 -> {
              link = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffff7f.toInt()
            }
        8 -> {
              description = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffeff.toInt()
            }
        9 -> {
              media = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffdff.toInt()
            }
        10 -> {
              content = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffbff.toInt()
            }
        11 -> {
              meta = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffff7ff.toInt()
            }
        12 -> {
              tags = this.nullableListOfStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffefff.toInt()
            }
        13 -> {
              numLikes = this.nullableIntAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffdfff.toInt()
            }
        14 -> {
              numComments = this.nullableIntAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffbfff.toInt()
            }
        15 -> {
              liked = this.nullableBooleanAdapter.fromJson(reader)
              mask0 = mask0 and 0xffff7fff.toInt()
            }
        16 -> {
              intro = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffeffff.toInt()
            }
        17 -> {
              contentSpecTag = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffdffff.toInt()
            }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0007 has bits 3 to 17 cleared and bits 0 to 2 set; bits 0 to 2 belong to id and the
    // two dates and are never cleared. This branch therefore runs only when all fifteen defaulted
    // keys appeared. For example, {"id":"a","title":"t"} clears only bit 6, so the test fails and
    // the else branch runs.
    if (mask0 == 0xfffc0007.toInt()) {
      return Article(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          createdDate = createdDate,
          modifiedDate = modifiedDate,
          sources = sources,
          author = author,
          authorUid = authorUid,
          title = title,
          link = link,
          description = description,
          media = media,
          content = content,
          meta = meta,
          tags = tags,
          numLikes = numLikes,
          numComments = numComments,
          liked = liked,
          intro = intro,
          contentSpecTag = contentSpecTag
      )
    } else {
          // The parameter list mirrors a Kotlin default-argument constructor: the eighteen
          // property types in declaration order, then an Int mask and the marker type. If these
          // types do not match Article's constructor, getDeclaredConstructor throws
          // NoSuchMethodException.
          val constructor: Constructor<Article> = this.constructorRef ?:
	          Article::class.java.getDeclaredConstructor(
	              String::class.java,
	              Date::class.java,
	              Date::class.java,
	              List::class.java,
	              String::class.java,
	              String::class.java,
	              String::class.java,
	              String::class.java,
	              String::class.java,
	              String::class.java,
	              String::class.java,
	              String::class.java,
	              List::class.java,
	              Int::class.javaObjectType,
	              Int::class.javaObjectType,
	              Boolean::class.javaObjectType,
	              String::class.java,
	              String::class.java,
	              Int::class.javaPrimitiveType,
	              Util.DEFAULT_CONSTRUCTOR_MARKER
	          ).also { this.constructorRef = it }
      // Passes mask0 so the constructor substitutes the default for each defaulted property whose
      // bit is still set. The marker argument is null.
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
	      createdDate,
	      modifiedDate,
	      sources,
	      author,
	      authorUid,
	      title,
	      link,
	      description,
	      media,
	      content,
	      meta,
	      tags,
	      numLikes,
	      numComments,
	      liked,
	      intro,
	      contentSpecTag,
          mask0,
          null)
    }
  }

  override fun toString(): String = "GeneratedJsonAdapter(Article)"
}
