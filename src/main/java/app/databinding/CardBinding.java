/*
 * One abstract holder shared by four card layouts: each constructor maps its own views onto the
 * same generic slots, so the concrete type in bodyView, imageView or titleView depends on which
 * constructor built the binding. Callers must cast those fields to what their layout passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.grid.StandardGridView;

public abstract class CardBinding extends ViewDataBinding {
    public final View bodyView;
    public final View imageView;
    public final Object titleView;
    /**
     * Assigned only by the third and fourth constructors, so bindings built by the first two keep
     * it null.
     */
    public Object footerView;
    public Object cardData;

    public CardBinding(Object obj, View view, CardView cardView, ImageView imageView, TextView textView) {
        // One observable field; bodyView is the CardView itself.
        super(obj, view, 1);
        this.bodyView = cardView;
        this.imageView = imageView;
        this.titleView = textView;
    }

    public CardBinding(Object obj, View view, TextView textView, LinearLayout linearLayout, TextView textView2) {
        // Zero observable fields for this layout, and here imageView holds a TextView rather than
        // an image.
        super(obj, view, 0);
        this.titleView = textView;
        this.bodyView = linearLayout;
        this.imageView = textView2;
    }

    /**
     * titleView holds a nested ProfileHeaderBinding3, not a view, which is why it is typed Object.
     */
    public CardBinding(Object obj, View view, ConstraintLayout constraintLayout, StandardGridView standardGridView, ProfileHeaderBinding3 profileHeaderBinding7, View view2) {
        super(obj, view, 3);
        this.bodyView = constraintLayout;
        this.imageView = standardGridView;
        this.titleView = profileHeaderBinding7;
        this.footerView = view2;
    }

    public CardBinding(Object obj, View view, ImageView imageView, EditText editText, View view2, TextView textView) {
        super(obj, view, 3);
        this.imageView = imageView;
        this.bodyView = editText;
        this.footerView = view2;
        this.titleView = textView;
    }
}
