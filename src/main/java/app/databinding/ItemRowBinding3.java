/*
 * Binds one list row, made of a title text, an optional icon and a clickable container, to an
 * ArticleItemViewModel. setVariable, invalidateAll and onFieldChange only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, reads
 * only the values the bits cover and pushes them to the views. Two LiveData fields of the item,
 * its text style and its selected state, are observed through local field slots 0 and 1, so their
 * changes cause a rebind without a new item being set.
 */
package app.databinding;

import app.ui.BindingPropertiesKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.items.ArticleItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleResolver;
import app.layout.LayoutBindingAdapters;

public final class ItemRowBinding3 extends AbstractBinding {
   /**
    * Created on the first bind and then reused; each bind points its model at the current item.
    */
   public RowClickListener mDaCClickListener;
   /**
    * Bit 1 marks the text style LiveData, 2 the selected LiveData, 4 a new item and 8 a full
    * invalidate; 16 and 32 are only added inside executeBindings. The -1 start value is replaced
    * by 8 when the constructor calls invalidateAll.
    */
   public long mDirtyFlags = -1L;

   public ItemRowBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
   }

   /**
    * bindings holds the three mapped views: index 0 is the container, 1 the title text and 2 the
    * icon image. Their tags are cleared after mapping, and the root is tagged with this binding.
    */
   private ItemRowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
      ((ImageView) secondView).setTag(null);
      ((ConstraintLayout) thirdView).setTag(null);
      ((TextView) firstView).setTag(null);
      root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the flags in one locked step means a change that arrives during this
      // pass sets fresh bits for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      ArticleItemViewModel viewModel = (ArticleItemViewModel) this.item;
      String title;
      StyleResolver style;
      Icon icon;
      RowClickListener listener;
      boolean showIcon;
      String iconDescription;
      int iconColor;
      FontSpec textStyle;
      boolean selected;
      boolean clickable;
      // Masks: 0xf is any bit, 0xc is a new item or a full invalidate, 0xd adds a text style
      // change to those, and 0xe adds a selected change.
      if ((0xfL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0xcL) != 0L) {
            if (viewModel != null) {
               title = viewModel.title;
               style = viewModel.getStyle();
               icon = viewModel.icon;
               listener = mDaCClickListener;
               if (listener == null) {
                  listener = new RowClickListener();
                  mDaCClickListener = listener;
               }
               listener.model = viewModel;
               showIcon = viewModel.showIcon;
               iconDescription = viewModel.iconDescription;
            } else {
               title = null;
               icon = null;
               iconDescription = null;
               listener = null;
               style = null;
               showIcon = false;
            }
            iconColor = style != null ? style.getIconColor() : 0;
            // The row is clickable only while the icon is hidden; while the icon is shown, the
            // icon carries the click.
            clickable = !showIcon;
         } else {
            title = null;
            icon = null;
            iconDescription = null;
            listener = null;
            style = null;
            iconColor = 0;
            showIcon = false;
            clickable = false;
         }
         if ((0xdL & dirtyFlags) != 0L) {
            LiveData textStyleData;
            if (viewModel != null) {
               textStyleData = viewModel.textStyle;
            } else {
               textStyleData = null;
            }
            // Registers or swaps the observer in slot 0, so later value changes come back through
            // onFieldChange as bit 1.
            updateLiveDataRegistration(0, textStyleData);
            if (textStyleData != null) {
               textStyle = (FontSpec) textStyleData.getValue();
            } else {
               textStyle = null;
            }
         } else {
            textStyle = null;
         }
         long selectedDirty = 0xeL & dirtyFlags;
         if (selectedDirty != 0L) {
            LiveData selectedData;
            if (viewModel != null) {
               selectedData = viewModel.selected;
            } else {
               selectedData = null;
            }
            updateLiveDataRegistration(1, selectedData);
            // safeUnbox turns a null LiveData or a null value into false, so an unset selection
            // reads as unselected.
            selected = ViewDataBinding.safeUnbox(selectedData != null ? (Boolean) selectedData.getValue() : null);
            if (selectedDirty != 0L) {
               // 32 asks for the selected colour, 16 for the unselected one
               dirtyFlags |= selected ? 32L : 16L;
            }
         } else {
            selected = false;
         }
      } else {
         title = null;
         selected = false;
         icon = null;
         iconDescription = null;
         iconColor = 0;
         listener = null;
         showIcon = false;
         clickable = false;
         textStyle = null;
         style = null;
      }
      int backgroundColor;
      int unselectedColor;
      if ((0x30L & dirtyFlags) != 0L) {
         if (viewModel != null) {
            // Read again because style is null when only the selected bit was dirty. For example,
            // dirtyFlags 2 with selected true becomes 34, skips the item block, and fetches the
            // style here so the background takes the theme colour.
            style = viewModel.getStyle();
         }
         backgroundColor = (0x20L & dirtyFlags) != 0L && style != null ? style.getThemeColor() : 0;
         if ((0x10L & dirtyFlags) != 0L && style != null) {
            unselectedColor = style.getBackgroundColor();
         } else {
            unselectedColor = 0;
         }
      } else {
         backgroundColor = 0;
         unselectedColor = 0;
      }
      long backgroundDirty = 0xeL & dirtyFlags;
      if (backgroundDirty != 0L) {
         if (!selected) {
            // Unselected rows fall back to the background colour read under bit 16.
            backgroundColor = unselectedColor;
         }
      } else {
         backgroundColor = 0;
      }
      if ((dirtyFlags & 0xcL) != 0L) {
         BindingPropertiesKt.setVisible((ImageView) secondView, showIcon);
         BindingPropertiesKt.setClickListener((ImageView) secondView, listener);
         BindingPropertiesKt.setIcon((ImageView) secondView, icon, null, iconColor);
         View view = (ConstraintLayout) thirdView;
         // setClickable must come after setOnClickListener, because attaching a listener marks the
         // view clickable and would undo the value computed above.
         view.setOnClickListener(listener);
         view.setClickable(clickable);
         TextViewBindingAdapter.setText((TextView) firstView, title);
         if (ViewDataBinding.getBuildSdkInt() >= 4) {
            ((ImageView) secondView).setContentDescription(iconDescription);
         }
      }
      if (backgroundDirty != 0L) {
         // The background is set when the selection, the item or everything is dirty, but not for
         // a text style change alone.
         LayoutBindingAdapters.setBackgroundColor(backgroundColor, (ConstraintLayout) thirdView);
      }
      if ((dirtyFlags & 0xdL) != 0L) {
         BindingPropertiesKt.applyTextStyle((TextView) firstView, textStyle);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         LiveData data = (LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      LiveData data = (LiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      if (1 == variableId) {
         item = (ArticleItemViewModel) value;
         synchronized (this) {
            mDirtyFlags |= 4L;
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
         if (mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, since bit 8 alone already matches every mask in
         // executeBindings.
         mDirtyFlags = 8L;
      }
      requestRebind();
   }

   public static final class RowClickListener implements View.OnClickListener {
      public ArticleItemViewModel model;

      @Override
      public final void onClick(View view) {
         // Forwards the clicked view to the item most recently bound to this listener.
         model.onItemClick(view);
      }
   }
}
