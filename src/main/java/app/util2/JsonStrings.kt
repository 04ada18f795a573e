package app.util2

import app.json.moshi

// The value (maps, lists, strings, numbers, booleans) written as a JSON text
fun Any.toJsonString(): String = moshi.adapter(Any::class.java).toJson(this)
