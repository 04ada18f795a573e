/*
 * Builds the related-articles HTML for an article page. Up to a style-configured number of related
 * articles are loaded through RelatedArticlesClient. Each one with a universal link becomes a link
 * that wraps a card made of an image, a byline and a description, and the card is added to a
 * carousel. A separately rendered title is appended after the carousel markup. Nothing is returned
 * when no related articles come back.
 */
package app.article.bridge

import android.net.Uri
import app.markup.HtmlElement
import app.related.RelatedArticlesClient
import app.strings.TextKey
import app.theme2.StyleKey
import app.article.blocks.MediaGallery
import app.article.blocks.MediaImage
import app.article.blocks.VideoItem
import context.ArticleContext

internal class RelatedArticlesHtmlFunction(private val context: ArticleContext) {

    suspend operator fun invoke(): String? {
        val style = ArticleDetailPageStyle(context, null)
        // Falls back to 4 when the style property resolves to no integer.
        val maxRelatedArticles = style.resolveProperty(StyleKey.NUMBER_OF_RELATED_ARTICLES).asInt() ?: 4
        val netContext = context.rootContext.services.app
        val relatedArticles = RelatedArticlesClient(netContext.networkClient, netContext.platformServices).loadRelatedArticles(context, maxRelatedArticles)
        // An empty result gives null rather than a carousel and title with no cards.
        if (relatedArticles.isEmpty()) return null
        val pageContext = context
        // The title is rendered to a string at once, with the translated text rendered first
        // inside an inner element. The outer element carries the id related-title.
        val title = HtmlElement(3, linkedMapOf("id" to "related-title"), HtmlElement(25, pageContext.translator.translate(TextKey.RELATED_ARTICLES_TITLE)).render()).render()
        // The carousel stays an element so that cards can be added in the loop and rendered once
        // at the end.
        val carousel = HtmlElement(3, linkedMapOf("class" to "related-carousel"))
        for (relArticle in relatedArticles) {
            // Articles without a universal link are skipped. The carousel can therefore hold fewer
            // cards than were loaded, or none, and markup is still returned in that case.
            val url = relArticle.universalLink() ?: continue
            // Each card is a link whose href is the article's universal link. It wraps a
            // related-article element whose content is the card string rendered at the end of the
            // let block.
            val container = HtmlElement(
                11,
                linkedMapOf(
                    "href" to url
                ),
                arrayListOf(
                    HtmlElement(
                        3,
                        linkedMapOf(
                            "class" to "related-article"
                        ),
                        relArticle.let { ctx ->
                            val style = ArticleDetailPageStyle(ctx, null)
                            // Inside the let block, ctx is the related article itself. The style
                            // declared just above shadows the page style, so media, dates and
                            // source below all come from the related article.
                            val media = ctx.article.mediaItemForCell
                            // This is null when there is no media item or it has no cover URL. In
                            // both cases data-background receives null.
                            val mediaStr = media?.coverUrl
                            // Only these three media types supply a width and height. Any other type
                            // leaves them null and uses the fallbacks below.
                            val mediaWidth = when (media) {
                                is MediaImage -> media.width
                                is MediaGallery -> media.width
                                is VideoItem -> media.width
                                else -> null
                            }
                            // Mirrors the width lookup above and uses the same three types.
                            val mediaHeight = when (media) {
                                is MediaImage -> media.height
                                is MediaGallery -> media.height
                                is VideoItem -> media.height
                                else -> null
                            }
                            // Set only when both a media item and its image URL exist, otherwise
                            // null. Uri.encode keeps the image URL's own query characters from
                            // splitting this query. With no size, the values are
                            // originalWidth=1500 and originalHeight=1125.
                            val backgroundImageAttrs = if (media != null && mediaStr != null) "o4c-cached-image://?url=${Uri.encode(mediaStr)}&originalWidth=${mediaWidth ?: 1500}&originalHeight=${mediaHeight ?: 1125}" else null
                            // Used only as the attributes of the card root built at the end of the
                            // block.
                            val baseAttrs = linkedMapOf(
                                "class" to "related-article-container"
                            )
                            // Stacks a lazy-loading background placeholder, a gradient overlay and
                            // a title container. The title text is relArticle.subtitle, or an
                            // empty string when it is missing.
                            val image = HtmlElement(
                                3,
                                linkedMapOf(
                                    "class" to "related-article-image-container mediaItem image"
                                ),
                                arrayListOf(
                                    HtmlElement(
                                        3,
                                        linkedMapOf(
                                            "class" to "related-article-background-image lazy placeholder",
                                            "data-background" to backgroundImageAttrs
                                        )
                                    ),
                                    HtmlElement(
                                        3,
                                        linkedMapOf(
                                            "class" to "related-article-image-gradient"
                                        )
                                    ),
                                    HtmlElement(
                                        3,
                                        linkedMapOf(
                                            "class" to "related-article-title-container"
                                        ),
                                        arrayListOf(
                                            HtmlElement(
                                                3,
                                                linkedMapOf(
                                                    "class" to "related-article-title"
                                                ),
                                                relArticle.subtitle ?: ""
                                            )
                                        )
                                    )
                                )
                            )
                            // The date is formatted by the related article's own style, not the
                            // page style.
                            val headingDate = style.formatDate(ctx.article.cdate)
                            // Newlines inside each part become spaces, so the only newline left is
                            // the separator. For example, intro " Big\nnews " with descr null
                            // gives "Big news". When both are null, the result is an empty string.
                            val description = listOfNotNull(ctx.article.intro?.trim()?.replace('\n', ' '), ctx.article.descr?.trim()?.replace('\n', ' ')).joinToString(separator = "\n")
                            val descr = HtmlElement(
                                3,
                                linkedMapOf(
                                    "class" to "related-article-description-container"
                                ),
                                arrayListOf(
                                    HtmlElement(
                                        3,
                                        linkedMapOf(
                                            "class" to "related-article-description"
                                        ),
                                        description
                                    )
                                )
                            )

                            // The source title is localized with the related article's translator.
                            val headingSource = ctx.source.localizedTitle(ctx.translator)
                            // The byline shows the source first and then the date.
                            val heading = HtmlElement(
                                3,
                                linkedMapOf(
                                    "class" to "related-article-byline-container"
                                ),
                                arrayListOf(HtmlElement(
                                    3,
                                    linkedMapOf(
                                        "class" to "related-article-byline-source"
                                    ),
                                    headingSource
                                ), HtmlElement(
                                    3,
                                    linkedMapOf(
                                        "class" to "related-article-byline-date"
                                    ),
                                    headingDate
                                ))
                            )

                            // The card children go in the order image, byline, description. The
                            // let returns the element built by apply, and the render() after the
                            // outer let turns the whole card into the string content.
                            baseAttrs.let { attrs ->
                                HtmlElement(3, attrs).apply {
                                    addElement(image)
                                    addElement(heading)
                                    addElement(descr)
                                }
                            }
                        }.render()
                    )
                )
            )
            // Cards keep the order in which the client returned the articles.
            carousel.addElement(container)
        }

        // String concatenation places the title markup after the carousel in the output.
        return carousel.render() + title
    }

}
