/*
 * Wraps one value read from a parsed Json map and converts it on request. castTo checks the held
 * value's runtime type and gives null on a mismatch, logging only when asked; most of the other
 * typed getters forward to it. decodeAs and decodeList turn a map, or a list of maps, back into
 * Json text with the Moshi instance from getMoshi and parse that text into the requested type. The
 * numeric getters accept both numbers and numeric strings.
 */
package app.json

import android.util.Log

import com.squareup.moshi.JsonAdapter

import java.lang.reflect.Type

class JsonValue(val value: Any?) {

    /**
     * A null value returns null without logging; only a non-null value of the wrong type reaches
     * the warning.
     */
    fun <T> castTo(
        type: Class<T>,
        logError: Boolean
    ): T? =
        value?.let {
            // Kotlin callers pass Double::class.java, the primitive class: a held Double matches it
            @Suppress("UNCHECKED_CAST")
            if ((type as Class<Any>).kotlin.javaObjectType.isInstance(it)) {
                @Suppress("UNCHECKED_CAST")
                return@let it as T
            } else {
                if (logError) {
                    Log.w(
                        "Parser",
                        "Could not cast ${value?.javaClass} ('$value') to type $type"
                    )
                }
                return@let null
            }
        }

    /**
     * A value that is not a map fails at the cast; the failure is caught and logged, and null is
     * returned. Any parse failure is handled the same way.
     */
    internal fun <T> decodeAs(type: Type): T? = value?.let {
        try {
            @Suppress("UNCHECKED_CAST")
            val json: String = getMoshi().adapter<Map<String, Any>>(mapType).toJson(value as Map<String, Any>)
            return@let getMoshi().adapter<T>(type).fromJson(json)
        } catch (e: Throwable) {
            Log.w("Intrinsics", "Error caught", e)
            null
        }
    }

    /**
     * A value that is null or not a list fails the outer cast and yields an empty list. An element
     * that throws or parses to null is dropped, so the result can be shorter than the input.
     */
    internal fun <T> decodeList(type: Type): List<T> {
        return try {
            @Suppress("UNCHECKED_CAST")
            (value as List<Map<String, Any>>)
            .run {
                // One adapter for the target type serves every element of this call.
                val adapter: JsonAdapter<T> = getMoshi().adapter(type)
                value
                    .mapNotNull {
                        try {
                            adapter.fromJson(getMoshi().adapter<Map<String, Any>>(mapType).toJson(it))
                        } catch (e: Throwable) {
                            Log.w("Intrinsics", "Error caught", e)
                            null
                        }
                    }
            }
        } catch (e: Throwable) {
            Log.w("Intrinsics", "Error caught", e)
            emptyList()
        }
    }

    // The same cast under the names its callers use
    fun <T> valueAs(type: Class<T>, logError: Boolean = true): T? = castTo(type, logError)

    fun <T> getAs(type: Class<T>, logError: Boolean): T? = castTo(type, logError)

    fun <T> asType(type: Class<T>, logError: Boolean): T? = castTo(type, logError)

    fun <T> cast(type: Class<T>, logError: Boolean): T? = castTo(type, logError)

    fun <T> value(type: Class<T>, logError: Boolean): T? = castTo(type, logError)

    fun <T> convert(type: Class<T>, logError: Boolean): T? = castTo(type, logError)

    fun <T> convertTo(type: Class<T>, logError: Boolean): T? = castTo(type, logError)

    fun <T> toType(type: Class<T>, logError: Boolean): T? = castTo(type, logError)

    fun <T> read(type: Class<T>, logError: Boolean): T? = castTo(type, logError)

    /**
     * javaObjectType makes castTo<Int>() request Integer, the class a held boxed value has.
     */
    inline fun <reified T : Any> castTo(logError: Boolean = true): T? = castTo(T::class.javaObjectType, logError)

    inline fun <reified T : Any> valueAs(logError: Boolean = true): T? = castTo(T::class.javaObjectType, logError)

    inline fun <reified T : Any> asType(logError: Boolean = true): T? = castTo(T::class.javaObjectType, logError)

    val isNull: Boolean get() = value == null

    fun asBoolean(): Boolean? = value as? Boolean

    val boolean: Boolean? get() = asBoolean()

    /**
     * Other numbers are widened or narrowed; strings are parsed, so "2.5" gives 2.5 and "abc"
     * gives null, as does a Boolean.
     */
    fun asDouble(): Double? =
        (value as? Number)?.toDouble()
            ?: (value as? String)?.toDoubleOrNull()

    fun asFloat(): Float? =
        (value as? Number)?.toFloat()
            ?: (value as? String)?.toFloatOrNull()

    fun getDouble(): Double? = asDouble()

    fun asInt(): Int? = asInteger()

    /**
     * toInt truncates, so 2.9 gives 2, yet the string "2.9" gives null because toIntOrNull accepts
     * only whole-number text.
     */
    fun asInteger(): Int? =
        (value as? Number)?.toInt()
            ?: (value as? String)?.toIntOrNull()

    /** The entries of a list value that are of the given type; empty when the value is no list. */
    fun <T> asListOf(type: Class<T>): List<T> = (value as? List<*>)?.filterIsInstance(type) ?: emptyList()
}
