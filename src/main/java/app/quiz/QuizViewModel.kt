/*
 * Runs a paged quiz: the page list and current index live in LiveData, and each answered question
 * page's selected answer is stored in responses under the page id. goToNext saves the current
 * answer and moves forward. Past the last page it either submits the collected answers on the IO
 * dispatcher or, once results have been loaded, resets the quiz or navigates up. After a
 * submission attempt, loadQuestions rebuilds the pages from the form's results and sets
 * quizLoaded, which changes what goToNext does the next time. The header title and progress are
 * derived from currentIndex, so they recompute only when the index changes.
 */
package app.quiz

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.PageViewEventData
import app.alerts.AlertDialogs
import app.alerts.AlertParams
import app.forms.HeaderThemeConfig
import app.forms.QuizForm
import app.forms.ResultsTheme
import app.json.selectValue
import app.livedata.setValueSafely
import app.quiz2.Page
import app.quiz2.QuestionPage
import app.quiz2.QuizPageType
import app.quiz2.ResultsPage
import app.responses.buildQuizResponse
import app.strings.TextKey
import app.ui.BaseViewModel
import app.util3.CommonUtils
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuizViewModel(
    val app: ContextNode,
    quizResults: Map<String, Any>?,
    private val quizInsert: QuizForm
) : BaseViewModel(app) {
    val resourceLoader = HeaderThemeConfig(app)
    @JvmField val formStyle = ResultsTheme(app.getRootContext(), quizResults?.let { selectValue("style", it, true).valueAs(Map::class.java, true) })

    var quizLoaded: Boolean = false
    var cacheEnabled: Boolean = false

    val questions = MutableLiveData<List<Page>>(quizInsert.buildQuestionItems())
    val visibleQuestions = questions
    @JvmField val submitting = MutableLiveData<Boolean>(false)
    var currentIndex = MutableLiveData<Int>(0)
    val currentIndexView = currentIndex


    /**
     * Insertion-ordered, so the payload lists answers in first-answered order, and re-answering a
     * page overwrites its entry in place. Its size drives the header numbering and progress.
     */
    val responses = linkedMapOf<Int, Int>()

    /**
     * Counted once, on first access, from a fresh build of the items; later resets do not change
     * it.
     */
    val totalQuestions by lazy {
        quizInsert.buildQuestionItems().count { it.type == 2 }
    }

    fun loadQuestions() {

        // Each result's type is read as a double and truncated to an int. Only entries whose
        // matching QuizPageType has ordinal 0 or 3 become pages, created with ordinal + 1; unknown
        // types and other ordinals are dropped by mapNotNull. A null result list gives an empty
        // page list.
        val list = quizInsert.getResults()?.mapNotNull { map ->
            val type = selectValue("type", map, true).asDouble()?.toInt()
            val elementType = QuizPageType.values().firstOrNull { element ->
                element.value == type
            }
            val element = elementType?.let {
                when (it.ordinal) {
                    0, 3 -> Page.PageFactory.create(map, it.ordinal + 1, quizInsert.context, quizInsert, responses)
                    else -> null
                }
            }
            element
        }
        questions.setValueSafely(list ?: emptyList())
        currentIndex.setValueSafely(0)
        quizLoaded = true
    }

    val headerTitle = currentIndex.map { titleFor(it) }

    fun titleFor(it: Int): String? = run {
        val item = questions.value?.getOrNull(it)
        // With 2 stored responses and totalQuestions of 5, a question page's title ends with "
        // 3/5".
        when (item) {
            is QuestionPage -> app.getTranslator().translate(TextKey.QUIZ_QUESTION_HEADER_TITLE) +
                    " ${responses.size + 1}/$totalQuestions"

            is ResultsPage -> app.getTranslator().translate(TextKey.QUIZ_RESULT_HEADER_TITLE)

            else -> null
        }
    }

    // answered share of all questions, in percent
    val progress = currentIndex.map {
        (responses.size.toFloat() / totalQuestions * 100).toInt()
    }


    /**
     * Sends the analytics event each time the screen becomes visible.
     */
    override fun becameVisible() {
        viewModelScope.launch {
            sendUnlockEvent(this@QuizViewModel, app.getAnalytics())
        }
    }


    fun goToNext(view: View) {
        viewModelScope.launch {
            val list = questions.value ?: return@launch
            val index = currentIndex.value ?: 0
            val current = questions.value?.getOrNull(index)

            // capture response if necessary
            if (current is QuestionPage) {
                val viewModel = current.viewModel
                // A null selection leaves any earlier response for this page untouched.
                viewModel.selectedAnswerLive.value?.also {
                    responses[current.id] = it as Int
                }
            }

            // go next
            val next = index + 1
            // With 4 pages, index 2 advances to 3, while index 3 gives next = 4 and falls through
            // to the end-of-quiz handling.
            if (next < list.size) {
                currentIndex.setValueSafely(next)
                return@launch
            }

            if (quizLoaded) {
                // quiz already completed / results shown
                val otherAttempts = quizInsert.userCanFillInForm()
                if (otherAttempts) {
                    // reset the form
                    responses.clear()
                    questions.setValueSafely(quizInsert.buildQuestionItems())
                    currentIndex.setValueSafely(0)
                    quizLoaded = false
                } else {
                    // Navigation runs on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        CommonUtils.findNavController(view).navigateUp()
                    }
                }
                return@launch
            }

            // not done yet
            if (submitting.value == true) return@launch
            questions.value ?: return@launch
            // The flag is set before the IO launch, so repeated taps return early at the check
            // above.
            submitting.setValueSafely(true)

            val payloadEntries = responses.mapTo(mutableListOf()) { (questionId, answer) ->
                mapOf("id" to questionId, "response" to answer, "type" to 3)
            }

            // If nothing was answered, the flag is cleared and the quiz stays on the current page.
            if (payloadEntries.isEmpty()) {
                submitting.setValueSafely(false)
                return@launch
            }

            // The outer coroutine finishes at once, and submitting stays true until the finally
            // block in submitQuizAndShowResults.
            viewModelScope.launch(Dispatchers.IO) {
                submitQuizAndShowResults(payloadEntries)
            }
        }
    }

    /**
     * Builds the quiz response, records it in analytics and refreshes the session schedule; any
     * Throwable shows the unknown-error alert instead. The finally block clears submitting and
     * reloads the pages whether or not the submission succeeded, so quizLoaded becomes true after
     * a failure too.
     */
    private suspend fun submitQuizAndShowResults(payloadEntries: List<Map<String, Any>>) {
        try {
            val ex = buildQuizResponse(quizInsert, payloadEntries, cacheEnabled)
            app.getAnalytics().add(ex, true)
            app.getSessionStore().refreshSchedule()
        } catch (error: Throwable) {
            AlertDialogs.showAlert(
                app.getAlertDialogs(), AlertParams.createWithOkConfirm(
                    AlertParams.DEFAULT,
                    app.getTranslator(),
                    TextKey.UNKNOWN_ERROR_TITLE,
                    TextKey.UNKNOWN_ERROR_MESSAGE
                ), null, 4
            )
        } finally {
            submitting.setValueSafely(false)
            loadQuestions()
        }
    }


    override fun getEventType(): Int = 15

    /**
     * A null form id is sent as an empty string.
     */
    override fun getEventExtra(): PageViewEventData? = PageViewEventData(6, quizInsert.id?.toString() ?: "")

}
