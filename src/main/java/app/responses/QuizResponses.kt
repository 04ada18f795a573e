package app.responses

import analytics.AnalyticsEventData
import app.forms.FormSuiteInsert
import app.forms.QuizForm
import app.util2.toJsonString
import table.AnalyticsEvents

/**
 * The queued "form" message of a submitted form: the form id and one response per answered
 * question ({"id", "response", "type"}), the same shape a poll answer is sent in.
 */
fun FormSuiteInsert.toAnalytics(responses: List<Map<String, Any>>): AnalyticsEventData =
    AnalyticsEvents.create("\"formId\": $id, \"responses\": ${responses.toJsonString()}", table = "form")

fun buildQuizResponse(form: QuizForm, responses: List<Map<String, Any>>, cacheEnabled: Boolean): AnalyticsEventData =
    form.toAnalytics(responses)
