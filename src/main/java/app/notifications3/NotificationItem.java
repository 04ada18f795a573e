/*
 * Models one notification as a list cell. A click hands the view, context and owning table to the
 * entity's handleSelect. isSameItem compares the wrapped entities, while isSameContent compares
 * only their ids. The constructor stores the entity and table, builds the style state and keeps
 * the value that h5.a_2.F returns for a ClickCoroutine.
 */
package app.notifications3;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.article.ContentNotificationEntity;

import app.grid2.CellItem;

import app.notifications4.NotificationsTable;

import app.theme2.Icon;

import app.theme2.StyleResolver;

import context.RootContext;

import rk.l0_2;

public final class NotificationItem extends CellItem {
    public final ContentNotificationEntity item;
    public final NotificationsTable table;
    public final Icon trailingIcon;
    public final NotificationCellModel viewModel;
    public final LiveData scope;

    /**
     * The layout resource id also serves as the view type, so every notification cell shares one
     * type.
     */
    public final int layoutId = com.renmetix.afklmeventapp.R.layout.notification_cell_item;
    public boolean selected;

    @Override
    public final int getViewType() {
        return layoutId;
    }

    @Override
    public final StyleResolver createStyleState() {
        return new NotificationCellModel(getContext());
    }

    @Override
    public final void onClick(View view) {
        ci.i_2.g(view, "view");
        this.item.handleSelect(view, getContext(), this.table);
    }

    @Override
    public final boolean isSameItem(CellItem other) {
        ci.i_2.g(other, "other");
        return other instanceof NotificationItem && ci.i_2.b(item, ((NotificationItem) other).item);
    }

    @Override
    public final boolean isSameContent(CellItem other) {
        ci.i_2.g(other, "other");
        // Two cells with different entity objects but equal ids count as the same content.
        return other instanceof NotificationItem && item.getId() == ((NotificationItem) other).item.getId();
    }

    public NotificationItem(ContentNotificationEntity contentNotificationEntity, RootContext context, NotificationsTable table) {
        super(context, null, null);
        ci.i_2.g(context, "context");
        ci.i_2.g(table, "table");
        this.item = contentNotificationEntity;
        this.table = table;
        // The cast holds because createStyleState here always returns a NotificationCellModel.
        this.viewModel = (NotificationCellModel) createStyleState();
        this.trailingIcon = Icon.DROP_RIGHT_ARROW;
        this.scope = h5.a_2.F(l0_2.c, new ClickCoroutine(this, context), 2);
    }
}
