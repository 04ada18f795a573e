/*
 * Diff rules for magazine article pages. Two items count as one page when their contexts report
 * isSameContext, and a page counts as unchanged when its article's magazine content equals the new
 * one.
 */
package app.magazine2;

import androidx.recyclerview.widget.DiffUtil;

import context.ArticleContext;

public final class MagazineDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public final boolean areContentsTheSame(final Object oldItem, final Object newItem) {
		final ArticleContext oldContext = (ArticleContext)oldItem;
		final ArticleContext newContext = (ArticleContext)newItem;
		return oldContext.getArticle().articleMagazineContentIsEqual(newContext.getArticle());
	}

	@Override
	public final boolean areItemsTheSame(final Object oldItem, final Object newItem) {
		final ArticleContext oldContext = (ArticleContext)oldItem;
		final ArticleContext newContext = (ArticleContext)newItem;
		return oldContext.isSameContext(newContext);
	}
}
