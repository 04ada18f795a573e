/*
 * Backs the notification center screen: it builds the list style from the options, picks where the
 * loading state comes from, and owns the overflow menu. The mode is fixed at construction. With
 * shouldHideTabBar, the screen hides the tab bar and loads the repository itself on IO. Otherwise
 * it shows the tab bar and follows the session store's refresh flag. The menu reads the lazily
 * built notification table to decide whether clearing is allowed, and hands clicks to
 * NotificationsMenuListener.
 */
package app.notifications4

import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.json.selectValue
import app.list.NotificationsPage
import app.navbar.NavBarItem
import app.notifications5.ContentNotificationsManager
import app.strings.TextKey
import app.theme2.Icon
import app.ui.BaseViewModel
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationCenterViewModel(
    val appContext: ContextNode,
    val options: Map<String?, Any?>?
) : BaseViewModel(appContext) {
    val styleConfig = NotificationsPage(appContext, options?.let
    { selectValue("style", it, true).convert(Map::class.java, true) as Map<String, Any?>?
    })

    val refreshingState = MutableLiveData(false);
    /**
     * When the tab bar is hidden this is the same object as refreshingState, so RefreshAction's
     * toggles show here directly. Otherwise it is a mapped view of the session store's
     * isRefreshing.
     */
    val loadingState =
     if (appContext.shouldHideTabBar) {
            refreshingState;
        } else {
            appContext.sessionStore.isRefreshing.map { it };
        };

    val repository = appContext.sessionStore.notifications()

    val viewType = 13

    override fun getEventType() = viewType

    val moreMenuButton = NavBarItem.IconButtonItem(
        Icon.MORE, null,
        "Menu",
        { view: View -> showNavBarMenu(view) }, null, true, null, true, 0
    );

    val listAdapter by lazy { ContentNotificationsManager(appContext.rootContext.services.app.context) };

    @JvmField val notificationListState = lazy { NotificationsTable(appContext.rootContext, styleConfig) };

    init {
        // Without the tab bar this screen hides it and loads its own events on IO. Otherwise the tab
        // bar shows and the session store refreshes them.
        if (appContext.shouldHideTabBar) {
            appContext.sessionStore.hideTabBar();
            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                repository.load(true);
            }
        } else {
            appContext.sessionStore.showTabBar();
        }
    }

    fun showNavBarMenu(view: View) {
        val menu = PopupMenu(view.context, view)
        menu.menu.add(0, 0, 0, appContext.translator.translate(TextKey.NOTIFICATION_PROMPT_SETTINGS))
        menu.menu.add(0, 0, 1, appContext.translator.translate(TextKey.NOTIFICATION_PROMPT_CLEAR_ALL))
        // "Clear all" only makes sense when there are notifications
        if (notificationListState.value.sections.value.isNullOrEmpty()) {
            menu.menu.getItem(1).isEnabled = false
        }
        menu.setOnMenuItemClickListener(NotificationsMenuListener(this, view))
        menu.show()
    }
}
