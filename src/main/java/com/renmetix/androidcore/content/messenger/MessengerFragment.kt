/*
 * Shows a conversations screen whose set-up waits on asynchronous app state. onCreateView returns
 * the binding at once, while a coroutine on the fragment's lifecycleScope reads the destination
 * variables from saved state or arguments, waits for the current RootContext and builds a
 * DetectedActivityViewModel. Once the fragment is started, the coroutine attaches LiveData
 * observers, and on each resume where viewModel.isStarted is false it builds the navigation bar,
 * sets bottom navigation visibility, checks the activity-recognition permission, registers a
 * preference listener and refreshes conversations. onPause clears isStarted and unregisters that
 * listener, and onSaveInstanceState writes the destination variables back under the key the
 * coroutine reads.
 */
package com.renmetix.androidcore.content.messenger

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.NavHostFragment
import app.alerts.AlertParams
import app.alerts.AlertDialogs
import app.conversation.controls.DialogClickHandler as ActivityPermissionAction
import app.conversation.controls.ViewActionFunction as ArchiveAction
import app.conversation.controls.MessagingUndoObserver as ConversationEventObserver
import app.conversation.controls.DetectedActivityViewModel
import android.Manifest
import app.core.ContentNavigator
import app.core.ObserverDispatcher2 as ObserverDispatcher
import androidx.databinding.DataBindingUtil
import app.databinding.ContentBinding2
import app.messaging.MessengerViewModelFactory
import com.renmetix.androidcore.CoreApplication
import app.navbar.NavBarItem
import app.navbar.NavigationBarBuilder
import app.navbar.NavigationBarConfig
import app.conversation.controls.PreferenceChangeListener
import app.notifications2.MessengerNotificationsManager
import app.observers.FragmentObserver
import app.strings.TextKey
import app.theme2.Icon
import app.json.selectValue
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.RootContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class MessengerFragment : Fragment()
{
    /**
     * Set only if the fragment is still added after the coroutine's suspension, which is why
     * onPause checks isInitialized before touching it.
     */
    lateinit var viewModel: DetectedActivityViewModel
    /**
     * Filled only when viewModel.showArchived holds; the weak reference is cleared in
     * onDestroyView.
     */
    var navHostFragment: WeakReference<NavHostFragment?>? = null
    var title: String? = null
    /**
     * Assigned in the coroutine and saved in onSaveInstanceState; if state is saved before the
     * coroutine assigns it, nothing is written.
     */
    var navVariables: NavDestinationVariables? = null
    @JvmField
    var conversationId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Inflate the layout for this fragment
        val binding2 =
            DataBindingUtil.inflate<ContentBinding2>(inflater, R.layout.fragment_messenger, container, false)
        binding2.setLifecycleOwner(viewLifecycleOwner)

        lifecycleScope.launch {
            // After recreation, the bundle written by onSaveInstanceState is read first, with the
            // arguments used only when there is no saved state.
            val navDestinationVariables: NavDestinationVariables? = (savedInstanceState ?: arguments)?.getParcelable("navDestinationVariables");
            if (navDestinationVariables == null)
            {
                throw IllegalStateException("Required value was null.");
            }
            this@MessengerFragment.navVariables = navDestinationVariables;

            val appContext: Context = context?.applicationContext
                ?: throw IllegalStateException("Required value was null.");
            // The cast throws ClassCastException if the application object is not a
            // CoreApplication.
            val appModel = (appContext as CoreApplication).appComponent.appModel;
            val contentNavigator: ContentNavigator = appModel.navigator
                ?: throw IllegalStateException("Required value was null.");
            // A null result falls through to the elvis throw, while a non-null object of another
            // type makes the cast throw ClassCastException.
            val rootContext: RootContext = contentNavigator.awaitCurrentContent() as RootContext?
            ?: throw IllegalStateException("Required value was null.");

            if (isAdded) {
                // navVariables was set just above, but it is a mutable property, so it needs the
                // non-null assertion.
                val viewModelFactory = MessengerViewModelFactory(navVariables!!, rootContext, 4);
                viewModel = ViewModelProvider(this@MessengerFragment, viewModelFactory).get<DetectedActivityViewModel>(
                    DetectedActivityViewModel::class.java);
                binding2.setViewModel(viewModel);
                whenStarted {
                    try {
                        // Both observers are bound to viewLifecycleOwner, so they are removed when
                        // this view is destroyed and attached afresh for a new view.
                        viewModel.eventChannel.observe(viewLifecycleOwner, ConversationEventObserver(
                            binding2,
                            rootContext,
                            this@MessengerFragment
                        ));
                        viewModel.conversationSource.observe(viewLifecycleOwner, ObserverDispatcher(4, this@MessengerFragment, binding2));

                        // If the child fragment is missing or is not a NavHostFragment, the cast
                        // throws, and the catch below logs it and skips the observer and the whole
                        // resume block.
                        if (viewModel.showArchived)
                        {
                            val nhf: NavHostFragment = childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment) as NavHostFragment;
                            navHostFragment = WeakReference<NavHostFragment?>(nhf);

                            viewModel.finalDestinationAction.observe(viewLifecycleOwner, FragmentObserver(5, this@MessengerFragment));
                        }

                        // Set up the page only once until the fragment is paused again
                        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        // The enclosing repeatOnLifecycle runs this block each time the view
                        // lifecycle reaches RESUMED and suspends the started block until the view
                        // is destroyed.
                        if (!viewModel.isStarted)
                        {
                            // isStarted lives in the view model, so it survives view recreation;
                            // onPause clears it, so the resume after a pause runs this setup
                            // again, while a view recreated without a pause skips it.
                            viewModel.isStarted = true;
                            val builder = viewModel.styleConfig;
                            var barTitle: String?;
                            // The archived list always uses the archived-conversations title;
                            // otherwise the "title" entry of settingsMap is used, and when
                            // settingsMap is null or has no string title, the translated
                            // CONVERSATIONS text is used.
                            if (viewModel.archivedEnabled)
                            {
                                barTitle = viewModel.appContext.translator.translate(TextKey.MESSAGING_ARCHIVED_CONVERSATIONS_TITLE);
                            }
                            else
                            {
                                val parameters = viewModel.settingsMap;
                                barTitle = if (parameters == null) null
                                    else selectValue("title", parameters, true).value(String::class.java, true);
                                if (barTitle == null)
                                {
                                    barTitle = viewModel.appContext.translator.translate(TextKey.CONVERSATIONS);
                                }
                            }
                            val config = NavigationBarBuilder.buildConfig(builder, barTitle, false, null, !viewModel.archivedEnabled, 10);
                            // Outside archived mode, an archive icon button whose action wraps the
                            // view model is appended after the existing buttons, so a config with
                            // two buttons gets a third; archived mode gets the config unchanged.
                            if (!viewModel.archivedEnabled)
                            {
                                val actions = config.buttons;
                                val archiveTitle = viewModel.appContext.translator.translate(TextKey.MESSAGING_ARCHIVED_CONVERSATIONS_TITLE);
                                a1_2.i(
                                    viewModel.mutableItems,
                                    NavigationBarConfig.copy(config, null, null,
                                        actions + NavBarItem.IconButtonItem(
                                            Icon.ARCHIVE, null,
                                            archiveTitle,
                                            ArchiveAction(viewModel), null, true, null, true, 0
                                        ), false, 2031
                                    )
                                );
                            }
                            else
                            {
                                a1_2.i(viewModel.mutableItems, config);
                            }

                            val core = viewModel.appContext;
                            // Bottom navigation visibility is reset to the opposite of
                            // shouldHideTabBar on every run of this set-up.
                            val hideNavigation = core.shouldHideTabBar;
                            val navigation = core.sessionStore.bottomNavigationVisible;
                            if (hideNavigation)
                            {
                                navigation.value = false;
                            }
                            else
                            {
                                navigation.value = true;
                            }

                            // A null at any step (no stored "detectedActivities" string, no parsed
                            // value or no IN_VEHICLE entry) ends as false being passed to
                            // updatePermissionState.
                            val preferences = viewModel.appContext.rootContext.services.app.remoteClient;
                            val detectedActivities = preferences.getString("detectedActivities", null);
                            val activities = if (detectedActivities != null) a1_2.d0(detectedActivities) else null;
                            val inVehicle: Boolean? =
                                if (activities != null) selectValue("IN_VEHICLE", activities, true).asBoolean() else null;
                            viewModel.updatePermissionState(inVehicle ?: false);

                            // The dialog appears on every set-up run while detection is enabled
                            // and the permission is still denied, so each resume after a pause can
                            // show it again.
                            if (viewModel.appSettings.isActivityDetectionEnabled() &&
                                ContextCompat.checkSelfPermission(
                                    viewModel.appContext.rootContext.services.app.context,
                                    Manifest.permission.ACTIVITY_RECOGNITION
                                ) == PackageManager.PERMISSION_DENIED)
                            {
                                AlertDialogs.showAlert(viewModel.appContext.alertDialogs,
                                    AlertParams.AlertParamsFactory.create(
                                        viewModel.appContext.translator,
                                        TextKey.PHYSICAL_ACTIVITY_TITLE,
                                        TextKey.DENIED_PHYSICAL_ACTIVITY_MESSAGE,
                                        TextKey.OPEN_APP_SETTINGS,
                                        TextKey.CANCEL
                                    ),
                                    ActivityPermissionAction(0, viewModel), 0
                                );
                            }
                            // Registered here and unregistered in onPause through the same holder
                            // value, so the listener is registered only from this set-up until the
                            // next pause.
                            if (viewModel.appSettings.isActivityDetectionEnabled())
                            {
                                viewModel.appContext.rootContext.services.app.remoteClient
                                    .registerOnSharedPreferenceChangeListener(viewModel.prefsListenerHolder.value as PreferenceChangeListener);
                            }
                            (viewModel.preferenceListenerHolder.value as MessengerNotificationsManager).cancelChatNotifications();
                            // The refresh runs on the IO dispatcher in viewModelScope, so it can
                            // outlive this view and is cancelled only when the view model is
                            // cleared.
                            viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                                viewModel.viewBinder.refreshConversations();
                            }
                        }
                        }
                    }
                    catch (ex: Throwable)
                    {
                        Log.e("MessengerFragment", "Error", ex);
                    }
                }
            }
        }

        return binding2.root;
    }

    override fun onPause()
    {
        super.onPause();

        // A pause can arrive before the coroutine has built the view model, for example while it
        // is still waiting for the current content.
        if (::viewModel.isInitialized)
        {
            // Clearing the flag makes the next resume run the full set-up again.
            viewModel.isStarted = false;
            if (viewModel.appSettings.isActivityDetectionEnabled())
            {
                viewModel.appContext.rootContext.services.app.remoteClient
                    .unregisterOnSharedPreferenceChangeListener(viewModel.prefsListenerHolder.value as PreferenceChangeListener);
            }
        }
    }

    override fun onDestroyView()
    {
        navHostFragment?.clear();

        super.onDestroyView();
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState);

        // Copied to a local value so the null check smart-casts, which a mutable property does not
        // allow.
        val t0 = navVariables
        if (t0 != null) {
            outState.putParcelable(
                    "navDestinationVariables",
                    t0
                )
        }
    }

}
