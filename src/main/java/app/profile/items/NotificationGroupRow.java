/*
 * A group of notifications in a notifications table, identified by groupId. The shown notification
 * lives in selectedEntity, and the icon image, author image and label text are each derived from
 * it through their own mapper. The cells come from the groups source through CellsMapper. The
 * expanded state starts false and the expand icon's rotation starts at 0, both as live data. The
 * expand button's description is resolved once, at construction.
 */
package app.profile.items;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;

import app.article.ContentNotificationEntity;

import app.list.NotificationsPage;

import app.json.JsonMapKt;

import app.notifications4.NotificationsTable;

import app.table.TableItem;

import app.theme2.Icon;

import app.strings.TextKey;
import app.strings.Translator;

import ci.Intrinsics;

import com.renmetix.afklmeventapp.R;

public final class NotificationGroupRow extends TableItem {
    public final String groupId;
    public final NotificationsPage gridStyle;
    public final NotificationsTable notifications;
    public final boolean collapsible;
    public final int selectedIndex;
    public final Icon expandIcon;
    public final k0_2<Float> alpha;
    public final k0_2 alphaLiveData;
    public final k0_2<Boolean> expandedState;
    public final k0_2 expandedLiveData;
    public final k0_2<ContentNotificationEntity> selectedEntity;
    public final k0_2<Integer> count;
    public final i0_2 iconImage;
    public final i0_2 authorImage;
    public final i0_2 labelText;
    public final i0_2 cells;
    public final String expandButtonLabel;
    public final int layoutId;

    public NotificationGroupRow(String str, i0_2 groups, NotificationsPage gridCell, NotificationsTable notificationsTable, boolean z) {
        // The row has no key and no map, so its identity rests on groupId alone.
        super(null, notificationsTable, null);
        // A null groupId or gridStyle throws as soon as the base row is built.
        Intrinsics.checkNotNullParameter(str, "groupId");
        Intrinsics.checkNotNullParameter(gridCell, "gridStyle");
        this.groupId = str;
        this.gridStyle = gridCell;
        this.notifications = notificationsTable;
        this.collapsible = z;
        Integer maxAge = notificationsTable.maxAge;
        if (maxAge != null) {
            maxAge.intValue();
        }
        // selectedIndex is fixed at -1 for every instance.
        this.selectedIndex = -1;
        this.expandIcon = Icon.DROP_RIGHT_ARROW;
        this.alpha = new k0_2<>(Float.valueOf(0.0f));
        // alphaLiveData is the same object as alpha, so both names see one value; expandedLiveData
        // aliases expandedState in the same way.
        this.alphaLiveData = this.alpha;
        this.expandedState = new k0_2<>(Boolean.FALSE);
        this.expandedLiveData = this.expandedState;
        // Starts empty, unlike the other live data here, which all start with a value.
        this.selectedEntity = new k0_2<>();
        this.count = new k0_2<>(Integer.valueOf(0));
        // Each of these is reloaded whenever the selected notification changes.
        this.iconImage = a1_2.T(this.selectedEntity, new IconImageMapper<>(this));
        this.authorImage = a1_2.T(this.selectedEntity, new AuthorImageMapper<>(this));
        this.labelText = a1_2.T(this.selectedEntity, new LabelMapper<>(this));
        // Cells follow the groups source passed in, not the selected notification, and CellsMapper
        // builds them with Dispatchers.IO.
        this.cells = a1_2.T(groups, new CellsMapper<>(this));
        Translator translator = this.table.context.getTranslator();
        TextKey okKey = TextKey.OK;
        String strLookup = translator.lookup("contentDescriptions.expandButton");
        // A null translator lookup falls back to the app's expand_button string resource, so
        // expandButtonLabel is never null.
        if (strLookup == null) {
            strLookup = this.table.context.getRootContext().services.app.context.getString(R.string.expand_button);
            Intrinsics.checkNotNullExpressionValue(strLookup, "context.root.platform.ap\u2026g(R.string.expand_button)");
        }
        this.expandButtonLabel = strLookup;
        this.layoutId = R.layout.table_notification_group_item;
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        if (tableItem instanceof NotificationGroupRow) {
            // Content and item identity both compare only groupId, so two rows for the same group
            // match even when their selected notification or count differ.
            return Intrinsics.areEqual(this.groupId, ((NotificationGroupRow) tableItem).groupId);
        }
        return false;
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        Intrinsics.checkNotNullParameter(tableItem, "other");
        return (tableItem instanceof NotificationGroupRow) && Intrinsics.areEqual(this.groupId, ((NotificationGroupRow) tableItem).groupId);
    }

    /** Whether this group sits in the recent section (the collapsible flag it was built with). */
    public final boolean getRecent() {
        // Returns the constructor's last argument unchanged.
        return this.collapsible;
    }

    /** The group's shown notification. */
    public final k0_2<ContentNotificationEntity> getFirstItem() {
        return this.selectedEntity;
    }

    /** Whether the group's list is expanded. */
    public final k0_2<Boolean> getFlag() {
        return this.expandedState;
    }

    /** The expand icon's rotation. */
    public final k0_2<Float> getRotation() {
        return this.alpha;
    }
}
