package app.forms

import android.view.View
import com.renmetix.afklmeventapp.R
import content.navigation.ContentNavigation
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The feed cell of a quiz insert: its title as a badge, a button that opens the quiz and, when the
 * quiz allows it, a dismiss icon.
 */
class QuizCellItem(val quiz: QuizForm, context: ContextNode) : FormInsertBase(quiz, context) {
    @JvmField
    val localization: ContextNode = context

    override val viewType: Int = R.layout.cell_quiz_insert

    override val badge: String?
        get() = quiz.title()

    fun isLabelVisible(): Boolean = badge != null

    fun isDismissVisible(): Boolean = canUserDismiss()

    fun onButtonClicked(view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            ContentNavigation(context.rootContext).openQuiz(quiz, context, view)
        }
    }
}
