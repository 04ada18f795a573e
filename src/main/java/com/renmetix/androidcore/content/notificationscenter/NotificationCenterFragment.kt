/*
 * Shows the notification center list by inflating a table layout and returning its root at once,
 * while a coroutine waits for the navigation arguments and the current content. With those it
 * builds the view model through a factory and binds it. On each start it runs a setup that is
 * guarded by the view model's blocked flag. That setup sets the navigation bar, sets the tab bar
 * visibility, cancels notifications for this screen and reloads the repository off the main
 * thread. onStop resets the flag, and as a result the next start runs the setup again.
 */
package com.renmetix.androidcore.content.notificationscenter

import android.app.NotificationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import app.util.AnalyticsUtils
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import app.databinding.TableScreenBinding
import app.json.selectValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navbar.NavigationBarBuilder
import app.navbar.copy
import app.notifications4.NotificationCenterViewModel
import app.strings.TextKey
import bookmarks.ViewModelFactory

class NotificationCenterFragment : Fragment() {

    lateinit var viewModel: NotificationCenterViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TableScreenBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val navDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            // Navigation is read from the AnalyticsUtils instance for the application context; if
            // the content is null, checkNotNull throws inside the coroutine.
            val currentContent = checkNotNull(
                context?.applicationContext?.let { AnalyticsUtils.instance(it).navigation }?.awaitCurrentContent()
            )
            // The view model is only created while the fragment is still attached after the
            // suspension.
            if (isAdded) {
                viewModel = ViewModelProvider(
                    this@NotificationCenterFragment,
                    ViewModelFactory(
                        navDestinationVariables,
                        currentContent,
                        6
                    )
                )[NotificationCenterViewModel::class.java]

                binding.viewModel = viewModel

                // whenStarted holds the block until the fragment is at least started; any
                // exception inside is logged under the NotificationsFragment tag.
                whenStarted {
                    try {
                        with(viewModel) {
                            // Guards the one-time screen setup. onStop clears the flag, so every
                            // new start runs the title, loader, cancel and load steps again.
                            if (!blocked) {
                                blocked = true

                                // If options is null, or the lookup yields null, the title below
                                // falls back to the translated NOTIFICATION_CENTER_TITLE text.
                                val title = options?.let {
                                    selectValue("title", it, true).valueAs(String::class.java, true)
                                }
                                val config = NavigationBarBuilder.buildConfig(
                                    styleConfig,
                                    title ?: appContext.translator.translate(TextKey.NOTIFICATION_CENTER_TITLE),
                                    true, null, false, 0
                                )
                                // The copy keeps the rest of the built config but replaces its
                                // buttons with a list holding only moreMenuButton.
                                a1_2.i(mutableItems, config.copy(buttons = listOf(moreMenuButton)))

                                // The tab bar follows appContext.shouldHideTabBar: true hides it
                                // through sessionStore, false shows it, and each guarded start
                                // applies this again.
                                val isShadowEnabled = appContext.shouldHideTabBar
                                val toolbar = appContext.sessionStore
                                if (isShadowEnabled) {
                                    toolbar.hideTabBar()
                                } else {
                                    toolbar.showTabBar()
                                }

                                // Cancel the notifications that lead to the notification center
                                val notificationsManager = listAdapter
                                // A failure in any cancel call is logged as a warning and skips
                                // the remaining cancels, but the repository load below still runs.
                                try {
                                    val manager = notificationsManager.context
                                        .getSystemService("notification") as NotificationManager
                                    manager.cancel(-1384138496)
                                    // The id is the String.hashCode of the channel id resource,
                                    // and cancel without a tag removes only a notification posted
                                    // with that same id.
                                    manager.cancel(
                                        notificationsManager.context
                                            .getString(R.string.comments_notification_channel_id).hashCode()
                                    )
                                    manager.cancel(
                                        notificationsManager.context
                                            .getString(R.string.notification_center_channel_id).hashCode()
                                    )
                                } catch (e: Throwable) {
                                    Log.w("NotificationsManager", "Error cancelling notification center notifications", e)
                                }

                                // Adding Dispatchers.IO to the scope's context keeps the view
                                // model's job, so the load moves off the main thread and stops
                                // only when the view model is cleared, not with the view.
                                viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                                    repository.load(true)
                                }
                            }
                        }

                        // This observer is registered on every start, outside the guard; its
                        // lambda ignores the values.
                        viewModel.notificationListState.value.notifications
                            .observe(viewLifecycleOwner) { }
                    } catch (e: Throwable) {
                        Log.e("NotificationsFragment", "Error onCreateView", e)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()

        // The check avoids UninitializedPropertyAccessException when the fragment stops before the
        // coroutine has created the view model.
        if (::viewModel.isInitialized) {
            viewModel.blocked = false
        }
    }
}
