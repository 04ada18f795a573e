// androidx.databinding.adapters.RatingBarBindingAdapter's change listener (rating attribute changed)
package t0;

import android.widget.RatingBar;

import androidx.databinding.InverseBindingListener;

/**
 * Rating bar listener for two-way data binding: every rating change, whether from the user or from
 * code, makes the inverse binding listener read the rating back.
 */
public final class f_2 implements RatingBar.OnRatingBarChangeListener {
    private final InverseBindingListener ratingChange;

    public f_2(InverseBindingListener ratingChange) {
        this.ratingChange = ratingChange;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ratingChange.onChange();
    }
}
