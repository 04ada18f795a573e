package context

import app.article.Article2
import app.article.ContactProfile
import app.content.ArticleWithAuthors

/**
 * Maps the stored profile of an article's author; while none is stored, the profile the article
 * came with is shown.
 */
internal class AuthorProfileMapper(private val context: ArticleContext) : (ContactProfile?) -> ContactProfile? {
    override fun invoke(profile: ContactProfile?): ContactProfile? = profile ?: context.author
}

/**
 * Keeps an article context in step with its stored article: the detail it shows and its like and
 * comment counts. Gives the stored article, or null while it is not stored.
 */
internal class ArticleStateMapper(private val context: ArticleContext) : (ArticleWithAuthors?) -> Article2? {
    override fun invoke(stored: ArticleWithAuthors?): Article2? {
        val article = stored?.article ?: return null
        context.articleDetail = context.articleDetail.copy(article = article)
        context.likesCount.value = article.numberOfLikes ?: 0
        context.liked.value = article.liked
        context.commentsCount.value = article.numberOfComments ?: 0
        return article
    }
}
