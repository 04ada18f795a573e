package app.table

import app.profile.items.ButtonRow
import app.strings.TextKey
import context.appRoot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** T1 (account entry): with nobody signed in, the account page's button offers to log in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsPageTest {
    @Test
    fun signedOutAccountPageOffersLogin() {
        val page = SettingsPage(null, appRoot())
        val button = page.sections.value!!.single().items.single() as ButtonRow

        assertEquals(page.context.translator.translate(TextKey.SETTINGS_LOGIN_BUTTON), button.viewModel.value)
    }
}
