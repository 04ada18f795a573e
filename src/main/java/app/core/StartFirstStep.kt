/*
 * Empties the article, channel and content data through their DAOs.
 */
package app.core

suspend fun startFirstStep(model: CoreApplicationModel) {
    model.database.articleDao().clearArticles()
    model.database.channelDao().deleteAll()
    model.database.channelDao().clear()
    model.database.contentDao().deleteAll()
}
