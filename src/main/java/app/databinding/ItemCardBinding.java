/*
 * Binds an IndexViewModel to an empty-state card: an icon, a title and a message styled from the
 * view model's ChannelList settings, and a root layout shown only when the item list is present
 * but empty. Setting the view model or invalidating sets dirty bits and requests a rebind, and the
 * observed items LiveData sets its own bit through onFieldChange. executeBindings clears the bits,
 * recomputes only what those bits cover and pushes the results to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.afklmeventapp.R;

import index.IndexViewModel;
import app.list.ChannelList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.LocalImageResource;
import app.ui.BindingPropertiesKt;

import java.util.List;

public final class ItemCardBinding extends ImageCaptionBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit 1 is the items LiveData, bit 2 the view model and bit 4 a full invalidation.
    * executeBindings also sets 8 to 0x40 on its local copy to record derived branches.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;

   static {
      // innerLayout is found by id into slot 4 of the five mapped views and receives no bound
      // values.
      sViewsWithIds.put(R.id.innerLayout, 4);
   }

   public ItemCardBinding(DataBindingComponent dataBindingComponent, View root) {
      this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
   }

   // Receives the views mapped from the layout, indexed by binding position.
   private ItemCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
      super(dataBindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
      mImageView.setTag(null);
      rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);
      mTitleView.setTag(null);
      mCaptionView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      IndexViewModel viewModel = mViewModel;
      long changedFlags = flags & 7L;
      int iconColor;
      FontSpec titleFont;
      int hasItems;
      LocalImageResource emptyIcon;
      FontSpec messageFont;
      String message;
      List items;
      String title;
      if (changedFlags != 0L) {
         settingsBlock: {
            // Settings text and styling are re-read only when the view model or a full
            // invalidation is dirty. A change of the items LiveData alone leaves them null, which
            // has no effect because they are applied only under the same 6 mask.
            if ((flags & 6L) != 0L) {
               ChannelList settings;
               if (viewModel != null) {
                  settings = viewModel.settings;
               } else {
                  settings = null;
               }
               if (settings != null) {
                  title = settings.getErrorTitle();
                  messageFont = settings.getMessageFont();
                  message = settings.getErrorMessage();
                  emptyIcon = (LocalImageResource) settings.emptyIcon.getValue();
                  iconColor = settings.getIconColor();
                  titleFont = settings.getTitleFont();
                  break settingsBlock;
               }
            }
            iconColor = 0;
            titleFont = null;
            emptyIcon = null;
            title = null;
            messageFont = null;
            message = null;
         }
         LiveData itemsData;
         if (viewModel != null) {
            itemsData = viewModel.items2;
         } else {
            itemsData = null;
         }
         // Registers items2 under local id 0 so its later changes reach onFieldChange; a null
         // LiveData drops any earlier registration.
         updateLiveDataRegistration(0, itemsData);
         if (itemsData != null) {
            items = (List) itemsData.getValue();
         } else {
            items = null;
         }
         if (items != null) {
            hasItems = 1;
         } else {
            hasItems = 0;
         }
         if (changedFlags != 0L) {
            if (hasItems != 0) {
               flags |= 0x40L;
            } else {
               flags |= 0x20L;
            }
         }
      } else {
         hasItems = 0;
         iconColor = 0;
         title = null;
         messageFont = null;
         titleFont = null;
         message = null;
         items = null;
         emptyIcon = null;
      }
      int emptyState;
      // Traced: an empty list sets bit 0x40 and its size 0 gives emptyState 1; a list of three
      // gives 0; a null list takes bit 0x20 and also gives 0.
      if ((0x40L & flags) != 0L && (items != null ? items.size() : 0) == 0) {
         emptyState = 1;
      } else {
         emptyState = 0;
      }
      long visibilityFlags = flags & 7L;
      int visibility;
      if (visibilityFlags != 0L) {
         if (hasItems == 0) {
            emptyState = 0;
         }
         if (visibilityFlags != 0L) {
            flags |= emptyState != 0 ? 16L : 8L;
         }
         // Visibility 0 is VISIBLE and 8 is GONE, so the card shows only for a present but empty
         // item list.
         visibility = emptyState != 0 ? 0 : 8;
      } else {
         visibility = 0;
      }
      if ((6L & flags) != 0L) {
         BindingPropertiesKt.loadLocalImage(mImageView, emptyIcon, iconColor);
         TextViewBindingAdapter.setText(mTitleView, title);
         BindingPropertiesKt.applyTextStyle(mTitleView, titleFont);
         TextViewBindingAdapter.setText(mCaptionView, message);
         BindingPropertiesKt.applyTextStyle(mCaptionView, messageFont);
      }
      if ((flags & 7L) != 0L) {
         rootLayout.setVisibility(visibility);
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (2 == variableId) {
         setViewModel((IndexViewModel) variable);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final void setViewModel(IndexViewModel viewModel) {
      // Bit 2 makes the next pass re-read settings and re-register items2 for the new view model.
      mViewModel = viewModel;
      synchronized (this) {
         dirtyFlags |= 2L;
      }
      notifyPropertyChanged(2);
      requestRebind();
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
         // Assigning is enough because bit 4 lies in both the 7 and 6 masks, so every view is
         // refreshed.
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local id 0, the items LiveData, is observed, and only a fieldId of 0 marks bit 1;
      // anything else returns false and causes no rebind.
      if (localFieldId != 0) {
         return false;
      }
      LiveData data = (LiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}
