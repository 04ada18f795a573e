/*
 * Binds one quiz page row from three inputs: a QuizViewModel, a TextPage and a ResultsTheme. Each
 * input set through setVariable marks its own dirty bit and schedules a rebind, and
 * executeBindings then writes only the affected values into the six mapped views. The page
 * supplies the button label from its data map, the title and the body text. The theme supplies
 * colors and fonts, and button clicks go to the view model through a reused ClickListener. Bit 8
 * means full rebind and is part of every mask, so the first pass after construction writes every
 * view.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.forms.ResultsTheme;
import app.json.JsonMapKt;
import app.layout.LayoutBindingAdapters;
import app.quiz.QuizViewModel;
import app.quiz2.TextPage;
import app.quiz2.Page;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;

public final class ActionButtonBinding extends ItemRowBinding2 {
   /**
    * Created on the first pass that has a non-null view model and reused afterwards; only its
    * handler is swapped.
    */
   public ActionButtonBinding.ClickListener mCallback;
   /**
    * Bits: 1 view model, 2 page, 4 theme, 8 full rebind. They are read and cleared together in
    * executeBindings.
    */
   public long mDirtyFlags;

   public ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Six views are located in the inflated layout, and the constructor below casts each array
      // slot to its view type.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
   }

   private ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (Button)bindings[5], (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[0], (TextView)bindings[3], (ConstraintLayout)bindings[1], (TextView)bindings[2]);
      // All bits are set here, though invalidateAll at the end of the constructor narrows the
      // value to the full-rebind bit.
      this.mDirtyFlags = -1L;
      ((Button)this.actionView).setTag((Object)null);
      // Each mapped view's layout tag is cleared once mapBindings has found it.
      this.rootLayout.setTag((Object)null);
      ((ConstraintLayout)this.dividerView).setTag((Object)null);
      this.titleView.setTag((Object)null);
      ((ConstraintLayout)this.footerView).setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      // Storing the binding under the dataBinding id on the root lets it be looked up from that
      // view later.
      root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Variable ids are 2 for the view model, 1 for the page and 6 for the theme. Any other id
      // returns false, so the caller knows it was not taken.
      if (2 == variableId) {
         this.primaryData = (QuizViewModel)variable;
         // The bit is set under the same lock that executeBindings uses to read and clear the
         // flags, so a change made during a pass lands in the next one.
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(2);
         this.requestRebind();
      } else if (1 == variableId) {
         this.secondaryData = (TextPage)variable;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(1);
         this.requestRebind();
      } else if (6 == variableId) {
         this.extraData = (ResultsTheme)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(6);
         this.requestRebind();
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Taking a snapshot and zeroing it under the lock means a later setVariable call schedules a
      // new pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      QuizViewModel quiz = (QuizViewModel)this.primaryData;
      Page page = (TextPage)this.secondaryData;
      ResultsTheme theme = (ResultsTheme)this.extraData;
      // Mask 9 is the view model bit plus the full-rebind bit; masks 10 and 12 below pair the page
      // and theme bits with bit 8 in the same way.
      long clickFlags = dirtyFlags & 9L;
      FontSpec labelFont = null;
      ActionButtonBinding.ClickListener clickListener;
      // A null view model leaves clickListener null, so the button's listener is set to null on
      // this pass.
      if (clickFlags != 0L && quiz != null) {
         clickListener = this.mCallback;
         if (clickListener == null) {
            clickListener = new ActionButtonBinding.ClickListener();
            this.mCallback = clickListener;
         }

         // The shared listener always points at the latest view model.
         clickListener.handler = quiz;
      } else {
         clickListener = null;
      }

      long pageFlags = dirtyFlags & 10L;
      int buttonColor = 0;
      boolean titleVisible = true;
      String buttonText;
      String label;
      String title;
      boolean labelVisible;
      // Example: a page whose title is set but whose text is null gives titleVisible true and
      // labelVisible false, so the footer holding the subtitle is hidden.
      if (pageFlags != 0L) {
         if (page != null) {
            // The button label comes from the "button" entry of the page data, read through
            // selectValue and castTo String.
            buttonText = JsonMapKt.selectValue("button", page.data, true).castTo(String.class, true);
            label = page.text;
            title = page.title;
         } else {
            title = null;
            buttonText = null;
            label = null;
         }

         labelVisible = label != null;
         if (title == null) {
            titleVisible = false;
         }
      } else {
         // These defaults only satisfy definite assignment, because the page views are written
         // only when pageFlags is non-zero.
         title = null;
         buttonText = null;
         label = null;
         titleVisible = false;
         labelVisible = false;
      }

      long themeFlags = dirtyFlags & 12L;
      int backgroundColor;
      int footerBackgroundColor;
      FontSpec titleFont;
      int buttonTextColor;
      int dividerColor;
      // With a null theme, every color falls back to 0 and both fonts to null, and those values
      // are still applied below.
      if (themeFlags != 0L && theme != null) {
         buttonColor = theme.footerButtonBackgroundColor;
         labelFont = theme.resolveFontSpec(StyleKey.HEADER_BACKGROUND_BODY_FONT, StyleKey.HEADER_BACKGROUND_TEXT_COLOR);
         backgroundColor = theme.getBackgroundColor();
         footerBackgroundColor = theme.headerBackgroundColor;
         titleFont = theme.getTextFont();
         dividerColor = theme.getDividerColor();
         buttonTextColor = theme.footerButtonTextColor;
      } else {
         titleFont = null;
         backgroundColor = 0;
         footerBackgroundColor = 0;
         dividerColor = 0;
         buttonTextColor = 0;
      }

      if (themeFlags != 0L) {
         // setBackgroundTintList exists only from API 21 on, so older builds keep the button's own
         // background.
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            ((Button)this.actionView).setBackgroundTintList(ColorStateList.valueOf(buttonColor));
         }

         ((Button)this.actionView).setTextColor(buttonTextColor);
         LayoutBindingAdapters.setBackgroundColor(backgroundColor, this.rootLayout);
         LayoutBindingAdapters.setBackgroundColor(dividerColor, (ConstraintLayout)this.dividerView);
         BindingPropertiesKt.applyTextStyle(this.titleView, titleFont);
         LayoutBindingAdapters.setBackgroundColor(footerBackgroundColor, (ConstraintLayout)this.footerView);
         BindingPropertiesKt.applyTextStyle(this.subtitleView, labelFont);
      }

      if (pageFlags != 0L) {
         TextViewBindingAdapter.setText((Button)this.actionView, buttonText);
         TextViewBindingAdapter.setText(this.titleView, title);
         BindingPropertiesKt.setVisible(this.titleView, titleVisible);
         BindingPropertiesKt.setVisible((ConstraintLayout)this.footerView, labelVisible);
         TextViewBindingAdapter.setText(this.subtitleView, label);
      }

      if (clickFlags != 0L) {
         BindingPropertiesKt.setClickListener((Button)this.actionView, clickListener);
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
         // Setting only bit 8 is enough, because every mask in executeBindings includes it.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int mask) {
      // No observable fields are registered, so there is never a change to react to.
      return false;
   }

   /**
    * Holds the current QuizViewModel; onClick passes the clicked view to its goToNext.
    */
   public static final class ClickListener implements View.OnClickListener {
      public QuizViewModel handler;

      @Override
      public final void onClick(View view) {
         this.handler.goToNext(view);
      }
   }
}
