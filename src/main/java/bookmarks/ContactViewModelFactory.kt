package bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.article.detail2.MagazineContactContext
import app.article.detail2.MagazineDetailStyle
import app.json.JsonKt
import app.json.MAP_TYPE
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ContextNode
import context.ProfileContext

/**
 * Creates the profile detail screen's view model from its destination variables: the profile's context and
 * the destination's params, which also give the page style.
 */
class ContactViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val context: ContextNode,
    private val kind: Int
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val profileContext = ContextNode.ContextFactory.create(navDestinationVariables.context, context.rootContext) as? ProfileContext
            ?: error("Required value was null.")
        val params = navDestinationVariables.params?.let { JsonKt.getJson().adapter<Map<String, Any?>>(MAP_TYPE).fromJson(it) }
        return MagazineContactContext(profileContext, params, MagazineDetailStyle(profileContext, params)) as T
    }
}
