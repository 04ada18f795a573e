/*
 * Passes appRoot a config whose general.allowedLanguages is ["nl", "en"]. It reads each row as a
 * tag-to-checked pair, so one check covers both the order and the checked state.
 */
package app.settings

import app.profile.items.CheckBoxRow
import context.appRoot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** T3: the language list offers the config's allowed languages, the current one (the device's) checked. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LanguageListTest {
    @Test
    fun allowedLanguagesAreListedWithTheCurrentOneChecked() {
        val allowed = mapOf("config" to mapOf("general" to mapOf("allowedLanguages" to listOf("nl", "en"))))
        val rows = LanguageListViewModel(appRoot(allowed), null, null).sections.value!!
            .flatMap { it.items }.map { (it as CheckBoxRow).checkable.tag to it.checked.get() }

        // "en" is checked because Robolectric's default device locale is en-US.
        assertEquals(listOf("nl" to false, "en" to true), rows)
    }
}
