/*
 * Builds the table for one poll. When the table is created, a background coroutine checks whether
 * the poll is already completed. A completed poll gets its results, and any other poll gets answer
 * buttons; either way one section is published through mutableSections, and then a page view
 * carrying the poll index is logged. Answer rows hand the numeric answer id to EditorSetupLambda.
 * Result rows show each answer's share, and a vote-again row can swap the results back to answer
 * buttons.
 */
package app.polls

import analytics.PageViewEvent
import analytics.PageViewEventData
import androidx.lifecycle.MutableLiveData
import app.forms.PollInsert2
import app.profile.items.ButtonRow
import app.profile.items.PollProgressItem
import app.json.selectValue as findValue
import app.livedata.setValueSafely
import app.strings.TextKey
import app.table.ContentStyle
import app.table.TableItem
import app.table.TableKey
import app.table.TableModel
import app.table.TableSection
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tracking.toTrackingEvent as toEventData

class PollQuestionsTable(
    var poll: PollInsert2,
    context: ContextNode,
    private val expanded: Boolean
) : TableModel(
    poll.getTitle(),
    context.getRootContext()
) {

    /**
     * Runs on the IO dispatcher, so the completion check and the item building happen away from
     * the constructing thread; the page view is sent only after the section is set.
     */
    init {
        GlobalScope.launch(Dispatchers.IO) {

            // The completion flag is passed as the loadTableItems argument, so true shows results
            // and false shows answer buttons.
            loadTableItems(poll.checkAlreadyCompleted())

            context.getAnalytics().add(
                PageViewEvent(16, PageViewEventData(6, poll.index?.toString() ?: "")).toEventData(),
                false)
        }
    }

    // Raised while an answer is being sent
    val submitting = MutableLiveData<Boolean>(false)

    // Voting again is offered when the poll allows more than one submission
    val showVoteAgain: Boolean
        get() = findValue("allowMultipleSubmissions", poll.config, true).valueAs(Boolean::class.java, true) == true

    override fun getStyle(): ContentStyle =
        TextBackgroundStyle(context)

    /**
     * The parameter shadows the constructor flag: it picks answers or results, while this.expanded
     * only decides whether the section carries a title and text.
     */
    suspend fun loadTableItems(expanded: Boolean) {
        if (!expanded) {
            val pollTableItems = poll
                .getAnswers()
                ?.mapNotNull { answer ->
                    val id = findValue("id", answer, true).valueAs(Double::class.java, false)
                    // Answers without a numeric id are dropped by mapNotNull; ids are read as
                    // Double and passed on unchanged.
                    if (id != null) {
                        ButtonRow(ButtonType.POLL_ANSWER, this) {
                            EditorSetupLambda(this@PollQuestionsTable, id).invoke(it)
                        }.apply {
                            // The hint is set only when the answer has text; otherwise the row
                            // keeps its default hint.
                            findValue("text", answer, true).valueAs(String::class.java, false)?.let(hint::set)
                        }
                    } else null
                } ?: emptyList()
            // With this.expanded true, the title and text slots are null, giving a section with no
            // header.
            mutableSections.setValueSafely(listOf(TableSection(
                pollTableItems,
                if (!this.expanded) poll.getTitle() else null,
                if (!this.expanded) poll.getText() else null, null, this, false, null
            )))
        }
        else {
            val pollTableItems = getResultsTableItems()
            mutableSections.setValueSafely(listOf(TableSection(
                pollTableItems,
                if (!this.expanded) poll.getTitle() else null,
                if (!this.expanded) poll.getText() else null, null, this, false, null
            )))
        }
    }

    /**
     * Builds one progress row per answer that has an id, in answer order; the vote-again button,
     * when added, always comes last.
     */
    suspend fun getResultsTableItems(): List<TableItem> {
            val results = poll.getAnswers()
                ?.mapNotNull { answer ->
                    val id = findValue("id", answer, true).valueAs(Double::class.java, false)?.toInt()
                    if (id != null) {
                        PollProgressItem(this).apply {
                            findValue("text", answer, true).valueAs(String::class.java, false)?.let {
                                label.set(it)
                                // Progress is set only for answers with text and is scaled to
                                // percent, so a share of 0.25 shows as 25.
                                progress.setValueSafely(poll.getAnswerPercentage(id) * 100)
                            }
                        }
                    } else null
                } ?: emptyList()
            // The vote-again button is added only when the user may still fill in the form.
            return if (poll.userCanFillInForm()) {
                val result = ArrayList<TableItem>(results)
                result.add(ButtonRow(ButtonType.POLL_BUTTON, this) { view ->
                    GlobalScope.launch {
                        // Replaces the results section with the answer buttons by rebuilding it.
                        loadTableItems(false)
                    }
                }.apply {
                    this.hint.set(this@PollQuestionsTable.context.getTranslator().translate(TextKey.POLL_VOTE_AGAIN_BUTTON))
                })
                result.toList()
            } else results.toList()
    }

    enum class ButtonType(private val label: String): TableKey {
        POLL_BUTTON("pollButton"),
        POLL_ANSWER("pollAnswer");

        /**
         * The label string is the key the table uses for rows of this type.
         */
        override fun getKey(): String =
            label
    }
}
