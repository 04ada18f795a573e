/*
 * Shows a conversation message's text in a single TextView styled from a SystemMessageStyle. The
 * text comes from the message's observed LiveData, so a new value sets bit 1 through onFieldChange
 * and only the text is rebound; setVariable sets bit 2 for a new message and bit 4 for a new
 * style. executeBindings tints the background and sets the font when the style or full-rebind bit
 * is dirty, and sets the text when the LiveData, message or full-rebind bit is dirty.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat.message.ConversationMessageItem;
import app.chat.message.SystemMessageStyle;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.ui.BindingPropertiesKt;

public final class SystemMessageBinding extends BaseBinding2 {
   // One bit per observed field/variable; bit 3 forces a full rebind.
   public long dirtyFlags = -1L;

   public SystemMessageBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
   }

   private SystemMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
      // One observable field, the text LiveData; slot 1 is the message TextView used as primary
      // view, and slot 0, the root layout, only has its tag cleared.
      super(component, view, 1, (TextView) bindings[1]);
      ((TextView) primaryView).setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
      invalidateAll();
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
         dirtyFlags = 8L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }
      LiveData textData = (LiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      ConversationMessageItem message = (ConversationMessageItem) dataObject;
      StyleResolver resolver = (SystemMessageStyle) secondaryView;
      // 0xb covers the LiveData, the message and a full rebind; with no message the watcher is
      // dropped and the text is set to null.
      long textFlags = 0xbL & flags;
      int backgroundColor = 0;
      FontSpec font = null;
      String text;
      if (textFlags != 0L) {
         LiveData textData;
         if (message != null) {
            textData = message.translationJob;
         } else {
            textData = null;
         }
         updateLiveDataRegistration(0, textData);
         if (textData != null) {
            text = (String) textData.getValue();
         } else {
            text = null;
         }
      } else {
         text = null;
      }
      long styleFlags = flags & 0xcL;
      // If the style bit is dirty but there is no resolver, background 0 and a null font are still
      // applied below.
      if (styleFlags != 0L && resolver != null) {
         backgroundColor = resolver.resolveColor(StyleKey.SYSTEM_MESSAGE_BACKGROUND_COLOR);
         font = resolver.getFont();
      }
      if (styleFlags != 0L) {
         // The background tint is applied only from API 21.
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            ((TextView) primaryView).setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
         }
         BindingPropertiesKt.applyTextStyle((TextView) primaryView, font);
      }
      if (textFlags != 0L) {
         TextViewBindingAdapter.setText((TextView) primaryView, text);
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      if (1 == variableId) {
         dataObject = (ConversationMessageItem) variable;
         synchronized (this) {
            dirtyFlags |= 2L;
         }
         notifyPropertyChanged(1);
         requestRebind();
      } else if (6 == variableId) {
         secondaryView = (SystemMessageStyle) variable;
         synchronized (this) {
            dirtyFlags |= 4L;
         }
         notifyPropertyChanged(6);
         requestRebind();
      } else {
         handled = false;
      }
      return handled;
   }
}
