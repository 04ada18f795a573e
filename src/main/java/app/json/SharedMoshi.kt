package app.json

import bh.b0_2
import com.squareup.moshi.Moshi

// The shared Moshi instance of JsonKt, as Kotlin callers reach it
fun getMoshi(): b0_2 = JsonKt.getMoshi()

val moshi: Moshi
    @JvmName("sharedMoshi") get() = JsonKt.getMoshi().moshi

// This string as a JSON string literal (quoted and escaped), as Kotlin callers write it
fun String.toJson(): String = JsonKt.toJson(this)
