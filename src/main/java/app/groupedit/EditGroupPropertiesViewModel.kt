/*
 * Backs the group-conversation properties screen with a lazily built
 * EditGroupConversationPropertiesTable, which is initialized on an IO coroutine when the model is
 * created. It also provides two nav-bar buttons, created only when the conversation's auto flag is
 * false. The add-members button looks up a ProfileCollectionContext from the database once, caches
 * it and opens the participant picker on the main thread. The save button ignores taps while a
 * save runs, saves the table on IO and reloads the conversation. It then goes to the leave-group
 * destination or back, and on failure resets the flag and shows a generic error alert.
 */
package app.groupedit

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.navbar.NavBarItem
import app.navbar.NavigationBarBuilder
import app.strings.TextKey
import app.theme2.Icon
import app.ui.BaseViewModel
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ConversationContext
import context.ProfileCollectionContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.FragmentUtils

class EditGroupPropertiesViewModel(
    val tableContext: ConversationContext,
    val navigator: NavigationBarBuilder,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel(tableContext) {

    /**
     * Set to true on the main thread only after a save finishes without error, and never reset
     * afterwards.
     */
    var isSaving = false
    /**
     * Filled on the first add-members click and reused on later clicks; if the DAO returns null it
     * stays unset, so the next click queries again.
     */
    private lateinit var profilesCollectionContext: ProfileCollectionContext

    private val _saving = MutableLiveData(false)
    /**
     * The same LiveData instance the save button toggles, so observers see every change to the
     * flag.
     */
    val saving = _saving
    /**
     * A Lazy: the table is constructed on the first .value access, which the init block below
     * makes.
     */
    val properties = lazy {
        EditGroupConversationPropertiesTable(tableContext)
    }

    init {
        // Initialization runs off the main thread, and the constructor returns without waiting for
        // it.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            properties.value.initialize()
        }
    }
    /**
     * Null for auto conversations, so no add-members button is offered there.
     */
    val addMembersButton: NavBarItem.IconButtonItem? =
        if (!tableContext.conversation.auto) NavBarItem.IconButtonItem(
            Icon.PLUS, null,
            "add members",
            fun(it: View) {
                viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                    // The lateinit check prevents a database lookup on every click once the
                    // context is cached.
                    if (!::profilesCollectionContext.isInitialized) {
                        val pc = tableContext.getDatabase().profileCollectionDao()
                            .getById(tableContext.conversation.profileCollectionId)

                        pc?.let {
                            profilesCollectionContext = ProfileCollectionContext(
                                it,
                                tableContext
                            )
                        }
                    }
                    // Still uninitialized here only when getById returned null; the click then
                    // does nothing.
                    if (!::profilesCollectionContext.isInitialized) return@launch
                    val pC = profilesCollectionContext

                    // Navigation must run on the main thread, so the code switches back from IO
                    // before using the NavController.
                    withContext(Dispatchers.Main) {
                        FragmentUtils.navigate(
                            it.findNavController(),
                            R.id.to_addGroupConversationParticipantsFragment,
                            Bundle().apply {
                                putParcelable(
                                    "navDestinationVariables",
                                    NavDestinationVariables(
                                        pC.toParcelable(),
                                        null
                                    )
                                )
                            })
                    }
                }
            }, null, true, null, true, 0
        ) else null

    val saveButton: NavBarItem.IconButtonItem? =
        if (!tableContext.conversation.auto) NavBarItem.IconButtonItem(
            Icon.SAVE, null,
            "save",
            fun(it: View) {
                // The flag is read and set on the main thread inside the click handler. If the
                // user taps twice quickly, the first tap sets true and the second sees true and
                // does nothing until the save ends.
                if (_saving.value == false) {
                    _saving.value = true
                    viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                        coroutineScope {
                            try {
                                properties.value.save()
                                // Reloaded after save so the branch below sees the stored
                                // isRemovedByUser value rather than the in-memory conversation.
                                val conversation =
                                    tableContext.getDatabase().conversationDao()
                                        .findChannel(tableContext.conversation.id)
                                withContext(Dispatchers.Main) {
                                    isSaving = true
                                    // Cleared before navigating so the button works again if the
                                    // screen stays visible.
                                    _saving.value = false
                                    // A null reload counts as not removed and simply pops back.
                                    // Otherwise the screen goes to the leave-group destination.
                                    if (conversation?.isRemovedByUser == true) {
                                        FragmentUtils.navigate(
                                            it.findNavController(),
                                            R.id.action_editGroupConversation_leaveGroup,
                                            Bundle().apply {
                                                // Uses the parent context when there is one,
                                                // otherwise the root context, as the destination's
                                                // argument.
                                                val rootContext =
                                                    tableContext.parent
                                                        ?: tableContext.getRootContext()
                                                putParcelable(
                                                    "navDestinationVariables",
                                                    NavDestinationVariables(
                                                        rootContext.toParcelable(),
                                                        null
                                                    )
                                                )
                                            })
                                    } else {
                                        it.findNavController().navigateUp()
                                    }
                                }
                            } catch (t: Throwable) {
                                // Switches to the main thread because LiveData.value and the alert
                                // dialog both need it.
                                withContext(Dispatchers.Main) {
                                    _saving.value = false
                                    Log.e("ConversationProperties", "Error saving changes", t)
                                    AlertDialogs.showAlert(
                                        tableContext.alertDialogs,
                                        AlertParams.createWithOkConfirm(
                                            tableContext.translator,
                                            TextKey.UNKNOWN_ERROR_TITLE,
                                            TextKey.UNKNOWN_ERROR_MESSAGE,
                                        ), null, 0
                                    )
                                }
                            }
                        }
                    }
                }
            }, null, true, null, true, 0
        ) else null
}
