/*
 * Profile list shown as full-width rows with no title and no scroll indicator, with each override
 * returning a fixed value; unlike the details screen, it passes no style map to its parent.
 */
package app.conversations;

import app.grid2.LayoutType;
import app.profiles2.ProfileList;

import context.ProfileCollectionContext;

public final class ConversationRowsScreen extends ProfileList {
    public final LayoutType layout2 = LayoutType.ROWS;
    public final boolean scrollable = true;

    public ConversationRowsScreen(ProfileCollectionContext context) {
        super(context, null);
    }

    @Override
    public final boolean isFullWidth() {
        return this.scrollable;
    }

    @Override
    public final boolean isTitleVisible() {
        return false;
    }

    @Override
    public final LayoutType getLayoutType() {
        return this.layout2;
    }

    @Override
    public final boolean isShowScrollIndicator() {
        return false;
    }
}
