/*
 * Creates a group conversation from the view model's form and opens it. The name field's label,
 * when present, becomes the "name" property, and the sync queue creates the conversation from the
 * draft collection. On success the conversation context is parcelled into navigation arguments and
 * the screen moves to the conversation. On failure the error is logged and an unknown-error alert
 * is shown; loading is reset on both paths.
 */
package newgroup

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.findNavController
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.strings.TextKey
import app.util.updateValue
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ConversationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun createAndOpenConversation(vm: NewGroupConversationViewModel, view: View) {
  val conn = try {
    val model = vm.context.sessionStore.syncQueue
    val collection = vm.context.collection
    val form = vm.formLazy.value
    // Keeps insertion order. It stays empty when there is no name field or its label is null, and
    // an empty map is still sent.
    val properties = LinkedHashMap<String, String>()
    val nameField = form.nameField
    if (nameField != null) {
      val name = nameField.label.get()
      if (name != null) {
        properties["name"] = name
      }
    }
    // A null result counts as failure: checkNotNull throws, and the catch sends it down the alert
    // path.
    checkNotNull(model.createNewGroupConversation(collection, properties.toMap()))
  } catch (t: Throwable) {
    Log.e("NewGroupViewModel", "Error creating group conversation", t)
    // The alert is handed to the activity's live data, which takes values on the main thread only.
    withContext(Dispatchers.Main) {
    AlertDialogs.showAlert(vm.context.alertDialogs, AlertParams
      .createWithOkConfirm(
        vm.context.translator, TextKey.UNKNOWN_ERROR_TITLE, TextKey.UNKNOWN_ERROR_MESSAGE
      ), null, 0
    )
    }
    // A null result skips the navigation below.
    null
  } finally {
    // Runs after success and after failure, so the loading indicator is cleared on both paths.
    vm.loading.updateValue(false)
  }

  if (conn != null) {
    // Set before navigating so that onCleared keeps the draft collection instead of deleting it.
    vm.conversationCreated = true
    val conversationContext = ConversationContext(conn, vm.context)
    val args = Bundle()

    args.putParcelable(
      "navDestinationVariables",
      NavDestinationVariables(conversationContext.toParcelable(), null)
    )

    // Navigation works on the view hierarchy, so it switches to the main dispatcher.
    withContext(Dispatchers.Main) {
      view.findNavController()
        .navigate(
          R.id.from_new_group_to_conversation,
          args
        )
    }
  }
}
