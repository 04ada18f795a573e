package app.util

import android.content.Context
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.Closeable
import java.io.File

/**
 * Small app-wide helpers: the app's files, lazy values, menu items; appCore(activity), beside CoreApplication,
 * reaches the AppComponent it builds.
 */
object AnalyticsUtils {
    /** Where downloaded resources (fonts, templates of the resource bundle) are unpacked. */
    @JvmStatic
    fun getFilesDir(context: Context): File = context.filesDir

    @JvmStatic
    fun readFile(file: File): String = file.readText()

    @JvmStatic
    fun writeFile(file: File, text: String) = file.writeText(text)

    /** Closes after a use block: a failure of close is added to the block's failure, if any. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** The bottom navigation's items in menu order. */
    @JvmStatic
    fun getMenuItems(view: BottomNavigationView): List<MenuItem> = List(view.menu.size()) { view.menu.getItem(it) }
}
