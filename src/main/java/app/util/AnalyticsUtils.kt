package app.util

import android.content.Context
import android.view.MenuItem
import app.core.AppComponent
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreApplication
import java.io.Closeable
import java.io.File
import java.io.InputStream
import tabs.Tab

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
    fun <T> lazy(initializer: () -> T): LazyValue<T> = SynchronizedLazyValue(initializer)

    /** The bottom navigation's items in menu order. */
    @JvmStatic
    fun getMenuItems(view: BottomNavigationView): List<MenuItem> = List(view.menu.size()) { view.menu.getItem(it) }

    /** The AppComponent CoreApplication builds at start; callers name it in several ways. */
    @JvmStatic
    fun getAppComponent(context: Context): AppComponent = (context.applicationContext as CoreApplication).appComponent

    @JvmStatic fun get(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun getInstance(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun instance(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun from(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun forContext(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun appComponent(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun getComponent(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun getCoreComponent(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun getAppGraph(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun getContextNode(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun getTripsApplicationContext(context: Context): AppComponent = getAppComponent(context)
    @JvmStatic fun createEngine(context: Context): AppComponent = getAppComponent(context)

    @JvmStatic
    fun getFilesDirectory(context: Context): File = context.filesDir

    @JvmStatic
    fun writeBytes(file: File, bytes: ByteArray) = file.writeBytes(bytes)

    /** Copies the stream into the file and closes it. */
    @JvmStatic
    fun writeToFile(file: File, input: InputStream) {
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
    }

    @JvmStatic
    fun <T> lazyOf(initializer: () -> T): LazyValue<T> = SynchronizedLazyValue(initializer)

    @JvmStatic
    fun <T> registerClientFactory(factory: () -> T): Lazy<T> = kotlin.lazy(factory)

    @JvmStatic
    fun checkNotNull(value: Any?) {
        kotlin.checkNotNull(value)
    }

    /** Glide's own timeout for image requests, in milliseconds. */
    @JvmStatic
    fun getImageTimeout(): Int = HttpGlideUrlLoader.TIMEOUT.defaultValue!!

    /** The tabs the bottom navigation was last bound with (ContentNavBinding stores them on the view). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getTabs(view: BottomNavigationView?): List<Tab> = view?.getTag(R.id.bottom_nav_tabs) as? List<Tab> ?: emptyList()
}
