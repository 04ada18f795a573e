/*
 * Defines an abstract data-binding base whose public view fields are filled by one of two
 * constructors, each taking the views of a different layout in its own argument order. Fields
 * whose widget class differs between the two layouts are declared as View or Object, so one set of
 * fields serves both layouts. Neither constructor assigns the viewModel and article fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import app.grid2.CellItem;
import app.theme2.StyleResolver;

// Base shared by two layouts; each constructor fills the fields with the views of its own layout.
public abstract class ArticleToolbarBinding3 extends ViewDataBinding {
   public CellItem viewModel;
   public StyleResolver article;
   public final ImageView image;
   public final TextView title;
   public final ConstraintLayout container;
   /**
    * Typed Object because the first constructor passes a DateBindingBase here and the second
    * passes a LinearLayout.
    */
   public final Object content;
   /**
    * profile, divider, toolbar and footer are plain View because each layout supplies a different
    * widget class for them; for example, toolbar is a TextView in one layout and an
    * ArticleToolBarView in the other.
    */
   public final View profile;
   public final ImageView icon;
   public final TextView subtitle;
   public final View divider;
   public final ImageView avatar;
   public final TextView caption;
   public final View toolbar;
   public final View footer;

   public ArticleToolbarBinding3(Object bindingComponent, View root, ImageView image, TextView title, ConstraintLayout container, DateBindingBase content,
         ConstraintLayout profile, ImageView icon, TextView subtitle, ConstraintLayout divider, ImageView avatar,
         TextView caption, TextView toolbar, TextView footer) {
      // 13 is the number of observable local fields the base class tracks for this layout; the
      // second constructor passes 4.
      super(bindingComponent, root, 13);
      this.image = image;
      this.title = title;
      this.container = container;
      this.content = content;
      this.profile = profile;
      this.icon = icon;
      this.subtitle = subtitle;
      this.divider = divider;
      this.avatar = avatar;
      this.caption = caption;
      this.toolbar = toolbar;
      this.footer = footer;
   }

   public ArticleToolbarBinding3(Object bindingComponent, View root, TextView title, TextView subtitle, CircularImageView avatar, ConstraintLayout container,
         TextView caption, ArticleToolBarView toolbar, LinearLayout footer, ImageView image, CircularImageView profile,
         View divider, LinearLayout content, ImageView icon) {
      super(bindingComponent, root, 4);
      this.title = title;
      this.subtitle = subtitle;
      this.avatar = avatar;
      this.container = container;
      this.caption = caption;
      this.toolbar = toolbar;
      this.footer = footer;
      this.image = image;
      this.profile = profile;
      this.divider = divider;
      this.content = content;
      this.icon = icon;
   }
}
