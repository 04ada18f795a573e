package app.authors

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.article.ContactProfile
import app.birthdays.getNextBirthday
import app.grid2.CellItem
import app.profiles2.ProfileListConfig
import com.renmetix.afklmeventapp.R
import context.ContextNode
import context.ProfileContext

/**
 * A profile cell of the birthdays list (cell_birthday_profile): the profile's name, subtitle and
 * avatar, its check mark while selected, and, on a selectable cell that is highlighted, the header
 * row with the profile's next birthday.
 */
class AuthorItem(
    override val context: ProfileContext,
    params: Map<String, Any?>?,
    @JvmField val selectable: Boolean,
    onClickHandler: ((View, ContextNode) -> Unit)? = null
) : CellItem(context, params, onClickHandler) {
    @JvmField
    val profile: ContactProfile = context.profile

    @JvmField
    val selected = MutableLiveData(false)

    @JvmField
    val highlighted = MutableLiveData(false)

    override fun createStyleState() = ProfileListConfig(context, getStyleMap())

    @JvmField
    val config = styleState as ProfileListConfig

    override val viewType = R.layout.cell_birthday_profile

    override val subtitle: String?
        get() = (config.subtitle.value as String?)?.let { profile.getProfileString(it) } ?: profile.jobTitle

    fun getName(): String? = profile.fullName

    fun getDescription(): String? = subtitle

    /** The day of the profile's next birthday, in the list's date format. */
    fun getHeader(): String? = context.getNextBirthday()?.let { config.formatDate(it) }

    override fun isSameItem(other: CellItem): Boolean = other is AuthorItem && profile.uid == other.profile.uid

    override fun isSameContent(other: CellItem): Boolean =
        other is AuthorItem && profile == other.profile && selectable == other.selectable
}
