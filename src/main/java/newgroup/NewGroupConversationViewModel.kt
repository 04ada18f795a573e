/*
 * Backs the new-group wizard step. It builds a wizard nav bar whose forward action opens the
 * properties step with the same destination variables. Clicking a profile toggles that profile's
 * membership in the draft collection on the IO dispatcher. It also lazily creates the form that
 * createAndOpenConversation reads. The draft collection persists in the database while the step is
 * in use; onCleared deletes it unless conversationCreated was set.
 */
package newgroup

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.channel.CollectionProfiles
import app.conversations.ConversationDetailsScreen
import app.json.selectValue
import app.navbar.BarStyle
import app.navbar.WizardNavBarConfig
import app.notifications2.MessengerNotificationsManager
import androidx.navigation.findNavController
import androidx.core.os.bundleOf
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.afklmeventapp.R
import app.obvavex.ObvaVexViewModel
import app.strings.TextKey
import app.ui.UiCommand
import app.ui.SingleLiveEvent
import app.util.updateValue
import context.ContextNode
import context.ProfileCollectionContext
import context.ProfileContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewGroupConversationViewModel(
        context: ProfileCollectionContext,
        arguments: Map<String, Any>?
      ) : ObvaVexViewModel(context, arguments) {
  val showsToolbar: Boolean = true

  val hasOptionsMenu: Boolean = true

  val loading = MutableLiveData(false)

  val loadingData: LiveData<Boolean> = loading

  /**
   * Built once. Its second argument is a live flag that becomes true once the draft collection
   * holds at least one profile.
   */
  val stateLazy = lazy {
    val title = context.translator.translate(TextKey.MESSAGING_NEW_GROUP_CONVERSATION)
    val barStyle = BarStyle(context)
    WizardNavBarConfig(
      false,
        context.database.profileDao().observeByCollection(context.collection.id).map { it.isNotEmpty() },
      MutableLiveData(false),
      // The properties step reads the same destination variables as this step.
      { view -> view.findNavController().navigate(R.id.newGroupConversationPropertiesFragment,
          bundleOf("navDestinationVariables" to NavDestinationVariables(context.toParcelable(), null))) },
      { },
      title,
      false, null,
      barStyle,
    )
  }

  /**
   * Reading stateLazy.value here forces the config to be built when the view model is constructed.
   */
  val state = MutableLiveData(stateLazy.value)

  val stateData: LiveData<WizardNavBarConfig> = state

  val events = SingleLiveEvent<Any>()

  /** The profiles picked for the new group so far. */
  val participantsLiveData = context.database.profileDao().observeByCollection(context.collection.id)

  override fun getProfileClickHandler(): (View, ContextNode) -> Unit = newGroupClickHandler

  /** A query searches the platform's people (the draft collection alone holds only those picked). */
  override fun isConnections() = true

  private val newGroupClickHandler: (View, ContextNode) -> Unit =
    { view, profileContext ->
      viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
        val membership =
          CollectionProfiles(
            (profileContext as ProfileContext).profile.uid,
            context.collection.id
          )
        // Toggle the profile's membership in the new group
        if (
          context.database.contactDao().findContactId(membership.collectionId, membership.profileId)
        ) {
          context.database.collectionProfileDao().delete(membership)
        } else {
          context.database.collectionProfileDao().insert(membership)
        }
      }
      events.value = null
    }

  /**
   * The form's table observer is given this view model; createAndOpenConversation forces the form
   * through formLazy.value.
   */
  val formLazy = lazy { NewGroupForm(context).also { it.tableObserver = NewGroupTitleObserver(this) } }

  override fun buildStyle(): ConversationDetailsScreen =
    ConversationDetailsScreen(
      context,
        arguments?.let {
          // A "style" entry in the arguments is read as a map and cast without a check; null
          // arguments give a null style.
          selectValue("style", it, true).asType(
            Map::class.java, true
          ) as Map<String, Any?>?
        }
    )

  override fun becameVisible() {
    // Each time the step becomes visible, chat notifications are cancelled through the app's
    // Android context.
    val messenger = MessengerNotificationsManager(context.getRootContext().services.app.context)
    messenger.cancelChatNotifications()
  }

  @Suppress("UNCHECKED_CAST")
  override fun getInitialStyle(): Map<String, Any>? {
    // The footer config selects a profile from the condition evaluator, app config and navigation
    // state, and the result is cast to a map without a check.
    val persistence = context.appConfig.footerConfig
    return persistence.getProfile(
      context.conditionEvaluator,
      context.appConfig,
      context.navigationState
    ) as Map<String, Any>?
  }

  /**
   * Set only by createAndOpenConversation, before it navigates; onCleared reads it.
   */
  var conversationCreated = false

  /** A search is under way while the query field holds text (ObvaVexBinding2 keeps the field shown). */
  val searchActive: Boolean get() = !searchQuery.value.isNullOrEmpty()

  override fun onFragmentDestroy() {
    val coreLiveData = context.remoteConfig
    // Pushes an empty UiCommand into the remote config's actions before the base teardown runs.
    coreLiveData.actions.updateValue(UiCommand())
    super.onFragmentDestroy()
  }

  override fun onCleared() {
    super.onCleared()
    // Drop the draft collection when the wizard (this view model's graph) is left without creating a conversation
    if (!conversationCreated) {
      // viewModelScope is cancelled once the view model is cleared, so the delete is launched in
      // GlobalScope to outlive it.
      GlobalScope.launch {
        context.database.profileCollectionDao().delete(context.collection)
      }
    }
  }
}
