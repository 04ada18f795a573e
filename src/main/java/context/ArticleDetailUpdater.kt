/*
 * Replaces the context's article detail with a copy carrying the new author profile, and returns
 * that profile's basic-info checksum.
 */
package context

import app.article.ContactProfile

class ArticleDetailUpdater(
    private val context: ArticleContext
) : Function1<ContactProfile?, String?> {
    override fun invoke(newUser: ContactProfile?): String? {
        if (newUser == null) return null
        context.articleDetail = context.articleDetail.copy(authorsProfile = newUser)
        return newUser.basicInfoChecksum
    }
}
