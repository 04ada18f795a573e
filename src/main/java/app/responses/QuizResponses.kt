package app.responses

import analytics.AnalyticsEventData
import app.forms.QuizForm
import app.util2.toJsonString
import table.AnalyticsEvents

/**
 * The queued "form" message of a submitted quiz: the form id and one response per answered
 * question ({"id", "response", "type"}), the same shape a poll answer is sent in.
 */
fun buildQuizResponse(form: QuizForm, responses: List<Map<String, Any>>, cacheEnabled: Boolean): AnalyticsEventData =
    AnalyticsEvents.create("\"formId\": ${form.id}, \"responses\": ${responses.toJsonString()}", table = "form")
