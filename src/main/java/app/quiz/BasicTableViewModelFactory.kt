package app.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.forms.QuizForm
import app.json.JsonKt
import app.json.MAP_TYPE
import app.search.SearchPageViewModel
import app.search4.SearchViewModel
import app.settings.BasicTableViewModel
import com.renmetix.androidcore.content.settings.BasicTableParcelable
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ContextNode
import context.SearchContext

/**
 * Creates the view model of a table-like destination from its destination variables (context and
 * params) and the object the table is built from: a search page from the search screen's view model, a
 * settings table from its BasicTableParcelable, a quiz from its form.
 */
class BasicTableViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val context: ContextNode,
    private val source: Any
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val node = checkNotNull(ContextNode.ContextFactory.create(navDestinationVariables.context, context.rootContext))
        val params = navDestinationVariables.params?.let { JsonKt.getJson().adapter<Map<String, Any>>(MAP_TYPE).fromJson(it) }
        return when (source) {
            is SearchViewModel -> SearchPageViewModel(source, node as SearchContext, params)
            is BasicTableParcelable -> BasicTableViewModel(node, params, source)
            is QuizForm -> QuizViewModel(node, params, source)
            else -> throw IllegalArgumentException("No table view model for ${source.javaClass.name}")
        } as T
    }
}
