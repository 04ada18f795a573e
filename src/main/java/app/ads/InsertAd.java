/*
 * Ad insert built from a JSON-like data map. Its id and type are set in the constructor, while its
 * creatives, targeting, click URL, page index and channel match are Lazy values computed when
 * first read. Some lazies read others: the URL reads both creatives, and the page index and
 * channel match read targeting. It creates an AdInsertCell as its grid entry.
 */
package app.ads;

import ci.Intrinsics;
import app.insert.IdentifiedInsert;
import app.util.AnalyticsUtils;
import kotlin.Lazy;
import app.json.JsonMapKt;
import context.AdContext;
import context.ContextNode;
import app.grid2.CellItem;

import java.util.Map;

public final class InsertAd extends IdentifiedInsert {
    public final Integer adId;
    public final Lazy channelMatch;
    public final Lazy landscapeSize;
    public final boolean isSpecialType;
    public final Lazy pageIndex;
    public final Lazy portraitSize;
    public final int type;
    public final Lazy actionUrl;
    public final Lazy targeting;

    public InsertAd(Map map0, ContextNode adContext0, int v) {
        super(adContext0, "ads", map0);
        Intrinsics.checkNotNullParameter(map0, "data");
        Intrinsics.checkNotNullParameter(adContext0, "context");
        ci.h_2.d(v, "type");
        this.type = v;
        String s = (String) JsonMapKt.selectValue("id", map0, true).getAs(String.class, false);
        // The id arrives as a string and is parsed here, so a non-numeric id throws
        // NumberFormatException while the insert is being built.
        this.adId = s == null ? null : Integer.valueOf(Integer.parseInt(s));
        // Type 8 is the same value that selects EightTypeCellModel in AdInsertCell.
        this.isSpecialType = v == 8;
        AnalyticsUtils.lazy(new SizeCheck(map0));
        this.portraitSize = AnalyticsUtils.lazy(new PortraitSize(map0));
        this.landscapeSize = AnalyticsUtils.lazy(new LandscapeSize(map0));
        this.actionUrl = AnalyticsUtils.lazy(new ActionUrl(this));
        this.targeting = AnalyticsUtils.lazy(new Targeting(map0));
        AnalyticsUtils.lazy(new InlineCheck(this));
        this.pageIndex = AnalyticsUtils.lazy(new PageIndex(this));
        this.channelMatch = AnalyticsUtils.lazy(new ChannelMatch(adContext0, this));
    }

    @Override
    public final CellItem createEntry() {
        return new AdInsertCell(this, new AdContext(this.context, this));
    }

    @Override
    public final Integer getId() {
        return this.adId;
    }

    @Override
    public final Integer getIndex() {
        // A zero-based page index taken from the targeting "page", or null when targeting gives no
        // page.
        return (Integer) this.pageIndex.getValue();
    }

    @Override
    public final boolean isSuppressed() {
        // Suppression is the channel-match result, computed on the first call and read from the
        // same Lazy afterwards.
        return (Boolean) this.channelMatch.getValue();
    }
}
