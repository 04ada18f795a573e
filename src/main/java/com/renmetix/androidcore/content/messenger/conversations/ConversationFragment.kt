/*
 * Shows one messenger conversation as a paged message list driven by a ConversationViewModel.
 * onCreateView returns the inflated binding at once, while a main-thread coroutine waits for the
 * navigation's current content and builds the view model from the fragment's arguments. Once the
 * fragment is started, it runs one-time setup guarded by the view model's blocked flag, refreshes
 * messages, restores a saved scroll position and attaches LiveData observers. onResume clears
 * blocked and records the first visible row, and onSaveInstanceState and onDestroyView store
 * composer state and detach listeners, checking first that the lateinit view model exists.
 */
package com.renmetix.androidcore.content.messenger.conversations

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.AppUtils.Companion.launchWhenStarted

import androidx.core.content.ContextCompat as PermissionCheck

import app.strings.TextKey

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.androidcore.grid.ReversePagedRowsView

import app.databinding.PagedListBinding

import app.alerts.AlertParams
import app.alerts.AlertDialogs

import android.Manifest.permission as Permissions

import app.ui.UiCommand as RefreshEvent

import app.messenger.ConversationViewModel
import app.messenger.ConversationViewModelFactory
import app.messenger.ScrollToPositionTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.util.AnalyticsUtils

import app.json.selectValue

import app.navbar.buildConfig

import app.article.ChatMessage as ChatMessageVisor

import context.RootContext

import java.lang.ref.WeakReference

class ConversationFragment : Fragment() {

