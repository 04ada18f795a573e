/*
 * Converts SearchEngineFilter to and from JSON for Moshi. f writes the four properties in a fixed
 * order, while a reads them in any order and then builds the object. It uses the plain constructor
 * when multiSelect was present and the Kotlin defaults constructor when it was not, so the default
 * of false applies.
 */
package com.renmetix.androidcore.engine.feature

import bh.b0_2
import bh.e0_2
import bh.o
import bh.t_2
import bh.x
import dh.b_2
import java.lang.reflect.Constructor

class SearchEngineFilterJsonAdapter(
    moshi: b0_2
) : o<SearchEngineFilter>() {
    // Moshi builds a generated adapter from the Moshi instance itself
    constructor(moshi: com.squareup.moshi.Moshi) : this(b0_2(moshi))

    /**
     * These are the four JSON names in the order of the reader's index results: 0 key, 1 label, 2
     * multiSelect, 3 options. This field is the name list; the local options_ below holds the
     * property value.
     */
    private val options: t_2.a_2 = t_2.a_2.a("key", "label", "multiSelect", "options")
    private val stringAdapter: o<String> = moshi.c(
        String::class.java, emptySet(), "key")

    private val nullableStringAdapter: o<String?> = moshi.c(
        String::class.java, emptySet(), "label")

    private val booleanAdapter: o<Boolean> = moshi.c(
        Boolean::class.javaPrimitiveType!!, emptySet(), "multiSelect")

    private val listOfSearchEngineFilterOptionAdapter:
            o<List<SearchEngineFilterOption>> =
        moshi.c(e0_2.d(List::class.java, SearchEngineFilterOption::class.java),
            emptySet(), "options")

    /**
     * The constructor is cached after the first reflective lookup. Concurrent first calls may each
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchEngineFilter>? = null

    override fun f(writer: x, value_: SearchEngineFilter?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("key")
        stringAdapter.f(writer, value_.key)
        writer.j("label")
        nullableStringAdapter.f(writer, value_.label)
        writer.j("multiSelect")
        booleanAdapter.f(writer, value_.multiSelect)
        writer.j("options")
        listOfSearchEngineFilterOptionAdapter.f(writer, value_.options)
        writer.g()
    }

    override fun a(reader: t_2): SearchEngineFilter {
        var key: String? = null
        var label: String? = null
        var multiSelect: Boolean
        var options_: List<SearchEngineFilterOption>? = null
        reader.b()
        // A set bit in mask0 means "use the default" for that constructor parameter. It starts at
        // -1, with all bits set.
        var mask0 = -1
        multiSelect = false
        while (reader.i()) {
            // Names not in the list give -1, where the reader calls F and G and the loop moves on.
            when (reader.E(options)) {
                -1 -> {
                    reader.F()
                    reader.G()
                }
                // key must not be null.
                0 -> {
                    key = stringAdapter.a(reader)
                    // A JSON null for key throws here through b_2.k. An absent key is caught only
                    // after the loop, through b_2.e.
                    if (key == null) {
                        throw b_2.k(
                            "key", "key", reader)
                    }
                }
                // label was allowed to be null.
                1 -> {
                    label = nullableStringAdapter.a(reader)
                }
                // multiSelect must not be null.
                2 -> {
                    multiSelect = booleanAdapter.a(reader) ?: throw b_2.k(
                        "multiSelect", "multiSelect", reader)
                    // Clearing bit 2 (value 4) marks multiSelect, the third parameter, as given:
                    // -1 and 4.inv() = 0xFFFFFFFB.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    options_ = listOfSearchEngineFilterOptionAdapter.a(reader)
                    if (options_ == null) {
                        throw b_2.k(
                            "options_", "options", reader)
                    }
                }
            }
        }
        reader.d()
        // mask0 can only be -1 or 0xFFFFFFFB, since multiSelect is the only parameter with a
        // default.
        return if (mask0 == 0xFFFFFFFB.toInt()) {
            SearchEngineFilter(
                key = key ?: throw b_2.e(
                    "key", "key", reader),
                label = label,
                multiSelect = multiSelect,
                options = options_ ?: throw b_2.e(
                    "options_", "options", reader)
            )
        } else {
            // Kotlin's defaults constructor takes the usual parameters plus the Int mask and a
            // final parameter of type b_2.c. With mask -1, it ignores the passed multiSelect and
            // uses false.
            val constructor = constructorRef ?:
            SearchEngineFilter::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, b_2.c)
                .also { constructorRef = it }
            val localResult = constructor.newInstance(
                key ?: throw b_2.e("key", "key", reader),
                label,
                multiSelect,
                options_ ?: throw b_2.e("options_", "options", reader),
                mask0,
                null
            )
            localResult
        }
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("SearchEngineFilter").append(')') }
    }
}
