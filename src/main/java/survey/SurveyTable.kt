/*
 * Builds a survey screen from the raw question and section data of a ResultsSections: each
 * question item becomes a typed Question, sections list them by position, and a submit button
 * closes the table. Submitting runs on an IO coroutine that checks the user may still answer,
 * validates each question, sends the answers, and switches to the main thread for every alert.
 */
package survey

import android.util.Log
import android.view.View
import analytics.PageViewEvent
import analytics.PageViewEventData
import app.responses.toAnalytics
import tracking.toTrackingEvent as toAnalyticsEvent
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.core.ImagePickerListener
import app.forms.ResultsSections
import app.json.selectValue
import app.livedata.setValueSafely
import app.profile.items.ButtonRow
import app.profile.items.CheckBoxRow
import app.strings.TextKey
import app.table.TableItem
import app.table.TableKey
import app.table.TableModel
import app.table.TableSection
import app.ui.ActionClickListener
import app.ui.UiCommand
import context.RootContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SurveyTable(
  val survey: ResultsSections,
  context: RootContext,
  private val scope: CoroutineScope): TableModel(
  survey.title(), context) {

  /**
   * Filled once in init before the sections are built, since the section loop looks questions up
   * here by position.
   */
  var questions: List<Question>

  init {
    val sections = mutableListOf<TableSection>()
    val questions = survey.questions?.mapNotNull { item ->
      val typeCode = selectValue("type", item, true).getAs(Double::class.javaObjectType, true)?.toInt()
      val type = typeCode.let {
        // A null typeCode matches no code, so type stays null and the item is dropped below.
        QuestionType.values().find { type -> type.code == it }
      }
      val id = selectValue("id", item, true).getAs(Double::class.javaObjectType, true)?.toInt()
      if(type == null || id == null) {
        Log.e("SurveyQuestion", "Unknown question type: $typeCode or no id")
        return@mapNotNull null
      }
      when(type) {
        QuestionType.TEXT -> TextQuestion(id, item, type, this)
        QuestionType.RATING -> RatingQuestion(id, item, type, this)
        QuestionType.CHECKBOX ->  CheckboxQuestion(id, item, type, this)
        QuestionType.RADIO ->   RadioQuestion(id, item, type, this)
        QuestionType.IMAGE -> ImageQuestion(id, item, type, this)
        else -> {
          Log.w("SurveyQuestion", "This question type is not supported (yet): $type")
          null
        }
      }
    } ?: emptyList()
    this.questions = questions
    survey.sections?.forEach { section ->
      val title = selectValue("title", section, true).getAs(String::class.java, false)
      val description = selectValue("intro", section, true).getAs(String::class.java, false)
      if(title != null || description != null)
        // A header-only section is added only when the section has a title or an intro.
        sections += TableSection(emptyList<TableItem>(), title, description, null, this, true, null)
      @Suppress("UNCHECKED_CAST")
      val questions = selectValue("questions", section, true).getAs(List::class.java, true) as List<Number>?
        ?: return@forEach
      questions.forEach { question ->
        val component = this.questions.find { it.position == question.toInt() }
          ?.component ?: return@forEach
        sections += component
      }
    }
    // With no sections, no submit button is added and mutableSections keeps its prior value.
    if(sections.isNotEmpty()) {
      val button = ButtonRow(SurveySubmitAction.SUBMIT, this, ::handleTap)
      button.hint.set(context.translator.translate(TextKey.SURVEY_SUBMIT_BUTTON))
      sections += TableSection(listOf(button), null, null, null, this, 14)
      mutableSections.value = sections.toList()
    }
    scope.launch(scope.coroutineContext + Dispatchers.IO) {
      // A null survey id is recorded as an empty string.
      context.analytics.add(PageViewEvent(17, PageViewEventData(6, "${survey.id ?: ""}")).toAnalyticsEvent(), false)
    }
  }

  override fun bindItem(
    item: TableItem,
    onView: View,
    changed: Boolean) {
    if(item !is CheckBoxRow) return
    // The tapped row is flipped first, so tapping a selected radio row deselects it.
    item.focused.set(!item.focused.get())
    val field = item.checkable.preferenceField
    if(field == "radio") {
      // a radio choice clears the rows of the section that carry another tag
      val section = findSection(item) ?: return
      // Rows tagged a, b, c: tapping b flips b and sets a and c false; non-CheckBoxRow items are
      // cleared too unless the tapped tag is null.
      section.items.filterNot { other ->
        (other as? CheckBoxRow)?.checkable?.tag == item.checkable.tag
      }.forEach { other ->
        other.focused.set(false)
      }
    }
  }

  enum class SurveySubmitAction(val value: String): TableKey {
    SUBMIT("submit");
    override fun getKey(): String =
      value
  }

  private fun handleTap(view: View) {
    context.remoteConfig.dispatch(UiCommand())
    scope.launch(scope.coroutineContext + Dispatchers.IO) {
      if(!survey.userCanFillInForm()) {
        withContext(Dispatchers.Main) {
          AlertDialogs.showAlert(context.alertDialogs, AlertParams.createWithOkConfirm(
            AlertParams.DEFAULT, contentDescriptions,
            TextKey.FORM_THANKS_TITLE,
            TextKey.FORM_ALREADY_FILLED_IN_MESSAGE), null, 4)
        }
        return@launch
      }
      // Errors from an earlier attempt are cleared before validating again.
      getAllItems()?.forEach {
        (it as TableItem).error.set(null)
      }
      // Only the first failing question, in list order, is reported; its text titles the alert, or
      // a translated fallback when it has none.
      val errors = questions.mapNotNull { question ->
        question.errorMessage?.let { it to question }
      }
      if(errors.isNotEmpty()) {
        val (message, question) = errors.first()
        val alert = AlertParams(
          question.text ?: context.translator.translate(TextKey.UNKNOWN_ERROR_TITLE),
          message,
          context.translator.translate(TextKey.OK), null, 16)
        withContext(Dispatchers.Main) {
          AlertDialogs.showAlert(context.alertDialogs, alert, ActionClickListener(2, question, message, this@SurveyTable), 0)
        }
        return@launch
      }
      val answers = questions.mapNotNull { question ->
        question.answer?.let {
          // Questions without an answer are left out; with no answers nothing is sent and no alert
          // appears.
          mapOf("id" to question.position, "type" to question.type.code, "response" to it)
        }
      }
      if(answers.isEmpty()) return@launch
      expanded.setValueSafely(true)
      // expanded stays true while sending and is reset in finally, even if sending or the refresh
      // throws. A failure is logged and no thank-you alert is shown.
      try {
        context.analytics.add(survey.toAnalytics(answers), true)
        context.sessionStore.refreshSchedule()
      } catch(e: Throwable) {
        Log.e("SurveyTable", "Error syncing events", e)
        return@launch
      } finally {
        expanded.setValueSafely(false)
      }
      // Reached only when both the analytics add and the schedule refresh succeed.
      withContext(Dispatchers.Main) {
        val alert = AlertParams.createWithOkConfirm(
          AlertParams.DEFAULT, context.translator,
          TextKey.FORM_THANKS_TITLE,
          TextKey.FORM_THANKS_MESSAGE)
        AlertDialogs.showAlert(context.alertDialogs, alert, ImagePickerListener(2, view), 0)
      }
    }
  }
}
