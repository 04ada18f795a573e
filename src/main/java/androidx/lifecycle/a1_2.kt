// Kotlin call forms of a1_2's members: c0 (JSON text, also as an extension), d0 (JSON text to map), i (MutableLiveData.setValue).
package androidx.lifecycle

fun c0(value: Any?): String? = a1_2.c0(value)

@JvmName("c0Of")
fun Any?.c0(): String? = a1_2.c0(this)

fun String?.d0(): Map<String, Any>? = this?.let { a1_2.d0(it) }

fun <T> i(liveData: MutableLiveData<T>, value: T) = a1_2.i(liveData, value)
