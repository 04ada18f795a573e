package app.polls

import analytics.PageViewEvent
import analytics.PageViewEventData
import app.forms.PollInsert2
import app.profile.items.ButtonRow
import app.profile.items.PollProgressItem
import app.json.findValue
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
import tracking.toEventData

class PollQuestionsTable(
    private var poll: PollInsert2,
    context: ContextNode,
    private val expanded: Boolean
) : TableModel(
    poll.getTitle(),
    context.getRootContext()
) {

    init {
        GlobalScope.launch(Dispatchers.IO) {

            // The argument picks answers or results; header and subheader still follow the
            // expanded property.
            loadTableItems(poll.checkAlreadyCompleted())

            context.getAnalytics().add(
                PageViewEvent(16, PageViewEventData(6, discriminator = poll.index?.toString() ?: "")).toEventData(),
                false)
        }
    }

    override val style: ContentStyle
        get() = PollStyle(context)

    suspend fun loadTableItems(expanded: Boolean) {
        if (!expanded) {
            val pollTableItems = poll
                .getAnswers()
                ?.mapNotNull { answer ->
                    val id = findValue("id", answer, true).valueAs(Double::class.java, false)
                    if (id != null) {
                        ButtonRow(ButtonType.POLL_ANSWER, this) {
                            // Each row keeps its own answer id for the vote.
                            poll.setAnswer(id)
                        }.apply {
                            findValue("text", answer, true).valueAs(String::class.java, false)?.let(title::setText)
                        }
                    } else null
                } ?: emptyList()
            sectionsLiveData.updateValue(listOf(TableSection.createDefault(
                items = pollTableItems,
                header = if (!this.expanded) poll.getTitle() else null,
                subheader = if (!this.expanded) poll.getSubtitle() else null, tableModel = this
            )))
        }
        else {
            val pollTableItems = getResultsTableItems()
            sectionsLiveData.updateValue(listOf(TableSection.createDefault(
                items = pollTableItems,
                header = if (!this.expanded) poll.getTitle() else null,
                subheader = if (!this.expanded) poll.getSubtitle() else null, tableModel = this
            )))
        }
    }

    suspend fun getResultsTableItems(): List<TableItem> {
            val results = poll.getAnswers()
                ?.mapNotNull { answer ->
                    val id = findValue("id", answer, true).valueAs(Double::class.java, false)?.toInt()
                    if (id != null) {
                        PollProgressItem(this).apply {
                            findValue("text", answer, true).valueAs(String::class.java, false)?.let {
                                title.setText(it)
                                // The fraction becomes a percentage, so 0.25 shows as 25. Progress
                                // is set only when the answer has text.
                                progress.updateValue(poll.getAnswerPercentage(id) * 100)
                            }
                        }
                    } else null
                } ?: emptyList()
            // When a new vote is allowed, a button is added after the results, and tapping it
            // reloads the answer rows.
            return if (poll.canVoteAgain()) {
                val result = ArrayList<TableItem>(results)
                result.add(ButtonRow(ButtonType.POLL_BUTTON, this) { view ->
                    GlobalScope.launch {
                        loadTableItems(false)
                    }
                }.apply {
                    this.title.setText(this@PollQuestionsTable.context.getTextProvider().getTextKey(TextKey.POLL_VOTE_AGAIN_BUTTON))
                })
                result.toList()
            } else results.toList()
    }

    enum class ButtonType(private val label: String): TableKey {
        POLL_BUTTON("pollButton"),
        POLL_ANSWER("pollAnswer");

        override val key: String
            get() = label
    }
}
