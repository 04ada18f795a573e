/*
 * Binds one notification row. A NotificationItem set as variable 1 drives the title date, fonts,
 * colors, trailing icon, unread marker and click handling, and the item's scope LiveData supplies
 * the subtitle text. Changes set bits in mDirtyFlags: 1 for a new text value, 2 for a new item and
 * 4 for a full invalidation. executeBindings consumes those bits in one pass. A new text value
 * refreshes only the subtitle, whereas a new item or an invalidation reapplies every view
 * property.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.article.ContentNotificationEntity;
import app.notifications3.NotificationItem;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

public final class EventItemBinding4 extends ItemRowBinding2 {
   /**
    * One listener exists per binding. It is created lazily and reused, and executeBindings points
    * its item at the current row.
    */
   public OnClickListenerImpl clickHandler;
   /**
    * The constructor's call to invalidateAll overwrites this value with 4.
    */
   public long mDirtyFlags = -1L;

   public EventItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
   }

   // The bindings are mapped once and then handed to the superclass.
   private EventItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts fix which mapped index each superclass slot receives, so the layout's view order
      // must match them.
      super(bindingComponent, root, (TextView) bindings[2], (ImageView) bindings[3], (View) bindings[5], (View) bindings[6], (ConstraintLayout) bindings[0], (View) bindings[7], (TextView) bindings[1], (View) bindings[4]);
      this.titleView.setTag(null);
      ((ImageView) this.actionView).setTag(null);
      this.dividerView.setTag(null);
      this.footerView.setTag(null);
      this.rootLayout.setTag(null);
      ((View) this.primaryData).setTag(null);
      this.subtitleView.setTag(null);
      ((View) this.secondaryData).setTag(null);
      // Tagging the root with this binding lets later lookups on the view find it; the tags on the
      // other views were cleared just above.
      root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshots and clears the flags under the lock. Bits set by a change that arrives during
      // this pass stay set for the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      NotificationItem item = (NotificationItem) this.extraData;
      // Mask 7 covers all three bits, so the text LiveData is re-read and re-registered on any
      // change. Mask 6 narrows this to a new item or a full invalidation, the only cases where
      // styles and content are recomputed.
      boolean textChanged = (7L & dirtyFlags) != 0L;
      int themeColor = 0;
      boolean unreadVisible;
      int surfaceColor;
      Spannable text;
      Icon icon;
      String formattedDate;
      OnClickListenerImpl clickListener;
      FontSpec titleFont;
      int accentColor;
      FontSpec bodyFont;
      if (textChanged) {
         if ((dirtyFlags & 6L) != 0L) {
            StyleResolver style;
            boolean read;
            StyleResolver containerStyle;
            ContentNotificationEntity content;
            // With a null item every value falls back to null, zero or false. Because read is then
            // false, unreadVisible is true and the footer stays visible on an empty row.
            if (item != null) {
               style = item.getStyleState();
               read = item.item.getRead_status();
               clickListener = this.clickHandler;
               if (clickListener == null) {
                  clickListener = new OnClickListenerImpl();
                  this.clickHandler = clickListener;
               }

               // The item is set before setOnClick hands the listener to the root layout, so a
               // click reaches the row bound in this pass.
               clickListener.item = item;
               containerStyle = item.viewModel;
               content = item.item;
               icon = item.trailingIcon;
            } else {
               icon = null;
               style = null;
               clickListener = null;
               containerStyle = null;
               content = null;
               read = false;
            }

            if (style != null) {
               accentColor = style.getAccentColor();
               bodyFont = style.getBodyFont();
               themeColor = style.getThemeColor();
               titleFont = style.getTitleFont();
            } else {
               titleFont = null;
               bodyFont = null;
               accentColor = 0;
               themeColor = 0;
            }

            unreadVisible = !read;
            surfaceColor = containerStyle != null ? containerStyle.getSurfaceColor() : 0;
            formattedDate = content != null ? content.getFormattedDate() : null;
         } else {
            icon = null;
            titleFont = null;
            clickListener = null;
            formattedDate = null;
            bodyFont = null;
            unreadVisible = false;
            surfaceColor = 0;
            accentColor = 0;
            themeColor = 0;
         }

         LiveData textData;
         if (item != null) {
            textData = item.scope;
         } else {
            textData = null;
         }

         // Registering slot 0 routes changes of the scope LiveData to onFieldChange. Passing null
         // drops the registration when the row has no item.
         this.updateLiveDataRegistration(0, textData);
         text = textData != null ? (Spannable) textData.getValue() : null;
      } else {
         text = null;
         unreadVisible = false;
         surfaceColor = 0;
         icon = null;
         formattedDate = null;
         clickListener = null;
         titleFont = null;
         accentColor = 0;
         bodyFont = null;
      }

      // Example: setVariable(1, item) leaves the flags at 2, so this block and the subtitle both
      // run. A later text emission leaves the flags at 1; 6 & 1 is 0, so only the subtitle below
      // is reapplied.
      if ((dirtyFlags & 6L) != 0L) {
         t0.h_2.b(this.titleView, formattedDate);
         BindingPropertiesKt.setFont(this.titleView, titleFont);
         BindingPropertiesKt.setIcon((ImageView) this.actionView, icon, null, null);
         androidx.activity.result.d_2.e(themeColor, this.footerView);
         BindingPropertiesKt.setVisible(this.footerView, unreadVisible);
         e2.j_2.c(surfaceColor, this.rootLayout);
         BindingPropertiesKt.setOnClick(this.rootLayout, clickListener);
         androidx.activity.result.d_2.e(accentColor, (View) this.primaryData);
         BindingPropertiesKt.setFont(this.subtitleView, bodyFont);
         androidx.activity.result.d_2.e(themeColor, (View) this.secondaryData);
         // setBackgroundTintList needs API 21, so on older builds the divider keeps its inflated
         // tint.
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.dividerView.setBackgroundTintList(ColorStateList.valueOf(themeColor));
         }
      }

      if (textChanged) {
         t0.h_2.b(this.subtitleView, text);
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only variable id 1 is accepted; any other id returns false and changes nothing.
      if (1 == variableId) {
         this.extraData = (NotificationItem) variable;
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(1);
         this.requestRebind();
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only slot 0, the text LiveData, is observed, and only fieldId 0, a whole-value change,
      // marks bit 1.
      if (localFieldId != 0) {
         return false;
      }

      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   /**
    * Forwards clicks to the item assigned in executeBindings. The listener is attached only while
    * that item is non-null.
    */
   public static final class OnClickListenerImpl implements View.OnClickListener {
      public NotificationItem item;

      @Override
      public final void onClick(View view) {
         this.item.onClick(view);
      }
   }
}
