/*
 * Context for an article detail view. It always reports the overlay cell layout and picks a cell
 * class from the style it is given. A list style whose layout type has ordinal 0 yields an
 * ArticleItem, and a featured content cell yields a FeaturedItem. Every other case falls through
 * to the inherited createCell.
 */
package context;

import android.view.View;

import app.theme2.StyleResolver;
import cells.CellLayouts;
import app.list.BaseContentList;
import app.grid2.LayoutType;
import app.feed.cell.ArticleItem;
import app.feed.cell.FeaturedItem;
import app.feed.cell.ArticleCell;
import app.cells.ContentCell;

import com.renmetix.androidcore.engine.timeline.ArticleDetail;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class ArticleDetailContext extends ArticleContext {
	public ArticleDetailContext(ArticleDetail articleDetail, ContextNode parent) {
		super(articleDetail, parent);
	}

	@Override
	public final CellLayouts getCellType() {
		return CellLayouts.OVERLAY_CELL;
	}

	@Override
	public String getTitleText() {
		String authorName = getArticle().getAuthorName();
		// Appends @ to the author name, so "name" becomes "name@"; with no author the result is
		// null.
		return authorName == null ? null : Intrinsics.stringPlus(authorName, "@");
	}

	public String getSubtitle2() {
		return null;
	}

	@Override
	public ArticleCell createCell(StyleResolver style, Map<String, ? extends Object> data, Function2<? super View, ? super ContextNode, Unit> listener) {
		StyleResolver styleResolver = style;
		if (styleResolver instanceof BaseContentList) {
			LayoutType layoutType = ((BaseContentList) styleResolver).getLayoutType();
			// The match is by ordinal, so reordering LayoutType's constants changes which layout
			// gets an ArticleItem.
			switch (layoutType.ordinal()) {
				case 0:
					return new ArticleItem(this, data);
				default:
					break;
			}
		} else if (styleResolver instanceof ContentCell) {
			ContentCell cell = (ContentCell) styleResolver;
			if (cell.featured) {
				return new FeaturedItem(this, data);
			}
		}
		return super.createCell(style, data, listener);
	}
}
