/*
 * Serves as a start destination that forwards at once to the screen for one tab and shows no view
 * of its own. It reads the tab index from its arguments and takes the tab list from the
 * ContentViewModel shared by the enclosing ContentFragment. It then builds a parameter map and a
 * NavDestinationVariables bundle, picks a destination id from the tab type, and navigates there.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import app.contract.ModulesManager
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import content.navigation.ContentViewModel
import content.navigation.HasAgendaSourceCheck
import context.ChannelContext
import extensions.navController
import extensions.navigate
import kotlinx.coroutines.runBlocking
import tabs.TabType

class DestinationStartFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getInt returns 0 when the argument is absent, which selects the first tab.
        val index = requireArguments().getInt("index")
        // The ContentViewModel is owned by the ContentFragment that hosts this fragment's parent
        val contentFragment = requireParentFragment().parentFragment
        // Throws IllegalArgumentException unless the grandparent is a ContentFragment; without a
        // parent fragment, requireParentFragment throws first.
        require(contentFragment is ContentFragment)
        val viewModel = ViewModelProvider(contentFragment).get(ContentViewModel::class.java)
        val navController = navController()

        // Nothing is navigated when the tab list is unset or its entry at index is null.
        viewModel.tabs.value?.let { tabs ->
            tabs[index]?.run {
                // toMutableMap copies the tab's params, so the additions below leave the tab
                // unchanged; with no params an empty map is used.
                val tabParams = params?.toMutableMap() ?: mutableMapOf<String, Any>()

                // Only tab 0 has autoMarkNotificationsAsRead forced to false; other tabs keep
                // whatever params supplied.
                if (index == 0) {
                    tabParams["autoMarkNotificationsAsRead"] = false
                }

                tabParams.put("collapsibleNavBar", true)

                title?.let {
                    tabParams.put("title", it)
                }

                val args = Bundle()
                args.putParcelable(
                    "navDestinationVariables",
                    NavDestinationVariables(context.toParcelable(), a1_2.c0(tabParams))
                )

                // Null means no navigation, and only a MODULE tab whose module is not
                // DRIVER_DELIVERY yields it.
                val navigationId: Int? = when (type) {
                    TabType.INDEX -> R.id.indexFragment
                    TabType.MAGAZINE -> R.id.magazineFragment
                    TabType.MASTER_DETAIL -> {
                        val channel = (context as? ChannelContext)?.channel

                        // runBlocking waits on the calling thread for the suspending agenda-source
                        // check; the check runs only for a channel context, and a channel of type
                        // agenda also selects the agenda list.
                        val isAgendaItems = channel != null && (runBlocking { HasAgendaSourceCheck(viewModel, channel).check() } || channel.type == "agenda")

                        if (isAgendaItems) {
                            R.id.agendaItemsListFragment
                        } else {
                            R.id.masterDetailFragment
                        }
                    }
                    TabType.ARTICLE -> R.id.articleDetailFragment
                    TabType.PEOPLE_FINDER -> R.id.obvaVexFragment
                    TabType.BIRTHDAYS -> R.id.birthdaysFragment
                    TabType.PLUGIN,
                    TabType.URL -> R.id.pluginFragment
                    TabType.SETTINGS -> R.id.settingsFragment
                    TabType.NOTIFICATIONS -> R.id.notificationCenterFragment
                    TabType.MESSENGER -> R.id.messengerFragment
                    TabType.LATEST_REACTIONS -> R.id.latestReactionsFragment
                    TabType.MODULE -> when (module) {
                        ModulesManager.ModuleType.DRIVER_DELIVERY -> R.id.deliverydriver
                        else -> null
                    }
                }

                if (navigationId != null) {
                    navController.navigate(
                        id = navigationId,
                        args = args
                    )
                }
            }
        }

        // Returning null gives this fragment no view of its own.
        return null
    }
}
