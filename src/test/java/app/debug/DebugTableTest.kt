/*
 * Builds a DebugTable from an appRoot that carries a known config hash and reads its rows as a
 * hint-to-text map, so each check looks up a row by its label.
 */
package app.debug

import app.profile.items.InfoItem
import context.appRoot
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** D1: the debug screen's table lists the app, the loaded configuration and the device. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugTableTest {
    @Test
    fun debugTableShowsTheConfigurationAndTheAppInfo() {
        // The !! needs sections to be filled once the table is built; associate keeps the last row
        // when two rows share a hint.
        val rows = DebugTable(appRoot(configHash = "conf-42"), MainScope()).sections.value!!
            .flatMap { it.items }.filterIsInstance<InfoItem>().associate { it.hint.get() to it.text.get() }

        assertEquals("conf-42", rows["Configuration"])
        assertEquals("3.3.1", rows["Core Version"])
    }
}
