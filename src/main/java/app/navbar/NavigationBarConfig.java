/*
 * Holds the settings NavigationBarBuilder.buildConfig produces for a top bar: titles, logo,
 * buttons, style, image style, the subtitle LiveData and visibility flags, all in final fields.
 * Two paths use an int mask to pick, per field, between the passed value and a fixed or existing
 * one: the masked constructor and the static copy. equals and hashCode cover all eleven fields in
 * declaration order, so configs built from equal parts compare equal.
 */
package app.navbar;

import java.util.List;

import androidx.lifecycle.LiveData;
import app.theme2.LocalImageResource;

public final class NavigationBarConfig {
   public final String defaultTitle;
   public final String configuredTitle;
   public final LocalImageResource logo;
   public final boolean hideTitle;
   public final List<NavBarItem> buttons;
   public final BarStyle style;
   /**
    * The masked constructor always passes false here, so only the full constructor or copy can set
    * it to true.
    */
   public final boolean hideBar;
   public final ImageStyleConfig imageStyle;
   /**
    * buildConfig fills this field with the context's subtitle LiveData.
    */
   public final LiveData<String> expandedImage;
   public final CustomNavBar customNavBar;
   public final boolean hideBackButton;

   // Bits of mask select the default for the matching argument
   public NavigationBarConfig(
      String defaultTitle,
      String configuredTitle,
      LocalImageResource logo,
      boolean hideTitle,
      List buttons,
      BarStyle style,
      ImageStyleConfig imageStyle,
      LiveData expandedImage,
      CustomNavBar customNavBar,
      boolean hideBackButton,
      int mask
   ) {
      // Bits 1, 2 and 4 null the two titles and the logo. Bits 128, 256 and 512 null imageStyle,
      // expandedImage and customNavBar, and bit 1024 forces hideBackButton false. Bits 8 to 64 are
      // never tested, so hideTitle, buttons and style always pass through; the mask 64 from
      // buildConfig changes nothing.
      this(
         (mask & 1) != 0 ? null : defaultTitle,
         (mask & 2) != 0 ? null : configuredTitle,
         (mask & 4) != 0 ? null : logo,
         hideTitle,
         buttons,
         style,
         false,
         (mask & 128) != 0 ? null : imageStyle,
         (mask & 256) != 0 ? null : expandedImage,
         (mask & 512) != 0 ? null : customNavBar,
         (mask & 1024) != 0 ? false : hideBackButton
      );
   }

   /**
    * Stores the arguments as given. buttons is cast unchecked and kept as the same list.
    */
   public NavigationBarConfig(
      String defaultTitle,
      String configuredTitle,
      LocalImageResource logo,
      boolean hideTitle,
      List<? extends NavBarItem> buttons,
      BarStyle style,
      boolean hideBar,
      ImageStyleConfig imageStyle,
      LiveData<String> expandedImage,
      CustomNavBar customNavBar,
      boolean hideBackButton
   ) {
      this.defaultTitle = defaultTitle;
      this.configuredTitle = configuredTitle;
      this.logo = logo;
      this.hideTitle = hideTitle;
      this.buttons = (List<NavBarItem>)buttons;
      this.style = style;
      this.hideBar = hideBar;
      this.imageStyle = imageStyle;
      this.expandedImage = expandedImage;
      this.customNavBar = customNavBar;
      this.hideBackButton = hideBackButton;
   }

