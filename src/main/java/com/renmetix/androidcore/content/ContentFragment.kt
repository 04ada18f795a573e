/*
 * Hosts the tabbed content screen. onCreateView builds a ContentViewModel from the app component,
 * binds it to MainBinding, wires the bottom navigation to five navigation graphs, and observes the
 * view model's LiveData to refresh bindings, start intents and react to downloads and incoming
 * intents. The bottom navigation is held only weakly, so onSaveInstanceState can store the
 * selected tab in the view model's saved state while the view exists. onStart and onResume touch
 * the messenger and notification sockets only when the wizard has been shown and the user is
 * logged in, and onViewStateRestored repeats the tab setup on recreation.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.ObserverDispatcher
import app.core.OpenMessengerSocketAction
import app.databinding.ContentNavBinding
import app.databinding.MainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.afklmeventapp.R
import app.util.AnalyticsUtils.getAppComponent
import content.navigation.ContentViewModel
import content.navigation.ContentViewModelFactory
import androidx.lifecycle.viewModelScope
import extensions.setupWithNavController
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.util3.CommonUtils.findComponentActivity

class ContentFragment : Fragment() {
    /**
     * Weak so this field does not keep the view hierarchy reachable; it is null until the first
     * onCreateView.
     */
    private var bottomNavigationView: WeakReference<BottomNavigationView>? = null

    /**
     * Assigned in onCreateView; the other lifecycle methods here read it and would throw
     * UninitializedPropertyAccessException if they ran first.
     */
    lateinit var viewModel: ContentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // container!! throws if the fragment is added without a parent view; the activity found
        // from it supplies the app component and the launch intent.
        val activity = findComponentActivity(container!!)
        val binding = MainBinding.inflate(inflater, container, false)
        val component = getAppComponent(activity)
        val factory = ContentViewModelFactory(this, component)

        // Scoped to this fragment, so DestinationStartFragment, two levels down, gets the same
        // instance by passing this fragment to ViewModelProvider.
        viewModel = ViewModelProvider(this, factory)
            .get(ContentViewModel::class.java)

        // The content navigation of the current config, where ContentNavigator finds it: observed before
        // the binding, so it is set when the bindings select a tab on a return to this screen (its screens
        // read it as they are created)
        viewModel.activeChannel.observe(viewLifecycleOwner, Observer { navigation ->
            binding.root.findViewById<View>(R.id.content_container)?.setTag(R.id.content_container_navigation, navigation)
        })

        // Without a lifecycle owner the layout's LiveData expressions would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        bottomNavigationView = WeakReference(binding.bottomNavigation)

        // Skipped on recreation, where onViewStateRestored runs this same setup with the activity
        // intent.
        if (savedInstanceState == null) {
            binding.bottomNavigation.setupWithNavController(
                listOf(
                    R.navigation.content_navigation_0,
                    R.navigation.content_navigation_1,
                    R.navigation.content_navigation_2,
                    R.navigation.content_navigation_3,
                    R.navigation.content_navigation_4
                ),
                childFragmentManager,
                activity.intent
            )
        }

        // The value is ignored; each change only makes pending binding expressions run now instead
        // of on the next frame.
        viewModel.selectedChannelDetail.observe(viewLifecycleOwner, Observer { _ ->
            binding.executePendingBindings()
        })

        // A finished download offers to open its file; a failed one says so (ObserverDispatcher kind 1).
        viewModel.downloadProgressSources.observe(viewLifecycleOwner, ObserverDispatcher(1, this))

        // Null values are ignored, so clearing the source starts nothing.
        viewModel.pendingIntent.observe(viewLifecycleOwner, Observer { intent ->
            if (intent != null) {
                startActivity(intent)
            }
        })

        // An intent delivered while the tabs are shown (a link the app opens) is handled at once
        viewModel.appComponents.appModel.intentLiveData.observe(viewLifecycleOwner, Observer { intent ->
            if (intent != null && !viewModel.tabs.value.isNullOrEmpty()) {
                // Runs only once the tab list is non-empty; the action receives the view model,
                // not the intent itself.
                ContentNavBinding.PendingNavigationAction().apply { value = viewModel }()
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference makes a later onSaveInstanceState find null and skip saving.
        bottomNavigationView?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Returns early when the view is gone or was never created, which leaves any earlier saved
        // tab in place.
        val selected = bottomNavigationView?.get()
            ?.selectedItemId ?: return

        // Stored under SELECTED_TAB in the view model's SavedStateHandle, which outlives this
        // fragment's view.
        viewModel.savedStateHandle.set("SELECTED_TAB", selected)
    }

    override fun onStart() {
        super.onStart()

        with(viewModel.appComponents.appModel) {
            // Both conditions must hold; otherwise return@with leaves onStart with nothing
            // launched.
            if (!hasShownWizard || authManager.isLoggedIn.not()) {
                return@with
            }

            viewModelScope.launch(viewModelScope.coroutineContext) {
                // this@with passes the application model, not the coroutine scope, to the action.
                OpenMessengerSocketAction(this@with)()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val coreApplicationModel = viewModel.appComponents.appModel

        if (coreApplicationModel.hasShownWizard && coreApplicationModel.authManager.isLoggedIn) {
            val syncQueue = coreApplicationModel.syncQueue

            // Acts only while the sync queue's connecting flag is set; a null notificationsSocket
            // skips the reconnect.
            if (syncQueue.connecting.get()) {
                // Reconnect the notifications socket and re-register its listeners
                syncQueue.notificationsSocket?.apply {
                    connect()
                    on("connect", syncQueue.socketListeners.connectListener)
                    on("connect_error", syncQueue.socketListeners.connectErrorListener)
                    on("new-chat-message", syncQueue.socketListeners.newMessageListener)
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Only on recreation; a first creation is set up in onCreateView.
        if (savedInstanceState == null) return

        // requireView works here because onViewStateRestored runs after onCreateView has returned
        // a view.
        val view = requireView()
        val intent = findComponentActivity(view).intent
        val bottomNavigation = view.findViewById<BottomNavigationView>(R.id.bottom_navigation)

        // Throws if the layout has no bottom_navigation view; the graph list repeats the order
        // used in onCreateView.
        bottomNavigation!!.setupWithNavController(
            listOf(
                R.navigation.content_navigation_0,
                R.navigation.content_navigation_1,
                R.navigation.content_navigation_2,
                R.navigation.content_navigation_3,
                R.navigation.content_navigation_4
            ),
            childFragmentManager,
            intent
        )
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