    /**
     * Assigned only inside the coroutine started by onCreateView, after the root context has been
     * awaited, so lifecycle callbacks can run before it exists.
     */
    private lateinit var viewModel: ConversationViewModel
    /**
     * Weak holder for the binding's message list, so onResume can read the scroll position without
     * keeping the view alive; it is cleared in onDestroyView.
     */
    private var messagesGridRef: WeakReference<ReversePagedRowsView>? = null
    /**
     * Id of the last conversation the observer handled, so repeated emissions of the same
     * conversation neither update the last-seen date nor scroll again.
     */
    private var lastConversationId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is returned synchronously, and the view model is bound later in the coroutine,
        // so the layout first appears without data.
        val binding: PagedListBinding = PagedListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycleScope.launch(Dispatchers.Main) {
            // Throws IllegalStateException if the fragment was created without the
            // "navDestinationVariables" parcelable argument.
            val navDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            // Suspends until navigation reports its current content; the result is null when there
            // is no context or no content, and the check on the next line then throws.
            val rootContext =
                context?.applicationContext?.let { AnalyticsUtils.from(it).navigation.awaitCurrentContent() as RootContext? }
            checkNotNull(rootContext) { "Could not get root context" }
            // The await above can finish after the fragment was removed, in which case all setup
            // is skipped.
            if (isAdded) {
                //initialize view model
                viewModel =
                    ViewModelProvider(
                        this@ConversationFragment,
                        ConversationViewModelFactory(
                            this@ConversationFragment,
                            navDestinationVariables,
                            rootContext
                        )
                    ).get(ConversationViewModel::class.java)
                binding.setViewModel(viewModel)
                messagesGridRef = WeakReference(binding.messageList)
                // Everything in this block sits inside one try, so any failure during setup or
                // observer registration is logged instead of crashing.
                launchWhenStarted(this@ConversationFragment) {
                    try {
                        // blocked is set true here and set false again only in onResume, so if
                        // this block runs again before the next onResume, the setup below is
                        // skipped.
                        if (!viewModel.blocked) {
                            viewModel.blocked = true
                            a1_2.i(
                                viewModel.mutableItems,
                                viewModel.styleProvider.buildConfig(
                                    hideBackButton = viewModel.inMasterDetailView
                                )
                            )
                            // Activity tracking, the send state and the permission prompt apply
                            // only outside master-detail layout.
                            if (!viewModel.inMasterDetailView) {
                                viewModel.activityRecognition.start()
                                //Read the latest moving status
                                val detectedActivitiesRaw =
                                    viewModel.appContext.rootContext.services.app.remoteClient
                                        .getString("detectedActivities", null)

                                // The name is in backticks because in is a Kotlin keyword. It is
                                // null when no "detectedActivities" value is stored; otherwise it
                                // holds that value's "IN_VEHICLE" entry read as a boolean, which
                                // updateSendState receives.
                                val `in` = detectedActivitiesRaw?.let { a1_2.d0(it) }
                                    ?.let { selectValue("IN_VEHICLE", it, true).asBoolean() }

                                viewModel.updateSendState(`in`)
                                // Ask again when the activity recognition permission was denied
                                if (viewModel.appContext.appConfig.footerConfig
                                        .isActivityDetectionEnabled() && PermissionCheck.checkSelfPermission(
                                        viewModel.appContext.rootContext.services.app.context,
                                        Permissions.ACTIVITY_RECOGNITION
                                    ) == PackageManager.PERMISSION_DENIED
                                ) {
                                    // The prompt appears only when activity detection is enabled
                                    // and the runtime permission is currently denied; only the
                                    // positive button acts.
                                    AlertDialogs.showAlert(viewModel.appContext.alertDialogs,
                                        AlertParams.AlertParamsFactory.create(
                                            viewModel.appContext.translator,
                                            TextKey.PHYSICAL_ACTIVITY_TITLE,
                                            TextKey.DENIED_PHYSICAL_ACTIVITY_MESSAGE,
                                            TextKey.OPEN_APP_SETTINGS,
                                            TextKey.CANCEL
                                        ),
                                        DialogInterface.OnClickListener { _, which ->
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                // open the settings to change the permission
                                                val settingsContext =
                                                    viewModel.appContext.rootContext.services.app.context
                                                // Opens this package's system details page, and
                                                // FLAG_ACTIVITY_NEW_TASK is needed because the start
                                                // comes from a non-activity context.
                                                settingsContext.startActivity(
                                                    Intent(
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                        Uri.fromParts("package", settingsContext.packageName, null)
                                                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                )
                                            }
                                        }, 0
                                    )
                                }
                                // onDestroyView unregisters this same listener under the same
                                // config check.
                                if (viewModel.appContext.appConfig.footerConfig
                                        .isActivityDetectionEnabled()
                                ) viewModel.appContext.rootContext.services.app
                                    .remoteClient.registerOnSharedPreferenceChangeListener(
                                    viewModel.sharedPreferencesListener
                                )
                            }

                            // Draft conversations have no posted notification to cancel.
                            if (!viewModel.appContext.isDraftConversation()) {
                                val notificationsManager = viewModel.notificationsManager
                                val id = viewModel.appContext.conversation.id
                                try {
                                    val systemService =
                                        notificationsManager.context.getSystemService("notification") as NotificationManager
                                    // The notification id is the conversation id converted to Int,
                                    // so id "42" cancels notification 42. A non-numeric id throws
                                    // NumberFormatException, and that is caught below along with
                                    // any failure getting the service.
                                    systemService.cancel(id.toInt())
                                } catch (e: Throwable) {
                                    Log.w("NotificationsManager", "Error cancelling notifications for $id", e)
                                }
                            }

                            // Marking the conversation as read runs on the IO dispatcher in the
                            // view model's scope, so it is not cancelled with the view.
                            viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                                viewModel.markConversationAsRead()
                            }
                        }

                        // Unlike the guarded setup above, the refresh runs every time this started
                        // block runs.
                        viewModel.viewModelScope.launch {
                            viewModel.refreshMessages()
                        }

                        // Set by onResume from the first visible row; posting the task defers the
                        // scroll until the list has handled pending layout.
                        val pendingRequestCode = viewModel.pendingRequestCode
                        if (pendingRequestCode != null) {
                            (binding.messageList.post(ScrollToPositionTask(binding, pendingRequestCode)))
                        }
                        viewModel.apply {
                            // Observers are bound to viewLifecycleOwner, so they stop when the
                            // view is destroyed. The last-seen update runs on IO, and only when
                            // the message has no workUUID.
                            conversation.observe(viewLifecycleOwner, Observer<ChatMessageVisor?> {
                                if (it != null && it.id != lastConversationId) {
                                    lastConversationId = it.id
                                    if (it.workUUID == null) viewModelScope.launch(
                                        viewModelScope.coroutineContext + Dispatchers.IO
                                    ) {
                                        updateLastSeenDate(it)
                                    }
                                    binding.messageList.scrollToTopDelayed()
                                }
                            })
                            // After a send, the input loses focus and its text is emptied.
                            messageSent.observe(viewLifecycleOwner, Observer<Any?> {
                                binding.messageInput.apply {
                                    clearFocus()
                                    text.clear()
                                }
                            })
                            // A reply request only moves focus to the input field.
                            replyRequested.observe(viewLifecycleOwner, Observer<Any?> {
                                binding.messageInput.apply {
                                    requestFocus()
                                }
                            })
                        }
                    } catch (tr: Throwable) {
                        Log.e("ConversationFragment", "Error", tr)
                    }
                }
            }
        }
        return binding.getRoot()
    }

    /**
     * Removes the composer image callback and, when activity detection is enabled, the
     * shared-preferences listener, then drops the weak list reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::viewModel.isInitialized) {
            viewModel.apply {
                composer.imageUri.removeOnPropertyChangedCallback(composerTextListener)
                if (appContext.appConfig.footerConfig.isActivityDetectionEnabled()) appContext.rootContext.services.app
                    .remoteClient.unregisterOnSharedPreferenceChangeListener(sharedPreferencesListener)
            }
        }
        messagesGridRef?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (::viewModel.isInitialized) {
            viewModel.apply {
                // Null values are skipped, so an earlier saved entry for that key stays in the
                // handle.
                messageText?.let { savedStateHandle.set("messageText", it) }
                composer.imageUri.get()?.let { savedStateHandle.set("localImageUri", it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized) {
            // Passes a new RefreshEvent with the remote config actions. Clearing blocked lets the
            // next started block repeat the one-time setup.
            a1_2.i(viewModel.appContext.remoteConfig.actions, RefreshEvent())
            viewModel.blocked = false
        }
        // If rows 12 to 20 are on screen, 12 is stored as pendingRequestCode, and the next setup
        // scrolls back to it.
        messagesGridRef?.get()?.let {
            viewModel.pendingRequestCode = (it.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
    }

}
