/*
 * Base binding for a layout built around one ImageView, which subclasses pass in at construction,
 * with slots for a MetaField item model and a CardBase.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.article.bridge.MetaField;
import app.feed.card.CardBase;

public abstract class ImageViewBindingBase extends ViewDataBinding {
   public MetaField itemModel;
   public CardBase cardBase;
   public final ImageView imageView;

   public ImageViewBindingBase(Object dataBindingComponent, View root, ImageView view) {
      super(dataBindingComponent, root, 0);
      this.imageView = view;
   }
}
