/*
 * Popup menu handler for a comment row that acts on the clicked item's order: 0 reports the
 * comment, and 1 deletes it, passing whether it is a reply.
 */
package app.comments;

import android.view.MenuItem;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

public final class CommentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CommentItem owner;

    public CommentMenuListener(CommentItem commentItem) {
        super();
        this.owner = commentItem;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        CommentItem commentItem = this.owner;
        Intrinsics.checkNotNullParameter(commentItem, "this$0");
        // Any other order returns false and is left unhandled, so a menu item without order 0 or 1
        // does nothing here.
        switch (item.getOrder()) {
            case 0:
                commentItem.actions.onReport(commentItem.viewContext);
                return true;
            case 1:
                commentItem.actions.onDelete(commentItem.viewContext, commentItem.hasParent);
                return true;
            default:
        }
        return false;
    }
}
