package com.renmetix.androidcore.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Collections
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * An annotation that indicates that `null` values should be written
 * to JSON instead of being omitted.
 *
 * ```
 * class Car(
 *     val make: String,
 *     val model: String,
 *     @SerializeNulls val customAttributes: Map<String, String?>?)
 * ```
 */
@JsonQualifier
@Retention(RUNTIME)
annotation class SerializeNulls {
    companion object {
        var factory: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // Moshi only passes qualifier annotations to factories, so without JsonQualifier
                // this factory would never see SerializeNulls.
                require(SerializeNulls::class.java.isAnnotationPresent(JsonQualifier::class.java)) {
                    "${SerializeNulls::class.java} is not a JsonQualifier."
                }
                annotations.forEach { annotation ->
                    if (SerializeNulls::class.java == annotation.annotationClass.java) {
                        // The remaining qualifiers select the adapter that gets wrapped.
                        val delegateAnnotations = Collections.unmodifiableSet(LinkedHashSet(annotations).apply {
                            // Removing this annotation keeps the delegate lookup from matching
                            // this factory again.
                            remove(annotation)
                        })
                        // nextAdapter skips this factory, so the wrapped adapter comes from later
                        // factories and the lookup does not recurse.
                        return moshi.nextAdapter<Any?>(this, type, delegateAnnotations).serializeNulls()
                    }
                }
                // No SerializeNulls qualifier here; returning null lets Moshi try the other
                // factories.
                return null
            }
        }
    }
}
