package app.tags

import android.content.Context
import java.io.File

/**
 * Keeps the suggested tags JSON in one file. The file may be missing (the cache directory can be
 * cleared): read then gives null.
 */
class TagStore(
    private val context: Context,
    private val file: File
) {
    fun read(): String? =
        if (file.exists()) file.readText() else null

    fun write(text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }
}
