/*
 * Routes an article row click into the page that owns it. The page's tab-bar flag is copied onto
 * the clicked context node, and that node is published as the page's selected article. Then each
 * loaded cell is scanned, and every article row's active state is set to whether its screen
 * context equals the clicked node.
 */
package app.articles;

import android.view.View;

import androidx.lifecycle.a1_2;

import app.feed.cell.ArticleListRowCell;
import app.grid2.CellItem;

import androidx.paging.PagedList;

import context.ArticleContext;
import context.ContextNode;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleClickHandler extends FunctionReferenceImpl implements Function2 {

    @Override
    public final Object invoke(Object ob1, Object ob2) {
        View view = (View) ob1;
        ContextNode contextNode = (ContextNode) ob2;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(contextNode, "p1");
        // The receiver is the page that was passed to the constructor, so each handler instance
        // serves exactly one page.
        ArticleListPage page = (ArticleListPage) this.receiver;
        contextNode.shouldHideTabBar = page.getContext().shouldHideTabBar;
        a1_2.i(page.selectedArticle, (ArticleContext) contextNode);
        PagedList items = (PagedList) page.getCells().getValue();
        // The cell list may not be loaded yet; in that case only the selection is published and no
        // row's active state changes.
        if (items != null) {
            Iterator iterator = items.iterator();

            // Marks the row of the clicked article as active and all others as inactive.
            while (iterator.hasNext()) {
                CellItem object = (CellItem) iterator.next();
                ArticleListRowCell cell;
                if (object instanceof ArticleListRowCell) {
                    cell = (ArticleListRowCell) object;
                } else {
                    cell = null;
                }
                if (cell != null) {
                    a1_2.i(cell.activeState, Intrinsics.areEqual(cell.screenContext, contextNode));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ArticleClickHandler(Object articleListPage) {
        // Arity 2 matches invoke's (View, ContextNode) pair, and the page becomes the bound
        // receiver read back in invoke.
        super(2, articleListPage, ArticleListPage.class, "onClick", "onClick(Landroid/view/View;Lcom/renmetix/androidcore/engine/context/Context;)V", 0);
    }
}
