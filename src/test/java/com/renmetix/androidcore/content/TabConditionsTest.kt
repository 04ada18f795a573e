package com.renmetix.androidcore.content

import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** C1: a tab of layout.tabs whose condition the user does not meet ("Guests": loggedIn false) is not shown. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TabConditionsTest {
    @Test
    fun aTabForSignedOutUsersIsHiddenFromASignedInUser() {
        SignedInApp().use { app ->
            app.idleUntil(20) { (app.activity as CoreActivity).viewModel.takeIf { !it.isFullRefreshing } }
            app.idle(2)
            val menu = app.bottomNavigation!!.menu
            assertEquals(listOf("News", "Magazine", "Settings", "Messages", "Guide"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        }
    }
}
