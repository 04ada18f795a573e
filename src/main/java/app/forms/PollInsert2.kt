/*
 * Treats the first question of a form insert as a poll and renders it as an HTML string. It shows
 * either a radio-button form for voting or a results view with a percentage bar for each answer.
 * Vote counts come from each answer's "votes" field, and getAnswerPercentage turns them into
 * shares, which the results view also uses to mark the winning answers. submit records a chosen
 * answer as a "form" analytics event that carries the form id, the poll id and the answer id.
 */
package app.forms

import app.grid2.CellItem
import app.json.selectValue
import app.markup.HtmlElement
import app.markup.HtmlTag
import app.strings.TextKey
import context.ContextNode
import table.AnalyticsEvents.Companion as EventDataFactory
import java.util.UUID

class PollInsert2(context: ContextNode, data: Map<String, Any?>) : FormSuiteInsert(context, data) {
    override val insertType: Int = 1

    /**
     * Only the first question counts as the poll and later ones are ignored; a null or empty
     * question list gives null.
     */
    fun getPoll(): Map<String, Any?>? =
        questions?.firstOrNull()

    fun getTitle(): String? =
        getPoll()?.selectValue("title", nonNull = true)?.valueAs<String>()

    fun getText(): String? =
        getPoll()?.selectValue("text", nonNull = true)?.valueAs<String>()

    fun getAnswers(): List<Map<String, Any?>>? =
        getPoll()?.selectValue("answers", nonNull = true)?.valueAs<List<Map<String, Any?>>>()

    override fun createEntry(): CellItem {
        return PollCellItem(this, context)
    }

    /**
     * Returns the answer's share of all votes as a fraction, not a percent: votes of 3, 1 and 1
     * give 0.6 for the first answer. Ids and votes are read as Double and truncated to Int, and an
     * unknown id, zero votes or a zero total gives 0.0.
     */
    fun getAnswerPercentage(answerID: Int): Double {
        val votes =
            getAnswers()
                ?.find { it.selectValue("id", nonNull = true).valueAs<Double>()?.toInt() == answerID }
                ?.selectValue("votes", nonNull = true)
                ?.valueAs<Double>()
                ?.toInt()
                ?: 0
        val totalVotes = getAnswers()?.sumOf { it.selectValue("votes", nonNull = true).valueAs<Double>()?.toInt() ?: 0 } ?: 0
        return if (votes > 0 && totalVotes > 0) votes / totalVotes.toDouble() else 0.0
    }

