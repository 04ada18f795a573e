@file:JvmName("JsonMapKt")

package app.json

import com.squareup.moshi.Types
import java.lang.reflect.Type

// Moshi type of a raw Json object
@JvmField
val mapType: Type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)

// The same type under the name the Java callers use
@JvmField
val MAP_TYPE: Type = mapType

// Returns a copy sorted by key, nested maps included
fun Map<String, Any>.toSortedDeep(): Map<String, Any> = toSortedMap().map { (key, value) ->
    (key to if (value is Map<*, *>) {
        @Suppress("UNCHECKED_CAST")
        (value as Map<String, Any>).toSortedDeep()
    } else value)
}.toMap()

fun Map<*, *>.hasPath(path: String): Boolean {
    val el = path.split(*charArrayOf('.')).fold(this as Any?) { element, k ->
        try {
            @Suppress("UNCHECKED_CAST")
            (element as? Map<*, *>)?.get(k)
        } catch (e: ClassCastException) {
            null
        }
    }
    return el != null
}

fun Map<String, Any>.deepCopy(): LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
    this@deepCopy.asSequence().forEach { (k, v) ->
        if (v is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            put(k, (v as Map<String, Any>).deepCopy())
        } else {
            put(k, v)
        }
    }
}

// Looks up the path either by walking nested maps along its split segments or directly as a key
fun Map<*, *>.findValue(path: String, bDotNotation: Boolean): Any? {
    return if (bDotNotation) {
        path.split(*charArrayOf('.')).fold(this as Any?) { element, key ->
            try {
                @Suppress("UNCHECKED_CAST")
                (element as? Map<*, *>)?.get(key)
            } catch (e: ClassCastException) {
                null
            }
        }
    } else get(path)
}

// Wraps the value found at the given path in a JsonValue
internal fun Map<*, *>.selectValue(path: String, nonNull: Boolean = true): JsonValue {
    return JsonValue(findValue(path, nonNull))
}

// The value at the path of the given map (none for a null map), as callers outside Kotlin pass it
fun selectValue(path: String, map: Map<*, *>?, bDotNotation: Boolean = true): JsonValue =
    map?.selectValue(path, bDotNotation) ?: JsonValue(null)

fun lookup(path: String, map: Map<*, *>?, bDotNotation: Boolean): JsonValue = selectValue(path, map, bDotNotation)

fun findValue(path: String, map: Map<*, *>?, bDotNotation: Boolean): Any? = map?.findValue(path, bDotNotation)

internal fun Map<*, *>.selectPath(path: String): JsonValue {
    return selectValue(path, nonNull = true)
}

// Merges this map into the other one, recursing where both hold a map under the same key
internal fun Map<String, Any>.mergeInto(other: MutableMap<String, Any>) {
    forEach { (key, value) ->
        val existing = other[key]
        // Recursively merge nested maps.
        if ((value is Map<*, *>) && (existing is Map<*, *>)) {
            @Suppress("UNCHECKED_CAST")
            (value as Map<String, Any>).mergeInto(
                existing as MutableMap<String, Any>
            )
        } else {
            other[key] = value
        }
    }
}
/**
 * Merge a list of Json maps
 * @param input: The maps to merge; the keys of later maps over-write those of earlier ones.
 *               If both values under a key are maps they are merged recursively, otherwise the
 *               later value is used. Every map is deep-copied to ensure shallow referencing
 *               does not lead to erroneous state
 * @return: A Map
 */
fun mergeAll(input: List<Map<String, Any>>): Map<String, Any> = when {
    //Empty case
    input.isEmpty() -> emptyMap()
    //1-input case:: return input
    input.size == 1 -> input.first()
    //Deep-copy every input entry so the input maps are never mutated
    else -> input.fold(mutableMapOf<String, Any>()) { acc, map ->
        map.deepCopy().mergeInto(acc)
        acc
    }
}

/**
 * Merge a list of Maps, in reverse order,  preserving the earliest states of deeper-nested keys/values:
 * E.g. [
 *      { "q": {"a": 1,"b": 2}}
 *      { "q": {"b": 3,"c": 4}}
 *   ]
 * is merged to:
 *   { "q": {"a": 1, "b": 2, "c": 4}}
 *   where the result of {"q": {"b": 2}} is preserved, not overwritten by the second value of "b"; the
 *   later value of 4 for c is applied - no ambiguity
 */
fun List<Map<String, Any>>.mergeAllReversed(): Map<String, Any> = when {
    //Empty case
    isEmpty() -> emptyMap()
    //1-input case:: return input
    size == 1 -> first()
    //Deep-copy every entry, starting from the last in the list,
    // so the input maps are never mutated
    else -> foldRight(mutableMapOf<String, Any>()) { map, derived ->
        map.deepCopy()
            .mergeInto(derived)
        derived
    }
}
