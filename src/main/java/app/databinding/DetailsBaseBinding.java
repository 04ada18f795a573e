/*
 * Declares the binding base for the ticket details screen. It holds the views of the inflated
 * layout as final fields and a mutable TicketPresentation slot, and subclasses implement
 * setViewModel to fill that slot. inflate builds the concrete binding from the fragment_ticket
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ticket.TicketPresentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DetailsBaseBinding extends ViewDataBinding {
   public static final int sDefaultMode = 0;
   public final TextView capacity;
   public final ConstraintLayout contentLayout;
   public final TextView day;
   public final TextView description;
   public final FloatingActionButton fab;
   public final ConstraintLayout footerLayout;
   public final ImageView imageView;
   public final TextView price;
   public TicketPresentation viewModel;
   public final TextView rating;
   public final TextView tag;
   public final TextView time;
   public final TextView date;

   /**
    * Stores each view argument in its field, and the zero passed to the superclass is the count of
    * locally observed fields. The argument named dateView is stored in day and titleView is stored
    * in date, so callers must pass the views in exactly this parameter order.
    */
   public DetailsBaseBinding(Object bindingComponent, View root, FloatingActionButton fab, TextView dateView, TextView titleView, TextView descriptionView, TextView timeView, TextView tagView, TextView ratingView, TextView capacityView, TextView priceView, ImageView imageView, ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
      super(bindingComponent, root, 0);
      this.fab = fab;
      this.day = dateView;
      this.date = titleView;
      this.description = descriptionView;
      this.time = timeView;
      this.tag = tagView;
      this.rating = ratingView;
      this.capacity = capacityView;
      this.price = priceView;
      this.imageView = imageView;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
   }

   public abstract void setViewModel(TicketPresentation viewModel);

    /**
     * Inflates fragment_ticket through the data binding runtime with no binding component.
     * attachToRoot decides whether the new view is added to root.
     */
    public static DetailsBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_ticket, root, attachToRoot, null);
    }
}
