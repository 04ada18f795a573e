package app.theme

import android.view.View
import app.insert.ItemInsert
import app.json.selectValue
import app.theme2.StyleResolver
import com.renmetix.afklmeventapp.R
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The cell of the login insert (cell_login_insert, the loginInsert view type): the insert's title
 * and subtitle over the login button, in the insert's ColorScheme. The button asks the user to log
 * in, as the login bar button does.
 */
class ThemeSettingsCell(
    private val loginInsert: ThemeSettings,
    context: ContextNode
) : ItemInsert(loginInsert, context, loginInsert.params()) {
    override val viewType = R.layout.cell_login_insert

    override fun createStyleState(): StyleResolver = ColorScheme(context, getStyleMap())

    /** The localized params.title, as every insert reads it. */
    override val title: String? get() = loginInsert.title()

    /** The localized params.subtitle. */
    override val subtitle: String?
        get() = loginInsert.params()
            ?.let { selectValue("subtitle", it, true).castTo(String::class.java, true) }
            ?.let { context.translator.localize(it) }

    fun isTitleVisible(): Boolean = hasTitle()

    fun isSubtitleVisible(): Boolean = hasSubtitle()

    fun onViewClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            context.sessionStore.promptLogin(null)
        }
    }
}
