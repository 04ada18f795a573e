/*
 * View model for a magazine article detail screen that holds the article context, the raw params
 * and a page style built from them.
 */
package app.magazine2;

import androidx.lifecycle.LiveData;

import app.article.bridge.ArticleDetailPageStyle;

import app.json.JsonMapKt;

import app.ui.BaseViewModel;

import context.ArticleContext;

import java.util.Map;

public final class MagazineDetailViewModel extends BaseViewModel {
	public LiveData<androidx.paging.PagedList<ArticleContext>> liveArticle;

	public ArticleContext currentArticle;

	public final ArticleContext content;

	public final Map<String, Object> params;

	public final ArticleDetailPageStyle styleConfig;

	public MagazineDetailViewModel(final ArticleContext content, final Map<String, ? extends Object> params) {
		super(content);
		this.content = content;
		this.params = (Map<String, Object>) params;
		// Only the style sub-map of params feeds the page style, and null params give it null.
		// liveArticle and currentArticle are left unassigned here.
		this.styleConfig = new ArticleDetailPageStyle(content, params == null ? null : JsonMapKt.selectValue("style", params, true).asType(Map.class, true));
	}
}
