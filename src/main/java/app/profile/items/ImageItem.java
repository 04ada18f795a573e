/*
 * A survey row that shows one image from imageUrl, with no table key and no results.
 */
package app.profile.items;

import app.table.TableItem;
import ci.Intrinsics;
import survey.SurveyTable;

import com.renmetix.afklmeventapp.R;

public final class ImageItem extends TableItem {
    public final String imageUrl;
    public final int layoutId;

    public ImageItem(String imageUrl, SurveyTable table) {
        super(null, table, null);
        Intrinsics.g(table, "table");
        this.imageUrl = imageUrl;
        this.layoutId = R.layout.table_image_item;
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.g(other, "other");
        return Intrinsics.areEqual(this, other);
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.g(other, "other");
        // Content matches only for the very same instance, so a new ImageItem with the same URL
        // still counts as changed content.
        return this == other;
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }
}
