/*
 * Pager adapter for magazine article pages that keeps the given headerProvider function. It is
 * handed MagazineDiffCallback, so pages compare by context sameness and by magazine content.
 */
package app.magazine2;

import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment;

import app.ui.ArticleDetailPagerAdapter;

import context.ArticleContext;

import kotlin.Unit;

public final class MagazineDetailAdapter extends ArticleDetailPagerAdapter<ArticleContext> {
	public final kotlin.jvm.functions.Function0<Unit> headerProvider;

	public MagazineDetailAdapter(final ArticleDetailMagazineFragment fragment, MagazineDiffCallback diff, kotlin.jvm.functions.Function0 headerProvider) {
		super(fragment, diff);
		this.headerProvider = headerProvider;
	}
}
