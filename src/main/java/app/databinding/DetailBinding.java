/*
 * Abstract holder for the four views and two variables shared by several detail-row layouts. Each
 * constructor matches one layout's view order and stores the views it receives in the same four
 * fields.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.grid2.CellItem;
import app.theme2.StyleResolver;

import com.renmetix.androidcore.android.CircularImageView;

public abstract class DetailBinding extends ViewDataBinding {

    public CellItem mViewModel;
    public StyleResolver mDetailState;

    @NonNull
    public final TextView actionView;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewGroup container;
    @NonNull
    public final TextView label;

    /**
     * The only constructor that lets the subclass choose how many observable local fields to
     * register; the other two register none.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionView, ViewGroup divider, ViewGroup container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.divider = divider;
        this.container = container;
        this.label = label;
    }

    /**
     * The divider slot gets an ImageView here and a CircularImageView in the next constructor, so
     * code that uses divider can rely only on View methods.
     */
    public DetailBinding(Object _bindingComponent, View _root, Button label, ImageView divider, ConstraintLayout container, TextView actionView) {
        super(_bindingComponent, _root, 0);
        this.label = label;
        this.divider = divider;
        this.container = container;
        this.actionView = actionView;
    }

    public DetailBinding(Object _bindingComponent, View _root, TextView actionView, CircularImageView divider, TextView label, ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.actionView = actionView;
        this.divider = divider;
        this.label = label;
        this.container = container;
    }

}
