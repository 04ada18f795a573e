/*
 * Backs a channel's agenda list. It reads the channel's style and auto-mark setting from params
 * and pages the channel's articles from the database. Each row becomes a cell through createCell,
 * and asItems inserts date rows between days. On tablets a tap on a cell sends that cell's context
 * through articleFlow, which articleState exposes as the same object. Construction also shows or
 * hides the tab bar for the channel, and getEventType with getEventExtra report the page view.
 */
package app.agenda;

import analytics.PageViewEventData;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;

import app.agenda2.AgendaDateItem;
import app.agenda2.AgendaStyle;
import app.content.ArticleWithAuthors;
import app.feed.cell.ArticleCell;
import app.grid2.CellItem;
import app.core.CoreApplicationModel;
import app.json.JsonMapKt;
import app.magazine.TimelineBoundaryCallback;
import app.ui.BaseViewModel;

import com.renmetix.afklmeventapp.R;

import context.AgendaItemContext;
import context.ArticleContext;
import context.ChannelContext;

import j1.i_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import n7.a0_2;

public final class ArticleViewModel extends BaseViewModel {
    public final LiveData pager;
    public final i0_2 uiState;
    public final k0_2<Boolean> autoMarkAsRead;
    public final AgendaStyle styleLoader;
    /**
     * Holds the last tapped context; it starts as null and ArticleClickHandler sets it.
     */
    public final k0_2<ArticleContext> articleFlow;
    /**
     * This is the same object as articleFlow, not a copy.
     */
    public final k0_2 articleState;
    public final int mode;
    public final Map<String, Object> params;
    public final boolean isTablet;
    public final ChannelContext context;
    public final PageViewEventData articleKey;
    public final ArticleClickHandler clickHandler;

    public ArticleViewModel(ChannelContext context, Map<String, ?> params) {
        super(context);
        this.context = context;
        this.params = (Map<String, Object>) params;
        // Read once here; it decides below whether cells get a click handler.
        this.isTablet = context.getRootContext().services.app.context.getResources().getBoolean(R.bool.isTablet);
        this.articleFlow = new k0_2<ArticleContext>(null);
        this.articleState = this.articleFlow;
        // Null params give a null style map; otherwise the "style" entry of params is cast to Map.
        this.styleLoader = new AgendaStyle(context, params == null ? null : JsonMapKt.selectValue("style", params, true).castTo(Map.class, true));
        Function0<Boolean> autoMarkSetting = new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                // Stays true when params is null, the key is absent, or asBoolean yields null.
                boolean v = true;
                if (params == null) {
                } else {
                    Boolean b = JsonMapKt.selectValue("autoMarkNotificationsAsRead", params, true).asBoolean();
                    if (b != null) {
                        v = b.booleanValue();
                    }
                }
                return v;
            }
        };
        a0_2.d0(autoMarkSetting);
        this.autoMarkAsRead = new k0_2<Boolean>(autoMarkSetting.invoke());
        this.uiState = a1_2.K(context.getSessionStore().isRefreshing(), ArticleFlagMapper.INSTANCE);
        // Phones get no handler, so createCell hands null to each cell.
        this.clickHandler = isTablet ? new ArticleClickHandler(this) : null;
        // Given ArticleCountFunction so the callback can count the channel's stored articles.
        TimelineBoundaryCallback boundaryCallback = new TimelineBoundaryCallback(context, new ArticleCountFunction(this), h5.a_2.A(this));
        // Rows from the DAO paging source are mapped through createCell, and each page of cells is
        // then grouped into items by asItems.
        this.pager = i_2.b(new AgendaDataSourceFactory(context.getDatabase().articleDao().pagingSource(context.channel.getCategory(), context.channel.getId()).b(this::createCell), this::asItems), h5.a_2.e(15, 10, false, 0, 40, 8), boundaryCallback, 10);
        this.mode = 3;
        // The page-view extra is built from the channel id as a string, and getEventExtra returns
        // it.
        this.articleKey = new PageViewEventData(2, String.valueOf(context.channel.getId()));
        boolean shouldHideTabBar = context.shouldHideTabBar;

        CoreApplicationModel coreApp = context.getSessionStore();
        // Runs once at construction: a channel that hides the tab bar hides it, any other shows
        // it.
        if (shouldHideTabBar) {
            coreApp.hideTabBar();
        } else {
            coreApp.showTabBar();
        }
    }

    /** The cell of one agenda row: the event's context, styled by this agenda's style. */
    public final ArticleCell createCell(ArticleWithAuthors row) {
        // A null clickHandler on phones is passed through unchanged.
        return ArticleContext.ArticleContextFactory.createFromArticle(row, context).createCell(styleLoader, null, clickHandler);
    }

    /**
     * A page of agenda rows as the list's items: a date row before each row whose event starts on another day than
     * the row before it (another month when the agenda is grouped by month); rows without a start date get none.
     */
    public final List<CellItem> asItems(ArticleCell previous, List<ArticleCell> cells) {
        ArrayList<CellItem> items = new ArrayList<>();
        // Seeding from the previous page's last cell stops a repeated date row at a page boundary:
        // if that cell starts on day 3, a new page opening on day 3 gets no date row.
        String lastGroup = previous == null ? null : dateGroup(previous);
        for (ArticleCell cell : cells) {
            String group = dateGroup(cell);
            // Example, grouped by day: cells starting on day 3, day 3 and day 4 give date row,
            // cell, cell, date row, cell. A cell with no start date adds no row and leaves
            // lastGroup unchanged.
            if (group != null && !group.equals(lastGroup)) {
                // The cast holds because a non-null group only comes from an AgendaItemContext.
                items.add(new AgendaDateItem(((AgendaItemContext) cell.screenContext).getStartDate(), styleLoader, cell.screenContext, null));
                lastGroup = group;
            }
            items.add(cell);
        }
        return items;
    }

    /** The day (or month, as the agenda's date rows group) of the row's event start; null without a start. */
    private String dateGroup(ArticleCell cell) {
        // Any other context type counts as having no start.
        Date start = cell.screenContext instanceof AgendaItemContext ? ((AgendaItemContext) cell.screenContext).getStartDate() : null;
        if (start == null) {
            return null;
        }
        // A throwaway AgendaDateItem is built only to read its groupType.
        int groupType = new AgendaDateItem(start, styleLoader, cell.screenContext, null).groupType;
        // groupType 2 keys by year and month, so day 3 and day 28 of one month share a group; any
        // other value keys by full date. Locale.ROOT keeps the digits independent of the device
        // locale.
        return new SimpleDateFormat(groupType == 2 ? "yyyyMM" : "yyyyMMdd", Locale.ROOT).format(start);
    }

    @Override
    public final int getEventType() {
        return this.mode;
    }

    @Override
    public final PageViewEventData getEventExtra() {
        return this.articleKey;
    }
}
