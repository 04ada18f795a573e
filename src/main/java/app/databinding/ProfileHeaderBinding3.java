/*
 * Abstract data-binding base that holds eight views of a layout built around a circular image, two
 * texts, an icon image and a card, plus a NotificationGroupRow field; a subclass supplies
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.android.CircularImageView;

import app.profile.items.NotificationGroupRow;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
   /**
    * The constructor does not assign this field.
    */
   public NotificationGroupRow viewModel;
   public final CircularImageView avatar;
   public final TextView name;
   public final ImageView iconView;
   public final View overlay;
   public final ConstraintLayout card;
   public final View ripple;
   public final TextView caption;
   public final View spacer;

   public ProfileHeaderBinding3(Object bindingComponent, View root, CircularImageView avatar, TextView name, ImageView iconView, View overlay,
         ConstraintLayout card, View ripple, TextView caption, View spacer) {
      // 7 is the number of observable local fields the base class tracks.
      super(bindingComponent, root, 7);
      this.avatar = avatar;
      this.name = name;
      this.iconView = iconView;
      this.overlay = overlay;
      this.card = card;
      this.ripple = ripple;
      this.caption = caption;
      this.spacer = spacer;
   }

   public abstract void setViewModel(NotificationGroupRow viewModel);
}
