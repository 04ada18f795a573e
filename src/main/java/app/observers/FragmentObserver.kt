package app.observers

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.messenger.MessengerFragment
import context.ConversationContext

/**
 * Observer owned by a fragment; kind tells which fragment and value it handles.
 * Kind 5: the messenger's selected conversation opens in the page's detail host (tablet layout).
 */
class FragmentObserver(private val kind: Int, private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            5 -> {
                // No selection, or no detail host, does nothing.
                val conversation = value as ConversationContext? ?: return
                val variables = mapOf("inMasterDetailView" to true)
                (fragment as MessengerFragment).navHostFragment?.get()?.navController?.navigate(
                    R.id.to_messenger_conversation,
                    bundleOf(
                        "navDestinationVariables" to NavDestinationVariables(
                            conversation.toParcelable(),
                            androidx.lifecycle.a1_2.c0(variables)
                        )
                    )
                )
            }
        }
    }
}
