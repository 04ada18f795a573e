package app.forms

import android.view.View
import com.renmetix.afklmeventapp.R
import content.navigation.ContentNavigation
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The feed cell of a survey insert: its title as label, a button that opens the survey and, when
 * the survey allows it, a close icon.
 */
class SurveyCellItem(val survey: ResultsSections, context: ContextNode) : FormInsertBase(survey, context) {
    @JvmField
    val components: ContextNode = context

    @JvmField
    val closeDescription: String = dismissLabel

    override val viewType: Int = R.layout.cell_survey_insert

    fun getText(): String? = survey.title()

    fun isTextVisible(): Boolean = getText() != null

    fun isCloseVisible(): Boolean = canUserDismiss()

    fun onActionClick(view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            ContentNavigation(context.rootContext).openSurvey(survey, context, view)
        }
    }
}
