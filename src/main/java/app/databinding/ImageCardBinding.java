/*
 * Binds an ImageItem's image URL into a single ImageView inside a constraint layout. Setting the
 * item or invalidating sets dirty bits under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits, and reloads the image only when one of them
 * is set. No observable fields are registered, so changes inside an ImageItem do not trigger a
 * rebind on their own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.afklmeventapp.R;

import app.profile.items.ImageItem;
import app.ui.BindingPropertiesKt;

public final class ImageCardBinding extends ViewModelBinding {
   /**
    * Bit 1 marks a new item and bit 2 a full invalidation. The initial all-ones value is replaced
    * by invalidateAll in the constructor.
    */
   public long dirtyFlags = -1L;
   public final ImageView imageView;

   public ImageCardBinding(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, null));
   }

   // Receives the views mapped from the layout, indexed by binding position.
   private ImageCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      super(0, root, dataBindingComponent);
      ((ConstraintLayout) bindings[0]).setTag(null);
      imageView = (ImageView) bindings[1];
      imageView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         // Flags are read and cleared together under the lock, so a bit set by another thread
         // during binding is kept for the next pass.
         dirtyFlags = 0L;
      }
      ImageItem item = (ImageItem) viewModel;
      long changedFlags = flags & 3L;
      // With no item, a null URL is passed to the image loader.
      String imageUrl = changedFlags != 0L && item != null ? item.imageUrl : null;
      if (changedFlags != 0L) {
         BindingPropertiesKt.loadImage(imageView, imageUrl, null, null, null, null, false, false);
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      if (1 == variableId) {
         viewModel = (ImageItem) variable;
         synchronized (this) {
            dirtyFlags |= 1L;
         }
         notifyPropertyChanged(1);
         requestRebind();
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
