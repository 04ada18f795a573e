package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.android.CircularImageView;

import app.profile.items.NotificationGroupRow;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
   public NotificationGroupRow viewModel;
   public final CircularImageView avatar;
   public final TextView title;
   public final ImageView badge;
   public final View overlay;
   public final ConstraintLayout ripple;
   public final View tag;
   public final TextView spacer;
   public final View divider;

   public ProfileHeaderBinding3(Object bindingComponent, View root, CircularImageView avatar, TextView title, ImageView badge, View overlay,
         ConstraintLayout ripple, View tag, TextView spacer, View divider) {
      // 7 is the number of LiveData observer slots the concrete layout binding may register.
      super(bindingComponent, root, 7);
      this.avatar = avatar;
      this.title = title;
      this.badge = badge;
      this.overlay = overlay;
      this.ripple = ripple;
      this.tag = tag;
      this.spacer = spacer;
      this.divider = divider;
   }

   /**
    * The concrete binding decides how viewModel is stored and when the views rebind.
    */
   public abstract void setViewModel(NotificationGroupRow viewModel);
}
