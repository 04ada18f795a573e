package com.renmetix.androidcore.startup

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.databinding.PostItemBinding
import app.util.AnalyticsUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.content.ContentFragment
import com.renmetix.androidcore.content.magazine.MagazineFragment
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPopupMenu
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The app as a signed-in user reaches it: stubs/server started, CoreActivity booted from the manifest, the
 * user signed in on the server's sign-in page (the browser intent and the deep link back), idled until the
 * content screen shows the tabs of the server's config ([data]: a data file the server holds instead of its
 * data.json). The test class carries @LazyApplication(ON).
 */
class SignedInApp(user: String = "Ann", data: java.io.File? = null) : AutoCloseable {
    val server = StandInServer(data)
    // WorkManager keeps its instance in a static, which a new process starts without but the JVM keeps from the
    // class's last case (with that case's app and server): this case's app gets its own.
    val app: CoreApplication = server.startApp().also { WorkManagerImpl.setDelegate(WorkManagerImpl(it, it.workManagerConfiguration)) }
    val controller = Robolectric.buildActivity(CoreActivity::class.java).setup()
    val activity: FragmentActivity get() = controller.get()

    init {
        val browser = idleUntil(10) { shadowOf(activity).nextStartedActivity }!!
        val redirect = browser.data!!.getQueryParameter("redirectUrl")
        val page = URL(server.baseUrl + "login/grant?name=" + Uri.encode(user) + "&redirectUrl=" + Uri.encode(redirect)).readText()
        val link = Regex("\"(eventapp://[^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Until the content shows and the refresh after signing in has ended (it may rebuild the screens).
        idleUntil(20) { currentScreen()?.takeIf { AnalyticsUtils.getAppComponent(activity).appModel.isRefreshing.value != true } }
    }

    /** Marks the device's network as up and validated, as the app's background work (posts, messages, downloads) asks. */
    fun networkUp() {
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    val bottomNavigation: BottomNavigationView? get() = activity.findViewById(R.id.bottom_navigation)

    val contentFragment: ContentFragment?
        get() = activity.supportFragmentManager.fragments.firstOrNull()
            ?.childFragmentManager?.fragments?.firstOrNull { it is ContentFragment } as ContentFragment?

    /** The screen the selected tab shows (the top fragment of that tab's navigation host). */
    fun currentScreen(): Fragment? =
        contentFragment?.childFragmentManager?.fragments?.lastOrNull { !it.isDetached }?.childFragmentManager?.fragments?.lastOrNull()

    /** Taps the tab of that title, as a user does. */
    fun selectTab(title: String) {
        val item = idleUntil(20) { bottomNavigation?.menu?.let { menu -> (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.title == title } } }
            ?: error("no tab $title")
        bottomNavigation!!.selectedItemId = item.itemId
        idle(1)
    }

    /** Taps the visible view that shows [text] (its clickable row), as a user does. */
    fun tapText(text: String, view: View = activity.window.decorView): Boolean {
        fun row(v: View): View? = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable }
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> row(v)
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return (find(view)?.performClick() ?: false).also { idle(2) }
    }

    /** Taps the Settings tab's menu entry of that title, scrolling the menu down to it, as a user does. */
    fun tapSettingsEntry(title: String): Boolean {
        selectTab("Settings")
        return idleUntil(20) {
            tapText(title).takeIf { it } ?: run { currentScreen()?.view?.let(::lists)?.firstOrNull()?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }; null }
        } ?: false
    }

    /** Scrolls the current screen's list down, half a screen at a time (from the top again at its end), until [text] shows. */
    fun scrollTo(text: String): Boolean = idleUntil(20) { (text in visibleTexts()).takeIf { it } ?: run { scrollDown(); null } } ?: false

    /** Scrolls the current screen's list as [scrollTo] does until a row that shows [text] can be tapped, and taps it. */
    fun scrollToAndTap(text: String): Boolean = idleUntil(20) { tapText(text).takeIf { it } ?: run { scrollDown(); null } } ?: false

    private fun scrollDown() {
        currentScreen()?.view?.let(::lists)?.firstOrNull()?.let { if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0) }
    }

    /** Every view under [v] (itself first), in layout order, the hidden ones too. */
    fun views(v: View = activity.window.decorView): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The lists under [v], outermost first. */
    fun lists(v: View): List<RecyclerView> = views(v).filterIsInstance<RecyclerView>()

    /** Opens the News index's Reporters channel (its last), scrolling the index down to it. */
    fun openReporters(): MagazineFragment {
        idleUntil(20) {
            visibleTexts().takeIf { "Reporters" in it }
                ?: run { currentScreen()?.view?.let(::lists)?.firstOrNull()?.let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }; null }
        }!!
        return idleUntil(20) { currentScreen() as? MagazineFragment ?: run { tapText("Reporters"); null } }!!
    }

    /** Taps the menu button of the post that shows [text] in [channel] and picks the menu's item at [index] (0 edit, 1 delete). */
    fun pickPostMenu(channel: MagazineFragment, text: String, index: Int) {
        val menu = idleUntil(20) {
            val row = channel.view?.let(::lists)?.firstOrNull()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
                ?.firstOrNull { text in visibleTexts(it) }
            DataBindingUtil.getBinding<PostItemBinding>(row ?: return@idleUntil null)?.menuButton?.takeIf { it.visibility == View.VISIBLE }
                ?.let { it.performClick(); ShadowPopupMenu.getLatestPopupMenu() }
        }
        assertNotNull("no edit menu on ${currentScreen()}: ${visibleTexts()}", menu)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu!!.menu.getItem(index))
        idle(1)
    }

    /** Taps the top bar's action of that title (a button of the bar's config), as a user does. */
    fun tapBarButton(title: String): Boolean {
        val (bar, item) = idleUntil(10) {
            views().filterIsInstance<androidx.appcompat.widget.Toolbar>().flatMap { t -> (0 until t.menu.size()).map { t to t.menu.getItem(it) } }.firstOrNull { it.second.title == title }
        } ?: return false
        return bar.menu.performIdentifierAction(item.itemId, 0).also { idle(2) }
    }

    /** The texts a user sees on the window. */
    fun visibleTexts(view: View = activity.window.decorView): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs the main looper (and the app's background work) until [value] gives non-null, at most [seconds] of a
     * machine of its own: the wait is wall-clock, so it allows three times that on a busy one.
     */
    fun <T> idleUntil(seconds: Long, value: () -> T?): T? = runUntil(3 * seconds, value)

    private fun <T> runUntil(seconds: Long, value: () -> T?): T? {
        val until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds)
        var idled = 0L
        // Both the wall clock and the main looper's clock must pass: a slow machine idles fewer steps per second.
        while (System.currentTimeMillis() < until || idled < TimeUnit.SECONDS.toMillis(seconds)) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            idled += 100
            Thread.sleep(20)
        }
        return value()
    }

    fun idle(seconds: Long) {
        runUntil<Unit>(seconds) { null }
    }

    override fun close() = server.close()
}
