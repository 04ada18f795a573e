package app.articles;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;

import app.util.AnalyticsUtils;

import app.content.ArticleWithAuthors;
import app.feed.cell.ArticleCell;
import app.grid2.CellItem;
import app.json.JsonMapKt;
import app.list.BaseListPage;
import app.list.CompactRowPage;
import app.magazine.MagazineViewModel;
import app.navbar.NavigationBarBuilder;
import app.navbar.NavigationBarConfig;

import androidx.paging.PagedList;

import context.ArticleContext;
import context.ArticleContext.ArticleContextFactory;
import context.ChannelContext;
import context.ContextNode;
import context.ContextType2;


import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * List page of a channel. In dual-pane mode it tracks the clicked article in selectedArticle and
 * gives each article cell a click handler. Elsewhere both stay unused.
 */
public final class ArticleListPage extends MagazineViewModel {
    public final k0_2<ArticleContext> selectedArticle;
    public final k0_2 selectedArticleSource;
    public final boolean isDualPane;
    public final ArticleClickHandler clickHandler;
    public final CompactRowPage pageContext;
    public final Lazy headerState;
    public final i0_2 selectedSource;
    public final int spanCount;

    @Override
    public final BaseListPage getStyle() {
        return this.pageContext;
    }

    @Override
    public final int getEventType() {
        return this.spanCount;
    }

    @Override
    public final ArticleCell createArticleSourceTags(ArticleWithAuthors articleSourceTagsProfile, BaseListPage style) {
        Intrinsics.checkNotNullParameter(articleSourceTagsProfile, "articleSourceTagsProfile");
        Intrinsics.checkNotNullParameter(style, "style");
        kotlin.text.Regex sharedFlowHolder = ArticleContext.sharedState;
        // clickHandler is null unless the page is dual-pane, so cells built on phones get no
        // handler from this page.
        return ArticleContext.ArticleContextFactory.createFromArticle(articleSourceTagsProfile, getContext()).createCell(style, null, this.clickHandler);
    }

    @Override
    public final NavigationBarConfig getNavBarState() {
        return (NavigationBarConfig) headerState.getValue();
    }

    public ArticleListPage(ChannelContext channelContext, Map<String, ? extends Object> map) {
        super(channelContext, map);
        // Tablets show the article next to the list, unless this page is the plain article list.
        this.isDualPane = channelContext.getRootContext().services.app.context.getResources()
                .getBoolean(com.renmetix.afklmeventapp.R.bool.isTablet) &&
                channelContext.getComponentType() != ContextType2.ARTICLES_LIST;
        this.selectedArticle = new k0_2(null);
        // This is the same object as selectedArticle, so a value set through either one is seen
        // through both.
        this.selectedArticleSource = selectedArticle;
        this.clickHandler = this.isDualPane ? new ArticleClickHandler(this) : null;
        this.pageContext = new CompactRowPage(channelContext, map);
        // Built on the first getNavBarState call. The title comes from the "title" entry of map
        // when that is a string. A null map or a missing title falls back to the channel subtitle.
        this.headerState = AnalyticsUtils.lazy(() -> {
            String title = map == null ? null :
                    JsonMapKt.selectValue("title", map, true).castTo(String.class, true);
            return NavigationBarBuilder.buildConfig(pageContext, title == null ? channelContext.getSubtitle() : title,
                    true, null, false, 28);
        });
        // Derives the default article from the cell list: the context of the first cell that holds
        // an ArticleContext.
        this.selectedSource = a1_2.K(getCells(), o1 -> {
            PagedList cellItems = (PagedList) o1;
            Intrinsics.checkNotNullParameter(cellItems, "cellItems");
            ContextNode contextNode = null;
            Iterator it = cellItems.iterator();
            Object item = null;
            // Finds the first cell that shows an article.
            do {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    item = null;
                    break;
                }
                item = it.next();
            } while (!(((CellItem) item).getContext() instanceof ArticleContext));

            // item is null when the loop ran out. An empty list, or a list with no article cells,
            // therefore yields null.
            CellItem c = (CellItem) item;
            if (c != null) {
                contextNode = c.getContext();
            }
            return contextNode;
        });
        // Fixed at 3. getEventType returns this value.
        this.spanCount = 3;
    }
}
