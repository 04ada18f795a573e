/*
 * Binds an EventThumbCell and a CalendarCell style to a card that shows an image, a caption, a
 * title, a subtitle, an icon, a divider and a footer overlay. setVariable stores the cell or the
 * style and sets its dirty bit, the cell's image LiveData reports through onFieldChange, and
 * executeBindings reads both models and updates only the views tied to dirty bits. During that
 * pass it also sets derived bits above the observed ones: whether the gradient is on, whether
 * shadow is on and whether the title is non-empty. Later steps test these bits to decide which
 * style getters to consult. Card clicks reach the cell through the shared CardClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cells.CalendarCell;
import app.channel.cells.EventThumbCell;
import app.grid2.LayoutType;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.SpacingLevel;
import app.theme2.StyleKey;
import app.ui.BindingPropertiesKt;
import kotlin.jvm.internal.Intrinsics;

public final class GridCardBinding extends ListItemBinding2 {
   /**
    * One instance per binding, made on the first bind that has a cell; later binds only swap in
    * the current cell.
    */
   public GridCardBinding.CardClickListener clickListener;
   // One bit per observed field/variable; bit 3 forces a full rebind.
   public long dirtyFlags = -1L;
   public final ConstraintLayout cardLayout;
   public final TextView titleText;
   public final View dividerView;
   public final LinearLayout paddingLayout;
   public final TextView subtitleText;

   public GridCardBinding(DataBindingComponent component, View view) {
      // Eleven tagged views, slots 0 to 10, are collected from the layout and cast in order by the
      // private constructor.
      this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, null));
   }

   private GridCardBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Six of the views go to the parent binding, which keeps them in its own fields; the other
      // five are held here.
      super(component, view, (CardView) bindings[0], (ImageView) bindings[7], (TextView) bindings[6], (ImageView) bindings[3], (View) bindings[4],
            (View) bindings[2]);
      ((CardView) action).setTag(null);
      ((ImageView) caption).setTag(null);
      title.setTag(null);
      cardLayout = (ConstraintLayout) bindings[1];
      cardLayout.setTag(null);
      titleText = (TextView) bindings[10];
      titleText.setTag(null);
      dividerView = (View) bindings[5];
      dividerView.setTag(null);
      paddingLayout = (LinearLayout) bindings[8];
      paddingLayout.setTag(null);
      subtitleText = (TextView) bindings[9];
      subtitleText.setTag(null);
      ((ImageView) content).setTag(null);
      ((View) footer).setTag(null);
      container.setTag(null);
      // Registers this binding on the root view, and invalidateAll queues the first full bind.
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
         // Only bit 8 is set, but every mask tested in executeBindings includes it, so every view
         // is rebound.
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
      LiveData imageData = (LiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 1 stores the cell under bit 2 and id 6 stores the style under bit 4; any other id
      // returns false.
      boolean handled = true;
      if (1 == variableId) {
         headerModel = (EventThumbCell) variable;
         synchronized (this) {
            dirtyFlags |= 2L;
         }
         notifyPropertyChanged(1);
         requestRebind();
      } else if (6 == variableId) {
         themeModel = (CalendarCell) variable;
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

   @Override
   public final void executeBindings() {
      long flags;
      // Reading and clearing the flags in one locked step keeps any change reported during this
      // pass for the next one.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      EventThumbCell cell = (EventThumbCell) headerModel;
      CalendarCell style = (CalendarCell) themeModel;
      boolean hasImage = false;
      int hasTitle;
      float heightRatio;
      String title;
      GridCardBinding.CardClickListener listener;
      String caption;
      String imageUrl;
      String subtitle;
      // Bits are 1 image LiveData, 2 cell, 4 style and 8 full rebind; 0xb means image, cell or
      // full, 0xa cell or full, 0xe cell, style or full, and 0xc style or full.
      if ((0xfL & flags) != 0L) {
         if ((0xbL & flags) != 0L) {
            LiveData imageData;
            if (cell != null) {
               imageData = cell.imagesLiveData;
            } else {
               imageData = null;
            }
            // Moves watcher 0 to the current cell's LiveData, or drops it when there is no cell;
            // hasImage is true for any non-null URL, even an empty one.
            updateLiveDataRegistration(0, imageData);
            if (imageData != null) {
               imageUrl = (String) imageData.getValue();
            } else {
               imageUrl = null;
            }
            if (imageUrl != null) {
               hasImage = true;
            }
         } else {
            imageUrl = null;
         }
         // Needs both a dirty cell bit and a non-null cell; without a cell the listener and
         // caption are null and the ratio is 0, and these are still applied, clearing the click
         // handler.
         if ((flags & 0xaL) != 0L && cell != null) {
            listener = this.clickListener;
            if (listener == null) {
               listener = new GridCardBinding.CardClickListener();
               this.clickListener = listener;
            }
            listener.cell = cell;
            caption = cell.getCaption();
            String layoutName = cell.getStyleState().getString(StyleKey.GRID_LAYOUT_TYPE);
            LayoutType layoutType;
            // A matching LayoutType apiName breaks out with layoutType set; a null name or one
            // that matches nothing falls through to null, which counts as ROWS, so only an exact
            // BAR match gives the fixed 1.0 ratio and every other case reads the ratio from the
            // cell's style.
            search: {
               if (layoutName != null) {
                  LayoutType[] types = LayoutType.values();
                  int length = types.length;
                  for (int index = 0; index < length; index++) {
                     layoutType = types[index];
                     if (Intrinsics.areEqual(layoutType.apiName, layoutName)) {
                        break search;
                     }
                  }
               }
               layoutType = null;
            }
            // Bar layouts use a fixed ratio; the rest take it from the cell style.
            heightRatio = (layoutType == null ? LayoutType.ROWS : layoutType) == LayoutType.BAR ? 1.0F : ((CalendarCell) cell.getStyleState()).getHeightRatio();
         } else {
            heightRatio = 0.0F;
            listener = null;
            caption = null;
         }
         long textFlags = flags & 0xeL;
         if (textFlags != 0L) {
            if (cell != null) {
               subtitle = cell.getSubtitle();
               title = cell.getTitle();
            } else {
               title = null;
               subtitle = null;
            }
            // Null and empty titles both count as absent; the result is recorded as bit 0x200 when
            // present or 0x100 when absent, and that bit later decides whether the style's
            // show-title flag is read at all.
            if ((title != null ? title.length() : 0) > 0) {
               hasTitle = 1;
            } else {
               hasTitle = 0;
            }
            if (textFlags != 0L) {
               flags |= hasTitle != 0 ? 512L : 256L;
            }
         } else {
            title = null;
            subtitle = null;
            hasTitle = 0;
         }
      } else {
         title = null;
         heightRatio = 0.0F;
         hasImage = false;
         caption = null;
         subtitle = null;
         hasTitle = 0;
         listener = null;
         imageUrl = null;
      }
      boolean gradientEnabled;
      int gradientEndColor;
      int iconColor;
      int backgroundColor;
      int footerColor;
      boolean subtitleCapitalized;
      float rightPadding;
      boolean subtitleUppercase;
      boolean titleUppercase;
      boolean titleCapitalized;
      boolean showSubtitle;
      boolean showDivider;
      float topPadding;
      Integer backgroundGradientEnd;
      int gradientStartColor;
      int elevation;
      FontSpec captionFont;
      Integer backgroundGradientStart;
      FontSpec titleFont;
      FontSpec subtitleFont;
      String backgroundGradientDirection;
      Icon icon;
      int cornerRadius;
      int gradientDirection;
      // Style values are read whenever the cell, style or full-rebind bit is set, but the views
      // that use them are updated only under 0xc. The casing flags below are the exception: they
      // are read on a cell-only change too, because the title and subtitle text is reapplied then.
      if ((0xeL & flags) != 0L) {
         long styleFlags = 0xcL & flags;
         if (styleFlags != 0L) {
            SpacingLevel spacing;
            Integer gradientEndValue;
            Integer gradientStartValue;
            boolean shadowEnabled;
            if (style != null) {
               gradientEnabled = style.isGradientEnabled();
               iconColor = style.getIconColor();
               spacing = style.getSpacing();
               cornerRadius = style.getCornerRadius();
               backgroundGradientStart = style.findColor(StyleKey.BACKGROUND_GRADIENT_START_COLOR);
               gradientDirection = style.getGradientDirection();
               showSubtitle = style.shouldShowBody();
               backgroundGradientDirection = style.getString(StyleKey.BACKGROUND_GRADIENT_DIRECTION);
               backgroundColor = style.getBackgroundColor();
               shadowEnabled = style.isShadowEnabled();
               subtitleFont = style.getSubtitleFont();
               backgroundGradientEnd = style.findColor(StyleKey.BACKGROUND_GRADIENT_END_COLOR);
               gradientEndValue = style.getGradientEnd();
               titleFont = style.getTitleFont();
               footerColor = style.getShroudColor();
               showDivider = style.shouldShowDivider();
               icon = style.type;
               gradientStartValue = style.getGradientStart();
               captionFont = style.getLabelFont();
            } else {
               spacing = null;
               gradientEnabled = false;
               gradientDirection = 0;
               icon = null;
               cornerRadius = 0;
               showSubtitle = false;
               backgroundColor = 0;
               backgroundGradientStart = null;
               subtitleFont = null;
               backgroundGradientDirection = null;
               gradientEndValue = null;
               titleFont = null;
               footerColor = 0;
               showDivider = false;
               backgroundGradientEnd = null;
               gradientStartValue = null;
               captionFont = null;
               iconColor = 0;
               shadowEnabled = false;
            }
            // Records the gradient choice as bit 0x20 when enabled or 0x10 when not; the footer
            // visibility check below reads bit 0x20.
            if (styleFlags != 0L) {
               if (gradientEnabled) {
                  flags |= 0x20L;
               } else {
                  flags |= 0x10L;
               }
            }
            int hasShadow;
            // Spacing levels 3 and 6 give the top and right padding; with no spacing both are 0.
            if (spacing != null) {
               topPadding = spacing.spacingFor(3);
               rightPadding = spacing.spacingFor(6);
               hasShadow = 1;
            } else {
               topPadding = 0.0F;
               rightPadding = 0.0F;
               hasShadow = 1;
            }
            // hasShadow stays 1 unless the style reports shadow off; it selects bit 0x80 or 0x40
            // and an elevation of 6 or 0.
            if (!shadowEnabled) {
               hasShadow = 0;
            }
            // Missing gradient colors unbox to 0 for the divider gradient.
            gradientEndColor = ViewDataBinding.safeUnbox(gradientEndValue);
            gradientStartColor = ViewDataBinding.safeUnbox(gradientStartValue);
            if ((flags & 0xcL) != 0L) {
               flags |= hasShadow != 0 ? 128L : 64L;
            }
            elevation = hasShadow != 0 ? 6 : 0;
         } else {
            elevation = 0;
            gradientEnabled = false;
            topPadding = 0.0F;
            backgroundGradientStart = null;
            gradientEndColor = 0;
            rightPadding = 0.0F;
            gradientDirection = 0;
            icon = null;
            iconColor = 0;
            gradientStartColor = 0;
            cornerRadius = 0;
            showSubtitle = false;
            backgroundColor = 0;
            subtitleFont = null;
            backgroundGradientDirection = null;
            titleFont = null;
            footerColor = 0;
            showDivider = false;
            backgroundGradientEnd = null;
            captionFont = null;
         }
         // These four flags feed setCasedText for the title and subtitle; with no style all four
         // are false.
         if (style != null) {
            subtitleCapitalized = style.isLowerCaseBody();
            subtitleUppercase = style.isUpperCaseBody();
            titleUppercase = style.isTitleUppercase();
            titleCapitalized = style.isLowerCaseTitle();
         } else {
            subtitleCapitalized = false;
            subtitleUppercase = false;
            titleUppercase = false;
            titleCapitalized = false;
         }
      } else {
         icon = null;
         captionFont = null;
         gradientEndColor = 0;
         titleFont = null;
         gradientDirection = 0;
         cornerRadius = 0;
         showDivider = false;
         backgroundGradientDirection = null;
         backgroundGradientEnd = null;
         gradientEnabled = false;
         backgroundGradientStart = null;
         iconColor = 0;
         elevation = 0;
         subtitleFont = null;
         backgroundColor = 0;
         showSubtitle = false;
         rightPadding = 0.0F;
         topPadding = 0.0F;
         gradientStartColor = 0;
         subtitleCapitalized = false;
         subtitleUppercase = false;
         footerColor = 0;
         titleUppercase = false;
         titleCapitalized = false;
      }
      // The show-title setting is read only for a non-empty title. For example, a title of "" sets
      // bit 0x100, so titleEnabled is false and the title view is hidden whatever the style says.
      boolean titleEnabled = (flags & 0x200L) != 0L && style != null ? style.shouldShowTitle() : false;
      // The footer needs gradient bit 0x20 and the style's shroud setting. For example, a style
      // with the gradient off sets 0x10, so the footer stays hidden even when showShroud returns
      // true.
      boolean showFooter = (flags & 0x20L) != 0L && style != null ? style.showShroud() : false;
      long styleFlags = flags & 0xcL;
      if (styleFlags == 0L || !gradientEnabled) {
         showFooter = false;
      }
      long textFlags = flags & 0xeL;
      // textFlags keeps only three low bits and is never negative, so textChanged is 1 whenever
      // the cell, style or full-rebind bit is dirty and 0 otherwise.
      int textChanged = textFlags < 0L ? -1 : textFlags == 0L ? 0 : 1;
      boolean showTitle = textChanged == 0 || hasTitle == 0 ? false : titleEnabled;
      // All style-driven views are applied together; with a null style each one gets its zero or
      // null default.
      if (styleFlags != 0L) {
         BindingPropertiesKt.setCardCornerRadius((CardView) action, cornerRadius);
         BindingPropertiesKt.bindIconDrawable((ImageView) this.caption, icon, null, iconColor);
         BindingPropertiesKt.applyTextStyle(this.title, captionFont);
         BindingPropertiesKt.setGradientBackground(cardLayout, backgroundColor, backgroundGradientStart, backgroundGradientEnd, backgroundGradientDirection);
         BindingPropertiesKt.applyTextStyle(titleText, titleFont);
         BindingPropertiesKt.setVisible(dividerView, showDivider);
         BindingPropertiesKt.setGradientBackgroundDirection(dividerView, gradientStartColor, gradientEndColor, gradientDirection);
         BindingPropertiesKt.setTopPaddingDp(this.paddingLayout, topPadding);
         BindingPropertiesKt.setRightPaddingDp(this.paddingLayout, rightPadding);
         BindingPropertiesKt.setVisible(subtitleText, showSubtitle);
         BindingPropertiesKt.applyTextStyle(subtitleText, subtitleFont);
         androidx.activity.result.d_2.e(footerColor, (View) footer);
         BindingPropertiesKt.setVisible((View) footer, showFooter);
         // setElevation is called only from API 21, so on older devices the card's elevation is
         // not changed here.
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            ((CardView) action).setElevation(elevation);
         }
      }
      if ((0xaL & flags) != 0L) {
         // The parent's title view shows the cell's caption; the cell's title goes to titleText
         // below.
         TextViewBindingAdapter.setText(this.title, caption);
         BindingPropertiesKt.setClickListener(cardLayout, listener);
         BindingPropertiesKt.setAspectRatio(container, heightRatio);
      }
      // Title and subtitle are rewritten along with their case flags, so a change to the style
      // alone also reapplies the text.
      if (textChanged != 0) {
         BindingPropertiesKt.setVisible(titleText, showTitle);
         BindingPropertiesKt.setCasedText(titleText, title, titleUppercase, titleCapitalized);
         BindingPropertiesKt.setCasedText(subtitleText, subtitle, subtitleUppercase, subtitleCapitalized);
      }
      // The image view's visibility follows hasImage, and the URL, which may be null, is passed to
      // the loader.
      if ((flags & 0xbL) != 0L) {
         BindingPropertiesKt.setVisible((ImageView) content, hasImage);
         BindingPropertiesKt.loadImage((ImageView) content, imageUrl, null, null, null, null, false, false);
      }
   }

   // Forwards card clicks to the bound cell.
   public static final class CardClickListener implements View.OnClickListener {
      /**
       * Set on each bind that has a dirty, non-null cell, in the same step that attaches the
       * listener to the card layout, so clicks reach the latest cell.
       */
      public EventThumbCell cell;

      @Override
      public final void onClick(View view) {
         cell.onClick(view);
      }
   }
}
