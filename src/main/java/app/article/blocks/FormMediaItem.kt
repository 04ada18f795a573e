/*
 * Renders a form media block to an HTML string. renderHtml looks up the form insert by formId in
 * the article context. If no insert is found, the result is a single list item holding the
 * translated thanks message. An insert of unknown type becomes an empty form-box div that carries
 * the id as data-formid. Surveys and quizzes get a container from generateFormOpenHtml with an
 * optional title and body, followed by either a link to open the form or the thanks message.
 */
package app.article.blocks

import android.net.Uri
import app.forms.FormSuiteInsert
import app.json.selectValue
import app.markup.HtmlElement
import app.markup.HtmlElement.Tag as ElementType
import app.strings.TextKey
import context.ArticleContext
import links.LinkHosts

class FormMediaItem(
    private val formId: Int,
    formType: Int,
    data: Map<String, Any?>,
    mediaType: MediaType,
) : MediaItem(data, mediaType) {

    override suspend fun renderHtml(context: ArticleContext): String {
        // The labelled run lets the missing-form branch return its fallback element as the result
        // of the whole block, so the type switch below is skipped.
        val html: HtmlElement = run e@{
            val formSuiteInsert = context.inserts.findFormById(formId, context)
                ?: run {
                    val msg = context.translator.translate(TextKey.FORM_THANKS_MESSAGE)
                    return@e HtmlElement(
                        HtmlElement.Tag.LI,
                        msg
                    )
                }

            // Only the unknown, survey and quiz types render; any other insert type throws
            // NoWhenBranchMatchedException out of renderHtml.
            when (formSuiteInsert.insertType) {
                FormSuiteInsert.TYPE_UNKNOWN -> HtmlElement(
                    HtmlElement.Tag.DIV,
                    mapOf(
                        "class" to "form-box",
                        "data-formid" to formId,
                    )
                )

                FormSuiteInsert.TYPE_SURVEY,
                FormSuiteInsert.TYPE_QUIZ -> generateFormOpenHtml(formSuiteInsert, context)

                else -> throw NoWhenBranchMatchedException()
            }
        }
        return html.render()
    }

    private suspend fun generateFormOpenHtml(
        form: FormSuiteInsert,
        articleContext: ArticleContext,
    ): HtmlElement {
        // Builds an outer form-box div that wraps one container div; the heading, body and action
        // are appended to the container in that order.
        return HtmlElement(
            ElementType.DIV,
            mapOf("class" to "form-box")
        ).apply {
            add(
                HtmlElement(
                    ElementType.DIV,
                    mapOf("class" to "container")
                ).apply {
                    // A null or blank title adds no heading.
                    form.title()?.takeIf(String::isNotBlank)?.let { title ->
                        add(
                            HtmlElement(
                                ElementType.H2,
                                title
                            )
                        )
                    }
                    // The body comes from the form's raw data, and no body item is added when that
                    // lookup gives null or a blank string.
                    selectValue("body", form.data, true)
                        .valueAs<String>(String::class.java, false)
                        ?.takeIf(String::isNotBlank)?.let { body ->
                            add(
                                HtmlElement(
                                    ElementType.LI,
                                    body
                                )
                            )
                        }

                    if (form.userCanFillInForm()) {
                        // The link goes to the first configured host; when there is none, href
                        // stays null and the anchor is still added with its label.
                        val host = LinkHosts.HOSTS.firstOrNull()
                        val href = host?.let {
                            // For a form with id 42, the href ends in /form/42 under that host.
                            val formPath = Uri.parse("https://$it/")
                                .buildUpon()
                                .appendPath("form")
                                .appendPath(form.id.toString())
                                .build()
                            formPath.toString()
                        }

                        add(HtmlElement(
                            ElementType.A,
                            mapOf("href" to href),
                            articleContext.translator.translate(
                                if (form.insertType == FormSuiteInsert.TYPE_QUIZ) {
                                    TextKey.QUIZ_SHOW_BUTTON
                                } else {
                                    TextKey.SURVEY_SHOW_BUTTON
                                }
                            )
                        ))
                    } else {
                        // A user who can't fill in the form sees the same thanks message as the
                        // missing-form fallback in renderHtml.
                        add(
                            HtmlElement(
                                ElementType.LI,
                                articleContext.translator.translate(TextKey.FORM_THANKS_MESSAGE)
                            )
                        )
                    }
                })
        }
    }
}
