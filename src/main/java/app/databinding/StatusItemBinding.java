/*
 * Binds a channels section header cell onto a row with a title, an optional subtitle, a divider
 * and a background. setVariable sets bit 1 and invalidateAll sets bit 2; executeBindings then
 * works out visibility through local bits that exist only during one pass. Style and hidden state
 * come from the cell's lazily built TitleCell, and the texts come from the cell itself.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.afklmeventapp.R;

import app.cells.TitleCell;
import app.channel.cells.ChannelsSectionHeaderCell;
import app.layout.LayoutBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;

public final class StatusItemBinding extends AbstractBinding {
   public final ConstraintLayout rootLayout;
   public long dirtyFlags;

   public StatusItemBinding(DataBindingComponent component, View view) {
       // Four slots from tagged views and no untagged ids, so no view-id table is needed.
       this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
   }

   private StatusItemBinding(DataBindingComponent component, View view, Object[] _views) {
      // No observable slots; firstView is slot 2 (subtitle), secondView slot 3 (divider),
      // thirdView slot 1 (badge text) and slot 0 is the root.
      super(component, view, 0,  (TextView)_views[2], (View)_views[3], (TextView)_views[1]);
      this.dirtyFlags = -1L;
      ((TextView)this.firstView).setTag(null);
      this.rootLayout = (ConstraintLayout)_views[0];
      this.rootLayout.setTag(null);
      this.secondView.setTag(null);
      ((TextView)this.thirdView).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long mDirtyFlags;
      synchronized(this){
         mDirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ChannelsSectionHeaderCell item = (ChannelsSectionHeaderCell)this.item;
      boolean visible = false;
      int defaultColor = 0;
      boolean autoAllCaps = false;
      String subtitle = null;
      FontSpec subtitleStyle = null;
      FontSpec textStyle = null;
      String badge = null;
      int backgroundColor = 0;

      // Mask 3 means the cell was set or everything was invalidated; without either, no views are
      // touched.
      if ((mDirtyFlags & 3L) != 0L) {
         TitleCell titleCell = null;
         if (item != null) {
            subtitle = item.getSubtitle();
            badge = item.getBadge();
            titleCell = (TitleCell)item.contentLazy.getValue();
         }

         boolean isHidden = false;
         if (titleCell != null) {
            Boolean hidden = titleCell.getBoolean(StyleKey.HIDE);
            // A missing HIDE value counts as not hidden, so a cell without a TitleCell is visible
            // with zero colors and null fonts.
            isHidden = hidden == null ? false : hidden.booleanValue();
            defaultColor = titleCell.getDividerColor();
            autoAllCaps = titleCell.isTitleAllCaps();
            subtitleStyle = titleCell.getTitleFont();
            backgroundColor = titleCell.getBackgroundColor();
            textStyle = titleCell.getSubtitleFont();
         }

         visible = !isHidden;
         // Bit 8 lets the next step read hasSubtitle only when the row is visible; bit 4 marks a
         // hidden row.
         if (visible) {
            mDirtyFlags |= 8L;
         } else {
            mDirtyFlags |= 4L;
         }
      }

      boolean showSubtitle = false;
      if ((mDirtyFlags & 8L) != 0L && item != null) {
         showSubtitle = item.hasSubtitle();
      }

      if ((mDirtyFlags & 3L) != 0L) {
         if (!visible) {
            showSubtitle = false;
         }

         // Bit 128 means the subtitle is enabled, so the subtitle text is then tested for null.
         if (showSubtitle) {
            mDirtyFlags |= 128L;
         } else {
            mDirtyFlags |= 64L;
         }
      } else {
         showSubtitle = false;
      }

      // Example: a visible row whose cell reports a subtitle with text "" sets bit 128,
      // hasSubtitle is true because the text is not null, bit 32 is set, and isEmpty then makes
      // subtitleVisible false.
      boolean hasSubtitle = false;
      if ((mDirtyFlags & 128L) != 0L && subtitle != null) {
         hasSubtitle = true;
      }

      if ((mDirtyFlags & 3L) != 0L) {
         if (!showSubtitle) {
            hasSubtitle = false;
         }

         if (hasSubtitle) {
            mDirtyFlags |= 32L;
         } else {
            mDirtyFlags |= 16L;
         }
      } else {
         hasSubtitle = false;
      }

      // The subtitle is only shown when the cell is visible, enabled and its text is not empty
      boolean subtitleVisible = (mDirtyFlags & 32L) != 0L ? !TextUtils.isEmpty(subtitle) : false;
      if ((mDirtyFlags & 3L) == 0L || !hasSubtitle) {
         subtitleVisible = false;
      }

      if ((mDirtyFlags & 3L) != 0L) {
         // The divider, badge text and root all share one visibility, so hiding the row hides
         // every part together.
         TextViewBindingAdapter.setText((TextView)this.firstView, subtitle);
         BindingPropertiesKt.setVisible((TextView)this.firstView, subtitleVisible);
         BindingPropertiesKt.applyTextStyle((TextView)this.firstView, textStyle);
         LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.rootLayout);
         BindingPropertiesKt.setVisible(this.rootLayout, visible);
         androidx.activity.result.d_2.e(defaultColor, this.secondView);
         BindingPropertiesKt.setVisible(this.secondView, visible);
         BindingPropertiesKt.setVisible((TextView)this.thirdView, visible);
         BindingPropertiesKt.applyTextStyle((TextView)this.thirdView, subtitleStyle);
         // The badge goes through the case-aware setter using the all-caps flag from the
         // TitleCell, with the second case flag fixed to false.
         BindingPropertiesKt.setTextCase((TextView)this.thirdView, badge, autoAllCaps, false);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 2 is within mask 3, so a full rebind runs every update.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int objectId) {
      // No observable fields are registered, so field changes never cause a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Variable id 1 is the header cell; any other id returns false, and a wrong type throws
      // ClassCastException at the cast.
      if (1 == variableId) {
         this.item = (ChannelsSectionHeaderCell)variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(1);
         this.requestRebind();
      } else {
         handled = false;
      }

      return handled;
   }
}
