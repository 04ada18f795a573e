/*
 * A survey rating row with a scale from minValue 0 to maxValue and a rating that starts at 0. Its
 * content matches only for the very same instance.
 */
package app.profile.items;

import androidx.databinding.Observable;

import app.table.TableItem;
import ci.Intrinsics;
import survey.SurveyTable;

import com.renmetix.afklmeventapp.R;

public final class RatingItem extends TableItem implements Observable {
    public final int maxValue;
    public final int layoutId;
    public final int minValue;
    public float rating;
    // The rating the item started with; modified tells whether the user picked another one.
    public float initialRating;
    public boolean modified;

    /**
     * Only the maximum can be configured; the minimum and the starting rating are both 0.
     */
    public RatingItem(Integer maxValue, SurveyTable table) {
        super(null, table, null);
        Intrinsics.g(table, "table");
        this.minValue = 0;
        // A null maximum falls back to 5, and any maximum is capped at 10: null gives 5, 7 gives
        // 7, 12 gives 10.
        this.maxValue = Math.min(maxValue != null ? maxValue.intValue() : 5, 10);
        this.rating = 0;
        this.layoutId = R.layout.table_rating_item;
    }

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.g(other, "other");
        return Intrinsics.areEqual(this, other);
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.g(other, "other");
        return this == other;
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

}
