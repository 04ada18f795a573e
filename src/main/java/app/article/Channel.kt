/*
 * Holds one channel as a Parcelable value built from a ChannelJson, with further values read back
 * out of its info string on demand. fromChannelJson resolves the title, sort and checksum, and
 * rewrites the start and end entries of info into eventDateFormat in UTC. Getters such as
 * contentType, downloadUrl, link and the event dates turn info into a map again on each call and
 * return null when that fails. writeToParcel and ChannelCreator must keep the same field order,
 * and toChannelJson turns a channel back into a ChannelJson with fewer fields.
 */
package app.article

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.config.DateUtils2
import app.config2.ConfigKey
import app.config2.WidgetType
import app.json.JsonValue
import app.json.getMoshi
import app.json.mapType
import app.json.selectValue
import app.strings.TextKey
import app.strings.Translator
import bh.b0_2
import com.renmetix.androidcore.engine.conf.json.ChannelJson
import com.renmetix.androidcore.json.SerializeNulls
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import json.date.DateTypeAdapter
import tabs.TabType

/**
 * isEqual compares only checksum, category and user_sort, so root and following don't count there.
 */
open class Channel(
    val id: Long,
    val category: String = "platform_channel",
    val type: String?,
    val info: String?,
    val title: String?,
    val root: Boolean,
    val sort: Int,
    val user_sort: Int = 0,
    val checksum: String?,
    val eventStart: String?,
    val eventEnd: String?,
    val language: String? = null,
    /** Whether the user follows the channel (the channel list's follow button); only followed channels show in lists of content. */
    val following: Boolean = true,
) : Parcelable {

    companion object {
        fun fromChannelJson(json: ChannelJson, root: Boolean, category: String?, userSort: Int?, following: Boolean = true): Channel {
            // A passed userSort wins over json.sort, then 0; for a null userSort and a json.sort
            // of 5 the channel sorts at 5. The user_sort field is filled separately from
            // json.user_sort.
            val sort = userSort ?: json.sort ?: 0

            val channelType = json.channeltype
            val channelInfo = json.channelinfo
            // An empty label falls through to name, which may itself be null.
            val title = json.label?.takeIf { it.isNotEmpty() } ?: json.name

            // The checksum string holds the resolved title and sort rather than the raw fields, so
            // isEqual sees a change whenever either resolution changes.
            val checksum = DateUtils2.checksumOf(
                "BasicChannel(id=${json.id}, channeltype=$channelType, channelinfo=$channelInfo, label=$title, sort=$sort, language=${json.language})"
            )

            // A null or unreadable info gives a null map, so both event dates end up null instead
            // of failing the build.
            val infoMap: Map<String, Any?>? = try {
                if (channelInfo != null) {
                    getMoshi().b<Map<String, Any?>>(mapType).b(channelInfo)
                } else null
            }
            catch (ex: Throwable) {
                null
            }

            // Only string values under start and end are taken; any other kind of value gives a
            // null date.
            val eventStartDate = infoMap
                ?.selectValue("start")
                ?.castTo<String>()
                ?.let { formatEventDate(it) }

            val eventEndDate = infoMap
                ?.selectValue("end")
                ?.castTo<String>()
                ?.let { formatEventDate(it) }

            return Channel(
                json.id,
                category ?: "platform_channel",
                json.channeltype,
                channelInfo,
                title,
                root,
                sort,
                json.user_sort ?: 0,
                checksum,
                eventStartDate,
                eventEndDate,
                json.language,
                following,
            )

        }

        /**
         * Reads the text in UTC with seconds and, if that throws, without seconds, then writes it
         * with eventDateFormat in UTC. A value without seconds gains :00.000, and both forms end
         * in Z for the zero offset. A failure of the second parse or of the formatting returns
         * null.
         */
        @SuppressLint("SimpleDateFormat")
        private fun formatEventDate(eventDate: String): String? {
            try {
                val edf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val edf2 = SimpleDateFormat("yyyy-MM-dd HH:mm")
                val date = try {
                    edf.timeZone = TimeZone.getTimeZone("UTC")
                    edf.parse(eventDate)
                }
                catch (ex: Throwable) {
                    edf2.timeZone = TimeZone.getTimeZone("UTC")
                    edf2.parse(eventDate)
                }
                    val fsdf = SimpleDateFormat(eventDateFormat)
                fsdf.timeZone = TimeZone.getTimeZone("UTC")
                return fsdf.format(date)
            }
            catch (ex: Throwable) {
                return null
            }
        }

        /**
         * Format used to save event dates in [Channel.eventStart] and [Channel.eventEnd]
         */
        const val eventDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = ChannelCreator()
    }

    /**
     * Rebuilds the info map on every call and returns the value at key, or null when info is null
     * or can't be read.
     */
    @Suppress("UNCHECKED_CAST")
    fun getInfoProperty(key: String): JsonValue? {
        val map: Map<String, Any?>? = try {
            if (info != null) {
                getMoshi().b<Map<String, Any?>>(mapType).b(info)
            }
            else null
        }
        catch (ex: Throwable) {
            null
        }

        return map?.selectValue(key)
    }

    /**
     * Lookup order: the content type named in info, then the type field, each matched against the
     * WidgetType labels, then NORMAL. An info value with no matching label still falls back to
     * type.
     */
    val contentType: WidgetType
        get() {
            val typeStr = getInfoProperty(ConfigKey.CONTENT_TYPE)?.castTo<String>()
            val type = typeStr?.let { str -> WidgetType.values().firstOrNull { it.label == str }}
            val defaultType = type ?: this.type?.let { str -> WidgetType.values().firstOrNull { it.label == str }}
            return defaultType ?: WidgetType.NORMAL
        }

    val isEventChannel: Boolean
        get() = contentType == WidgetType.EVENT

    /**
     * Two channels count as equal here when checksum, category and user_sort match, whatever their
     * ids.
     */
    fun isEqual(channel: Channel): Boolean {
        return this.checksum == channel.checksum
            && this.category == channel.category
            && this.user_sort == channel.user_sort
    }

    override fun describeContents() = 0

    /**
     * The write order is the read order in ChannelCreator, so a new field needs the same slot in
     * both. Booleans go out as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(category)
        out.writeString(type)
        out.writeString(info)
        out.writeString(title)
        out.writeInt(if (root) { 1 } else { 0 })
        out.writeInt(sort)
        out.writeInt(user_sort)
        out.writeString(checksum)
        out.writeString(eventStart)
        out.writeString(eventEnd)
        out.writeString(language)
        out.writeInt(if (following) 1 else 0)
    }

    /**
     * Same lookup as the String overload, using the key string held by the ConfigKey.
     */
    @Suppress("UNCHECKED_CAST")
    fun getInfoProperty(key: ConfigKey): JsonValue? {
        val map: Map<String, Any?>? = try {
            if (info != null) {
                getMoshi().b<Map<String, Any?>>(mapType).b(info)
            }
            else null
        }
        catch (ex: Throwable) {
            null
        }

        return map?.selectValue(key.key)
    }


    /**
     * The download url stored in the channel info
     */
    val downloadUrl: String?
        get() {
            return getInfoProperty(ConfigKey.DOWNLOAD_URL)?.castTo<String>()
        }


    /**
     * Date of the end of the event
     */
    val eventEndDate: Date?
        get() {
            // The stored text carries its own offset, so parsing gives the same instant whatever
            // the formatter's default time zone is.
            return this.eventEnd?.let { SimpleDateFormat(eventDateFormat).parse(it) }
        }

    /**
     * Date of the start of the event
     */
    val eventStartDate: Date?
        get() {
            // Same parse as eventEndDate, applied to eventStart.
            return this.eventStart?.let { SimpleDateFormat(eventDateFormat).parse(it) }
        }

    /**
     * The people_finder_config object of the channel info, decoded as a map
     */
    val obvaVexConfig: kotlin.collections.Map<kotlin.String, kotlin.Any?>?
        get() {
            // Returns what decodeAs gives for the PEOPLE_FINDER_CONFIG entry, or null when that
            // entry is absent.
            return getInfoProperty(ConfigKey.PEOPLE_FINDER_CONFIG)?.decodeAs<kotlin.collections.Map<kotlin.String, kotlin.Any?>>(mapType)
        }

    class ChannelCreator : Parcelable.Creator<Channel> {
        /**
         * category is read with !! because writeToParcel always writes the non-null category; each
         * read must stay in the write order.
         */
        override fun createFromParcel(source: Parcel): Channel {
            return Channel(
                    source.readLong(),
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Sets up a fresh builder on each access with SerializeNulls, TabType.ADAPTER and a
     * DateTypeAdapter, then returns the url string from info. Blank info or any failure gives
     * null.
     */
    val link: String?
        get() {
            val infoMap = if (!info.isNullOrBlank()) {
                try {
                    val builder = b0_2.a_2()
                    builder.a(SerializeNulls.factory)
                    builder.b(TabType::class.java, TabType.ADAPTER)
                    builder.b(Date::class.java, DateTypeAdapter().d())
                    b0_2(builder).b<Map<String, Any?>>(mapType).b(info)
                }
                catch (ex: Throwable) {
                    null
                }
            } else null
            return infoMap?.selectValue("url")?.castTo<String>()
        }
    /**
     * Same setup as link, but returns the plugin entry.
     */
    val pluginLink: String?
        get() {
            val infoMap = if (!info.isNullOrBlank()) {
                try {
                    val builder = b0_2.a_2()
                    builder.a(SerializeNulls.factory)
                    builder.b(TabType::class.java, TabType.ADAPTER)
                    builder.b(Date::class.java, DateTypeAdapter().d())
                    b0_2(builder).b<Map<String, Any?>>(mapType).b(info)
                }
                catch (ex: Throwable) {
                    null
                }
            } else null
            return infoMap?.selectValue("plugin")?.castTo<String>()
        }


    /**
     * Bookmarks channels always show the translated bookmarks title. Any other channel looks up a
     * key such as channel.42 for id 42 and falls back to title.
     */
    open fun localizedTitle(localize: Translator): String? =
        if (this.category == "bookmarks_channel") {
            localize.translate(TextKey.BOOKMARKS_TITLE)
        }
        else {
            localize.lookup("channel.$id") ?: title
        }

    /**
     * label, category, root, checksum, the event dates and following are not carried over, and
     * title goes into name.
     */
    fun toChannelJson(): ChannelJson {
        return ChannelJson(
            id = id,
            sort = sort,
            name = title,
            channeltype = type,
            channelinfo = info,
            language = language,
            user_sort = user_sort,
        )
    }
}