    suspend fun getHtmlString(showForm: Boolean): String {
        val answers = getAnswers()
        val container = HtmlElement(HtmlTag.DIV, linkedMapOf("class" to "container"))
        val pollTitle = getTitle()
        if (pollTitle != null) {
            container.addElement(HtmlElement(HtmlTag.H2, pollTitle))
        }
        val pollText = getText()
        if (pollText != null) {
            container.addElement(HtmlElement(HtmlTag.P, pollText))
        }
        // With no answers the output ends after the title and text, so no form, results or back
        // button is built.
        if (answers.isNullOrEmpty()) {
            return container.toHtml()
        }
        if (showForm) {
            val pollBox =
                HtmlElement(
                    HtmlTag.FORM,
                    linkedMapOf(
                        "onsubmit" to "submitPoll($id)",
                    ),
                )
            answers.forEach { answer ->
                val answerID = answer.selectValue("id", nonNull = true).asInteger()
                val pollText = answer.selectValue("text", nonNull = true).valueAs<String>()
                if (answerID != null && pollText != null) {
                    // A fresh random id links each label's for attribute to its own radio input,
                    // while all radios share one name so only one answer can be selected.
                    val answerRadioID = UUID.randomUUID().toString()

                    pollBox.addElement(
                        HtmlElement(
                            HtmlTag.DIV,
                            linkedMapOf("class" to "radio-container"),
                            arrayListOf(
                                HtmlElement(
                                    HtmlTag.INPUT,
                                    linkedMapOf(
                                        "id" to answerRadioID,
                                        "type" to "radio",
                                        "name" to "${id}poll_",
                                        "value" to answerID.toString(),
                                    ),
                                ),
                                HtmlElement(
                                    HtmlTag.LABEL,
                                    linkedMapOf("for" to answerRadioID),
                                    pollText,
                                ),
                            ),
                        ),
                    )
                }
            }
            // The submit button's caption is translated, and the form's onsubmit passes this
            // insert's id to submitPoll.
            pollBox.addElement(
                HtmlElement(
                    HtmlTag.INPUT,
                    linkedMapOf(
                        "type" to "submit",
                        "value" to context.translator.translate(TextKey.SURVEY_SUBMIT_BUTTON),
                    ),
                ),
            )
            container.addElement(pollBox)
        } else {
            // The highest share among answers that have an id. Two answers tied at the top both
            // get the winner class. It is null only when no answer has an id.
            val highestVotes = answers.map { it.selectValue("id", nonNull = true).asInteger()?.let { getAnswerPercentage(it) } }.filterNotNull().maxOrNull()
            answers.forEach { answer ->
                val answerID = answer.selectValue("id", nonNull = true).asInteger()
                val pollText = answer.selectValue("text", nonNull = true).valueAs<String>()
                if (answerID != null && pollText != null) {
                    val answerPercentage = getAnswerPercentage(answerID)
                    val isWinner = highestVotes != null && answerPercentage == highestVotes
                    // The label keeps one decimal, but the bar width is rounded with Math.rint, so
                    // a share of 0.6667 shows 66.7 and a width of 67.0%.
                    val percentage = (answerPercentage * 100)
                    // The percent sign is put before the number in the label text, so the label
                    // reads "%66.7".
                    val formattedPercentage = String.format("%.1f", percentage)
                    val answerBox =
                        HtmlElement(
                            HtmlTag.DIV,
                            linkedMapOf("class" to listOfNotNull("answer-box", if (isWinner) "winner" else null).joinToString(" ")),
                            arrayListOf(
                                HtmlElement(
                                    HtmlTag.DIV,
                                    linkedMapOf("class" to "label-container"),
                                    arrayListOf(
                                        HtmlElement(
                                            HtmlTag.SPAN,
                                            linkedMapOf("class" to "answer-label"),
                                            pollText,
                                        ),
                                        HtmlElement(
                                            HtmlTag.SPAN,
                                            linkedMapOf("class" to "percentage-label"),
                                            "%$formattedPercentage",
                                        ),
                                    ),
                                ),
                                HtmlElement(
                                    HtmlTag.DIV,
                                    linkedMapOf("class" to "percentage-bar-container"),
                                    arrayListOf(
                                        HtmlElement(
                                            HtmlTag.DIV,
                                            linkedMapOf(
                                                "class" to "percentage-bar",
                                                "style" to "width: ${Math.rint(percentage)}%",
                                            ),
                                        ),
                                    ),
                                ),
                            ),
                        )
                    container.addElement(answerBox)
                }
            }

            // This may suspend on the IO dispatcher for the completed check, and the button that
            // calls showQuestionsForPoll is added only when the user may still submit.
            if (userCanFillInForm()) {
                container.addElement(
                    HtmlElement(
                        HtmlTag.BUTTON,
                        linkedMapOf(
                            "onclick" to "showQuestionsForPoll($id)",
                        ),
                        context.translator.translate(TextKey.BACK),
                    ),
                )
            }
        }
        return container.toHtml()
    }

    suspend fun submit(answerID: Int) {
        // With no poll id nothing is recorded. The event body is built as text from the insert id,
        // the poll id and the answer id. It is then passed with the "form" type to
        // EventDataFactory.create and added to analytics.
        val pollID = getPoll()?.selectValue("id", nonNull = true)?.valueAs<Double>()?.toInt()
        if (pollID != null) {
            context.analytics.add(
                EventDataFactory.create(
                    """
      "formId": ${this.id},
       "responses": [{
        "id": $pollID,
        "response": $answerID,
        "type": 3
       }]
    """.trimIndent(),
                    "form",
                ),
                true,
            )
        }
    }
}
