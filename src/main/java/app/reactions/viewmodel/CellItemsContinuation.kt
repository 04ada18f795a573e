package app.reactions.viewmodel

import app.content.LatestCommentWithProfiles
import app.welmevik.AuthorModel
import app.list.BaseContentList
import context.ArticleContext

internal class CellItemsContinuation(
		private val viewModel: LatestReactionsViewModel,
		private val profiles: List<LatestCommentWithProfiles>,
) {
	
	/**
	 * Builds an AuthorModel for each latest comment, skipping comments whose article is not found
	 */
	suspend operator fun invoke(): List<BaseContentList> = profiles.map { item ->
		val latestComment = item.latestComment
		// Look up the commented article
		val article = viewModel.services.database.articleDao().findArticleByKey(
				latestComment.articleId,
				latestComment.channelId,
				latestComment.channelCategory
		)

		// When the article lookup returns null, the comment maps to null and filterNotNull drops
		// it. The result keeps the input order but can be shorter than profiles.
		article?.let {
			// Create ArticleContext
			val articleContext = ArticleContext.createFromArticle(it, viewModel.services)

			// Create AuthorModel
			AuthorModel(articleContext, item, viewModel.styleParams)
		}
	}.filterNotNull()

}
