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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.NavHostFragment
import app.alerts.AlertParams
import app.alerts.showAlert
import app.conversation.controls.ActivityPermissionAction
import app.conversation.controls.ArchiveAction
import app.conversation.controls.ConversationEventObserver
import app.conversation.controls.DetectedActivityViewModel
import app.core.ActivityRecognition
import app.core.ContentNavigator
import app.core.ObserverDispatcher
import app.databinding.ContentBinding
import app.messaging.MessengerViewModelFactory
import app.model.applicationModel
import app.navbar.NavBarItem
import app.navbar.navigationBarConfig
import app.observers.FragmentObserver
import app.strings.TextKey
import app.theme2.Icon
import app.util.MapPath
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.RootContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class MessengerFragment : Fragment()
{
    lateinit var viewModel: DetectedActivityViewModel
    var navHostFragment: WeakReference<NavHostFragment?>? = null
    var title: String? = null
    var navVariables: NavDestinationVariables? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Inflate the layout for this fragment
        val binding2 =
            ContentBinding.inflate(inflater, container, false)
        binding2.setLifecycleOwner(viewLifecycleOwner)

        lifecycleScope.launch {
            // A saved state Bundle is read before arguments; onSaveInstanceState writes
            // navVariables under the same key.
            val navDestinationVariables: NavDestinationVariables? = (savedInstanceState ?: arguments)?.getParcelable("navDestinationVariables");
            if (navDestinationVariables == null)
            {
                throw IllegalStateException("Required value was null.");
            }
            this@MessengerFragment.navVariables = navDestinationVariables;

            val appContext: Context = context?.applicationContext
                ?: throw IllegalStateException("Required value was null.");
            val appModel = applicationModel(appContext);
            val contentNavigator: ContentNavigator = appModel.contentNavigator
                ?: throw IllegalStateException("Required value was null.");
            val rootContext: RootContext = contentNavigator.awaitCurrentContent()
            ?: throw IllegalStateException("Required value was null.");

            // A fragment detached while the content was awaited creates no view model and observes
            // nothing.
            if (isAdded) {
                // navVariables holds the non-null value assigned above, so the non-null assertion
                // cannot fail here.
                val viewModelFactory = MessengerViewModelFactory(navVariables!!, rootContext, 4);
                viewModel = ViewModelProvider(this@MessengerFragment, viewModelFactory).get<DetectedActivityViewModel>(
                    DetectedActivityViewModel::class.java);
                binding2.setViewModel(viewModel);
                whenStarted {
                    try {
                        viewModel.userAlerts.observe(viewLifecycleOwner, ConversationEventObserver(
                            binding2,
                            rootContext,
                            this@MessengerFragment
                        ));
                        // Both observers are tied to viewLifecycleOwner, so they stop when this
                        // view is destroyed.
                        viewModel.showArchivedAlert.observe(viewLifecycleOwner, ObserverDispatcher(4, this@MessengerFragment, binding2));

                        if (viewModel.hasNavHost)
                        {
                            // The cast throws if the container holds no NavHostFragment; the catch
                            // below only logs it and skips the rest of the setup.
                            val nhf: NavHostFragment = childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment) as NavHostFragment;
                            // Held weakly and cleared in onDestroyView so this fragment does not
                            // keep the child fragment alive.
                            navHostFragment = WeakReference<NavHostFragment?>(nhf);

                            viewModel.finalDestinationAction.observe(viewLifecycleOwner, FragmentObserver(5, this@MessengerFragment));
                        }

                        // Set up the page only once until the fragment is paused again
                        if (!viewModel.isStarted)
                        {
                            // isStarted lives in the view model, so it survives view recreation;
                            // onPause clears it, so a view created after a pause runs this setup
                            // again, while one recreated without a pause skips it.
                            viewModel.isStarted = true;
                            val builder = viewModel.navigationBarBuilder;
                            var barTitle: String?;
                            if (viewModel.isArchive)
                            {
                                barTitle = viewModel.core.translator().translate(TextKey.MESSAGING_ARCHIVED_CONVERSATIONS_TITLE);
                            }
                            else
                            {
                                val parameters = viewModel.parameters;
                                // The title comes from the "title" path of the parameters; with no
                                // parameters or no such value the translated CONVERSATIONS text is
                                // used.
                                barTitle = if (parameters == null) null
                                    else MapPath.resolve("title", parameters, true).value(String::class.java, true);
                                if (barTitle == null)
                                {
                                    barTitle = viewModel.core.translator().translate(TextKey.CONVERSATIONS);
                                }
                            }
                            val config = navigationBarConfig(builder, barTitle, !viewModel.isArchive);
                            // Only the non-archive list gets an Archive button appended to the
                            // configured actions; the archive view uses the config unchanged.
                            if (!viewModel.isArchive)
                            {
                                val actions = config.actions;
                                val archiveTitle = viewModel.core.translator().translate(TextKey.MESSAGING_ARCHIVED_CONVERSATIONS_TITLE);
                                a1_2.i(
                                    viewModel.navigationBar,
                                    config.copy(
                                        actions = actions + NavBarItem.Button(
                                            icon = Icon.ARCHIVE,
                                            title = archiveTitle,
                                            onClick = ArchiveAction(viewModel)
                                        )
                                    )
                                );
                            }
                            else
                            {
                                a1_2.i(viewModel.navigationBar, config);
                            }

                            val core = viewModel.core;
                            val hideNavigation = core.hideNavigation;
                            val navigation = core.navigation();
                            if (hideNavigation)
                            {
                                navigation.hide();
                            }
                            else
                            {
                                navigation.show();
                            }

                            val preferences = viewModel.core.sensors().activity.store.preferences;
                            val detectedActivities = preferences.getString("detectedActivities", null);
                            // With no stored "detectedActivities" string, or no IN_VEHICLE value
                            // in it, inVehicle falls back to false.
                            val activities = if (detectedActivities != null) a1_2.d0(detectedActivities) else null;
                            val inVehicle: Boolean? =
                                if (activities != null) MapPath.resolve("IN_VEHICLE", activities, true).boolean() else null;
                            viewModel.setInVehicle(inVehicle ?: false);

                            // The alert needs both enabled detection and a denied permission; the
                            // listener registration below depends only on detection being enabled.
                            if (viewModel.activityDetection().isEnabled() &&
                                ContextCompat.checkSelfPermission(
                                    viewModel.core.sensors().activity.store.context,
                                    ActivityRecognition.PERMISSION
                                ) == PackageManager.PERMISSION_DENIED)
                            {
                                viewModel.core.dialogs().showAlert(
                                    AlertParams.of(
                                        viewModel.core.translator(),
                                        TextKey.PHYSICAL_ACTIVITY_TITLE,
                                        TextKey.DENIED_PHYSICAL_ACTIVITY_MESSAGE,
                                        TextKey.OPEN_APP_SETTINGS,
                                        TextKey.CANCEL
                                    ),
                                    onResult = ActivityPermissionAction(0, viewModel)
                                );
                            }
                            // This registration pairs with the unregister in onPause, which checks
                            // the same isEnabled condition.
                            if (viewModel.activityDetection().isEnabled())
                            {
                                viewModel.core.sensors().activity.store.preferences
                                    .registerOnSharedPreferenceChangeListener(viewModel.preferenceListener);
                            }
                            viewModel.notificationsManager.refresh();
                            // loadConversations runs on the IO dispatcher inside viewModelScope,
                            // so it continues past view destruction and is cancelled only with the
                            // view model.
                            viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                                viewModel.loadConversations();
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

        // onPause can run before the launched coroutine has assigned viewModel, for example while
        // the current content is still awaited.
        if (::viewModel.isInitialized)
        {
            viewModel.isStarted = false;
            if (viewModel.activityDetection().isEnabled())
            {
                viewModel.core.sensors().activity.store.preferences
                    .unregisterOnSharedPreferenceChangeListener(viewModel.preferenceListener);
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

        val t0 = navVariables
        // Nothing is saved until the launched coroutine has set navVariables.
        if (t0 != null) {
            outState.putParcelable(
                    "navDestinationVariables",
                    t0
                )
        }
    }

}