   // Bits of mask keep the value of the given config for the matching field
   public static NavigationBarConfig copy(
      NavigationBarConfig config,
      String defaultTitle,
      String configuredTitle,
      List buttons,
      boolean hideBar,
      int mask
   ) {
      // With its bit clear, a field that has no parameter here gets a fixed value: logo, style,
      // imageStyle, expandedImage and customNavBar become null, and hideTitle and hideBackButton
      // become false. For example, mask 2044 keeps every field except the two titles, which come
      // from the arguments.
      String newDefaultTitle = (mask & 1) != 0 ? config.defaultTitle : defaultTitle;
      String newConfiguredTitle = (mask & 2) != 0 ? config.configuredTitle : configuredTitle;
      CustomNavBar noCustomNavBar = null;
      LocalImageResource newLogo = (mask & 4) != 0 ? config.logo : null;
      boolean newHideTitle = (mask & 8) != 0 ? config.hideTitle : false;
      List newButtons;
      if ((mask & 16) != 0) {
         newButtons = config.buttons;
      } else {
         newButtons = buttons;
      }

      BarStyle newStyle;
      if ((mask & 32) != 0) {
         newStyle = config.style;
      } else {
         newStyle = null;
      }

      // Bit 64 keeps the old hideBar; otherwise the argument is used.
      boolean newHideBar = (mask & 64) != 0 ? config.hideBar : hideBar;
      ImageStyleConfig newImageStyle = (mask & 128) != 0 ? config.imageStyle : null;
      LiveData newExpandedImage = (mask & 256) != 0 ? config.expandedImage : null;
      CustomNavBar newCustomNavBar = (mask & 512) != 0 ? config.customNavBar : noCustomNavBar;
      boolean newHideBackButton = (mask & 1024) != 0 ? config.hideBackButton : false;
      ci.i_2.g(newButtons, "buttons");
      ci.i_2.g(newStyle, "style");
      return new NavigationBarConfig(
         newDefaultTitle, newConfiguredTitle, newLogo, newHideTitle, newButtons, newStyle, newHideBar, newImageStyle, newExpandedImage, newCustomNavBar, newHideBackButton
      );
   }

   @Override
   public final String toString() {
      // Prints every field, in declaration order, as name=value pairs.
      return "NavigationBarConfig(defaultTitle="
         + this.defaultTitle
         + ", configuredTitle="
         + this.configuredTitle
         + ", logo="
         + this.logo
         + ", hideTitle="
         + this.hideTitle
         + ", buttons="
         + this.buttons
         + ", style="
         + this.style
         + ", hideBar="
         + this.hideBar
         + ", imageStyle="
         + this.imageStyle
         + ", expandedImage="
         + this.expandedImage
         + ", customNavBar="
         + this.customNavBar
         + ", hideBackButton="
         + this.hideBackButton
         + ')';
   }

   @Override
   public final int hashCode() {
      // Each step adds one field's hash and multiplies by 31; a null counts as 0 and a boolean as
      // 1 or 0. The last field is added without a multiply. buttons and style are hashed with no
      // null test.
      int result = (this.defaultTitle == null ? 0 : this.defaultTitle.hashCode()) * 31;
      result = (result + (this.configuredTitle == null ? 0 : this.configuredTitle.hashCode())) * 31;
      result = (result + (this.logo == null ? 0 : this.logo.hashCode())) * 31;
      result = (result + (this.hideTitle ? 1 : 0)) * 31;
      result = (this.buttons.hashCode() + result) * 31;
      result = (this.style.hashCode() + result) * 31;
      result = (result + (this.hideBar ? 1 : 0)) * 31;
      result = (result + (this.imageStyle == null ? 0 : this.imageStyle.hashCode())) * 31;
      result = (result + (this.expandedImage == null ? 0 : this.expandedImage.hashCode())) * 31;
      result = (result + (this.customNavBar == null ? 0 : this.customNavBar.hashCode())) * 31;
      return result + (this.hideBackButton ? 1 : 0);
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in declaration order and the first mismatch returns false. The three
      // booleans use ==; the other fields go through ci.i_2.b.
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigationBarConfig)) {
         return false;
      } else {
         NavigationBarConfig config = (NavigationBarConfig)other;
         if (!ci.i_2.b(this.defaultTitle, config.defaultTitle)) {
            return false;
         } else if (!ci.i_2.b(this.configuredTitle, config.configuredTitle)) {
            return false;
         } else if (!ci.i_2.b(this.logo, config.logo)) {
            return false;
         } else if (this.hideTitle != config.hideTitle) {
            return false;
         } else if (!ci.i_2.b(this.buttons, config.buttons)) {
            return false;
         } else if (!ci.i_2.b(this.style, config.style)) {
            return false;
         } else if (this.hideBar != config.hideBar) {
            return false;
         } else if (!ci.i_2.b(this.imageStyle, config.imageStyle)) {
            return false;
         } else if (!ci.i_2.b(this.expandedImage, config.expandedImage)) {
            return false;
         } else if (!ci.i_2.b(this.customNavBar, config.customNavBar)) {
            return false;
         } else {
            return this.hideBackButton == config.hideBackButton;
         }
      }
   }
}
