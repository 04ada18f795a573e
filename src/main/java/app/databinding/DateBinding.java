/*
 * Binds a conversation message item and a bubble style to a date row. The item's message date is
 * formatted as a long, locale-aware date into a text view, using the locale from the item's
 * palette. The style supplies the date font and a line color that is passed along with two other
 * views. Each setter marks one dirty bit, and executeBindings writes only what changed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.message.ConversationMessageItem;
import app.chat.message.MessageBubbleStyle;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

import java.text.DateFormat;
import java.util.Date;

public final class DateBinding extends DateBindingBase {
   /**
    * Bits: 1 item, 2 handler, 4 full rebind.
    */
   public long mDirtyFlags;

   public DateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
   }

   private DateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 is the date text, slots 1 and 3 are the two views passed the line color, and slot 0
      // is the root constraint layout.
      super(bindingComponent, root, (TextView)bindings[2], (View)bindings[1], (View)bindings[3]);
      this.mDirtyFlags = -1L;
      this.dateView.setTag((Object)null);
      this.primaryView.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.secondaryView.setTag((Object)null);
      root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Variable id 1 is the item and id 6 the handler; any other id is declined.
      if (1 == variableId) {
         this.setItem((ConversationMessageItem)variable);
      } else if (6 == variableId) {
         this.setHandler((MessageBubbleStyle)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setItem(ConversationMessageItem item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   @Override
   public final void setHandler(MessageBubbleStyle handler) {
      this.handler = handler;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(6);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int mask) {
      // No LiveData or observable fields are registered, so nothing ever changes here.
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      int lineColor = 0;
      ConversationMessageItem item = this.item;
      StyleResolver handler = this.handler;
      // Mask 5 is item or full rebind; mask 6 below is handler or full rebind.
      long itemFlags = dirtyFlags & 5L;
      FontSpec dateFont = null;
      Date cdate;
      String dateText;
      // A null item or a null creation date leaves the text null. DateFormat.LONG spells the month
      // out in the palette's locale.
      if (itemFlags != 0L && item != null && (cdate = item.message.getCdate()) != null) {
         dateText = DateFormat.getDateInstance(DateFormat.LONG, item.getPalette().getLocale()).format(cdate);
      } else {
         dateText = null;
      }

      long handlerFlags = dirtyFlags & 6L;
      // A null handler leaves the color at 0 and the font null, and these are still applied below.
      if (handlerFlags != 0L && handler != null) {
         lineColor = handler.getLineColor();
         dateFont = handler.getDateFont();
      }

      if (itemFlags != 0L) {
         TextViewBindingAdapter.setText(this.dateView, dateText);
      }

      if (handlerFlags != 0L) {
         BindingPropertiesKt.applyTextStyle(this.dateView, dateFont);
         androidx.activity.result.d_2.e(lineColor, this.primaryView);
         androidx.activity.result.d_2.e(lineColor, this.secondaryView);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 4 on its own is enough to satisfy both masks in executeBindings.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }
}
