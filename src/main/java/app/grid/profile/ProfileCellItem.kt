/*
 * A grid cell for one profile that supplies its subtitle, display name, initial, a check mark and
 * the checks used when diffing the list. The subtitle is resolved through the ProfileListConfig
 * built in createStyleState. A click runs on the main dispatcher and goes to the given handler
 * when one is set, or else to the data source's selection.
 */
package app.grid.profile

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.grid2.CellItem
import app.profiles2.ProfileList
import app.profiles2.ProfileListConfig
import com.renmetix.afklmeventapp.R
import context.ContextNode
import context.ProfileCollectionContext
import context.ProfileContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ProfileCellItem(
    context: ProfileContext,
    params: Map<String, Any?>?,
    gridStyle: ProfileList,
    onClickHandler: ((View, ContextNode) -> Unit)?
) : CellItem(context, params, onClickHandler) {
    final override val context: ProfileContext = context
    @JvmField val profile = context.profile

    final override fun createStyleState() = ProfileListConfig(context, getStyleMap())

    override val viewType = R.layout.cell_profile

    /**
     * The config's subtitle value is a path read with getProfileString; when it is null, the job
     * title is shown instead.
     */
    final override val subtitle: String? get() {
        val subtitlePath = listConfig.subtitle.value as String?
        return if (subtitlePath == null) profile.jobTitle
        else profile.getProfileString(subtitlePath)
    }

    final override fun onClick(view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            val clickHandler = onClickHandler
            if (clickHandler != null) clickHandler(view, context)
            else
                context.createDataSource().handleSelect(context, view, true)
        }
    }

    /**
     * Fixed at false when the grid is not filterable; otherwise it mirrors the DAO's observation
     * of this profile in the parent collection, or emits false once if the parent holds no
     * collection.
     */
    val checkMark =
        if (!gridStyle.isFilterable) MutableLiveData(false)
        else liveData<Boolean> {
            val collection = (context.parent as? ProfileCollectionContext)?.collection
            if (collection != null) {
                context.database.contactDao.observeContactInCollection(
                    context.profile.uid,
                    collection.id
                ).also { emitSource(it) }
            } else {
                emit(false)
            }
        }
    val highlighted = gridStyle.isTitleVisible
    private val listConfig = styleState as ProfileListConfig

    open fun getDisplayName(): String {
        // Uses the context's subtitle, not this item's subtitle property.
        return if (context.profile.hasBirthdayToday()) " 🎈${context.subtitle}" else context.subtitle
    }

    open fun getInitial(): String {
        val firstName = profile.firstName
        val lastName = profile.lastName
        val firstNameInitial = firstName?.firstOrNull()?.uppercaseChar()?.toString()
        val lastNameInitial = lastName?.firstOrNull()?.uppercaseChar()?.toString()
        // Only the first-name order falls back to the other name
        return if (context.appConfig.navConfig.isSortOnFirstName()) firstNameInitial ?: lastNameInitial ?: ""
        else lastNameInitial ?: ""
    }

    override fun isSameItem(other: CellItem): Boolean = other is ProfileCellItem
            && profile == other.profile
            && subtitle == other.subtitle
            && flagged == other.flagged

    /**
     * Looser than isSameItem: only the uid must match.
     */
    override fun isSameContent(other: CellItem): Boolean = other is ProfileCellItem
            && profile.uid == other.profile.uid
}
