package app.navbar

import android.view.View
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The reorder bar button: opens the channel order screen in edit mode (its params say so). */
class ReorderClick(
    private val context: ContextNode,
    private val params: Map<String, Any?>
) : (View) -> Unit {
    override fun invoke(view: View) {
        GlobalScope.launch(Dispatchers.Default) { BarButtonOpenLambda(context, view, params)() }
    }
}

/** The channel menu bar button: opens the channel order screen with the button's params. */
class MenuClick(
    private val context: ContextNode,
    private val params: Map<String, Any?>?
) : (View) -> Unit {
    override fun invoke(view: View) {
        GlobalScope.launch(Dispatchers.Default) { BarButtonPresentLambda(context, view, params.orEmpty())() }
    }
}
