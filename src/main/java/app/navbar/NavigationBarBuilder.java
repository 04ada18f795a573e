/*
 * Reads top-bar settings from a style map and turns them into a NavigationBarConfig. buildConfig
 * gathers the left and right item lists, checks them for a visible welcome item, builds a
 * NavBarItem for each parsed BarButtonConfig and picks a BarStyle. getLogo resolves the bar image
 * and, when it falls back to an image item, stores that item's style in imageStyle, the only
 * shared state. buildConfig calls getLogo before it reads imageStyle, so the field is current by
 * then.
 */
package app.navbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.LiveData;
import context.ContextNode;
import app.json.JsonMapKt;
import app.json.JsonValue;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

public class NavigationBarBuilder extends StyleResolver {
   /**
    * Null until getLogo finds a visible image item with a non-blank params.image. It then holds
    * that item's params.style.
    */
   public ImageStyleConfig imageStyle;

   public NavigationBarBuilder(ContextNode context, Map<String, ? extends Object> styleData) {
      super(context, styleData, null);
      ci.i_2.g(context, "context");
   }

   /**
    * Returns null rather than a list when TOP_BAR_LEFT_ITEMS does not cast to a List. Items the
    * parser turns into null are dropped, so the result can be shorter than the source list.
    */
   public List<BarButtonConfig> getLeftItems() {
      Iterable items = (List)this.resolveProperty(StyleKey.TOP_BAR_LEFT_ITEMS).castTo(List.class, true);
      ArrayList<BarButtonConfig> configs;
      if (items == null) {
         configs = null;
      } else {
         configs = new ArrayList<>();
         for (Map item : (Iterable<Map>)items) {
            BarButtonConfig config = BarButtonConfig.Parser.parse(item);
            if (config != null) {
               configs.add(config);
            }
         }
      }

      return configs;
   }

   /**
    * Same as getLeftItems but for TOP_BAR_RIGHT_ITEMS, with the same null result and the same
    * dropping of unparsed items.
    */
   public List<BarButtonConfig> getRightItems() {
      Iterable items = (List)this.resolveProperty(StyleKey.TOP_BAR_RIGHT_ITEMS).castTo(List.class, true);
      ArrayList<BarButtonConfig> configs;
      if (items == null) {
         configs = null;
      } else {
         configs = new ArrayList<>();
         for (Map item : (Iterable<Map>)items) {
            BarButtonConfig config = BarButtonConfig.Parser.parse(item);
            if (config != null) {
               configs.add(config);
            }
         }
      }

      return configs;
   }

   // Bits of mask select the default for the matching argument
   public static NavigationBarConfig buildConfig(
      NavigationBarBuilder builder, String defaultTitle, boolean expandedImage, BarStyle customStyle, boolean hideBackButton, int mask
   ) {
      // Bit 1 makes the title null, bit 2 forces expandedImage false, bit 8 ignores customStyle
      // and bit 16 forces hideBackButton false. For example, mask 9 gives a null title and leaves
      // the style to be chosen below.
      BarStyle givenStyle = null;
      String title = (mask & 1) != 0 ? null : defaultTitle;
      boolean expanded = (mask & 2) != 0 ? false : expandedImage;
      if ((mask & 8) == 0) {
         givenStyle = customStyle;
      }
      boolean hideBack = (mask & 16) != 0 ? false : hideBackButton;
      JsonValue leftValue = builder.resolveProperty(StyleKey.TOP_BAR_LEFT_ITEMS);
      // Starts true. It becomes false only when shouldHideTitle is false and no welcome item is
      // visible.
      boolean hideTitle = true;
      List leftItems = leftValue.castTo(List.class, true);
      List left = leftItems == null ? rh.v_2.s : leftItems;
      List rightItems = builder.resolveProperty(StyleKey.TOP_BAR_RIGHT_ITEMS).castTo(List.class, true);
      ArrayList allItems = rh.t_2.K0(rightItems == null ? rh.v_2.s : rightItems, left);
      boolean hasWelcomeItem = false;
      // Stops at the first element whose type is "welcome" and whose params.condition the
      // evaluator accepts for the user. A welcome item whose condition fails does not count.
      for (Object element : allItems) {
         Map item = (Map)element;
         if (ci.i_2.b(JsonMapKt.selectValue("type", item, true).castTo(String.class, false), "welcome")
            && builder.context.getConditionEvaluator().evaluateWithUser(JsonMapKt.selectValue("params.condition", item, true))) {
            hasWelcomeItem = true;
            break;
         }
      }

      String configuredTitle = builder.getString(StyleKey.TOP_BAR_TITLE);
      // getLogo may assign imageStyle here, before that field is read further down.
      LocalImageResource logo = builder.getLogo();
      // shouldHideTitle calls getLogo again, so the logo lookup runs at least twice per build.
      if (!builder.shouldHideTitle() && !hasWelcomeItem) {
         hideTitle = false;
      }

      List<BarButtonConfig> leftButtons = builder.getLeftItems();
      List leftConfigs = leftButtons == null ? rh.v_2.s : leftButtons;
      List<BarButtonConfig> rightButtons = builder.getRightItems();
      ArrayList allConfigs = rh.t_2.K0(rightButtons == null ? rh.v_2.s : rightButtons, leftConfigs);
      ArrayList buttons = new ArrayList<>();
      // A config whose createButton returns null adds no button, so there can be fewer buttons
      // than configs.
      for (BarButtonConfig config : (ArrayList<BarButtonConfig>)allConfigs) {
         NavBarItem button = config.createButton(builder.context);
         if (button != null) {
            buttons.add(button);
         }
      }

      // A given style wins. Otherwise a TransparentBarStyle is used only when expanded is true, no
      // welcome item is visible and the title is not hidden. For example, expanded with a logo
      // present gives a plain BarStyle, because a logo makes shouldHideTitle true.
      BarStyle style = givenStyle == null
         ? expanded && !hasWelcomeItem && !builder.shouldHideTitle() ? new TransparentBarStyle(builder.context) : new BarStyle(builder.context)
         : givenStyle;
      ImageStyleConfig imageStyle = builder.imageStyle;
      LiveData<String> subtitle = builder.context.getSubtitleLiveData();
      // Mask 64 matches none of the bits that constructor tests, so every argument passes through.
      // The subtitle LiveData goes into the expandedImage slot, and customNavBar is null.
      return new NavigationBarConfig(title, configuredTitle, logo, hideTitle, buttons, style, imageStyle, subtitle, null, hideBack, 64);
   }

   /**
    * TOP_BAR_IMAGE is tried first. A null name, or one for which qk.p_2.u0 is true, gives no logo.
    * Otherwise it uses the AppConfig image for the session's dark mode, or a LocalImageResource
    * wrapping the bare name when that lookup is null.
    */
   public final LocalImageResource getLogo() {
      String imageName = this.getString(StyleKey.TOP_BAR_IMAGE);
      LocalImageResource logo;
      if (imageName == null || qk.p_2.u0(imageName)) {
         logo = null;
      } else {
         logo = this.context.getAppConfig().getImage(imageName, this.context.getSessionStore().darkMode);
         if (logo == null) {
            logo = new LocalImageResource(null, imageName);
         }
      }

      if (logo == null) {
         // Falls back to the first image item of the left items, then of the right items
         Iterable leftItems = (List)this.resolveProperty(StyleKey.TOP_BAR_LEFT_ITEMS).castTo(List.class, true);
         Map imageItem = null;
         // Each list is scanned in order and only items passing isImageItem match, so a hidden
         // image item is skipped in favour of a later visible one.
         if (leftItems != null) {
            for (Object element : leftItems) {
               if (this.isImageItem((Map)element)) {
                  imageItem = (Map)element;
                  break;
               }
            }
         }

         if (imageItem == null) {
            Iterable rightItems = (List)this.resolveProperty(StyleKey.TOP_BAR_RIGHT_ITEMS).castTo(List.class, true);
            if (rightItems != null) {
               for (Object element : rightItems) {
                  if (this.isImageItem((Map)element)) {
                     imageItem = (Map)element;
                     break;
                  }
               }
            }
         }

         if (imageItem != null) {
            String image = JsonMapKt.selectValue("params.image", imageItem, true).castTo(String.class, false);
            // A matched item whose params.image is null or u0-true yields no logo. The right items
            // are not searched in that case, because a left match already ends the search.
            if (image != null && !qk.p_2.u0(image)) {
               // imageStyle is only ever assigned here and never reset. A later call that finds no
               // image item leaves the earlier value in place.
               this.imageStyle = new ImageStyleConfig(this.context, JsonMapKt.selectValue("params.style", imageItem, true).castTo(Map.class, false));
               LocalImageResource resolved = this.context.getAppConfig().getImage(image, this.context.getSessionStore().darkMode);
               return resolved == null ? new LocalImageResource(null, image) : resolved;
            }
         }
      }

      return logo;
   }

   /**
    * Requires type "image". params.condition is evaluated against the user only after the type
    * matches.
    */
   public final boolean isImageItem(Map<String, ? extends Object> item) {
      return ci.i_2.b(JsonMapKt.selectValue("type", item, true).castTo(String.class, false), "image")
         && this.context.getConditionEvaluator().evaluateWithUser(JsonMapKt.selectValue("params.condition", item, true));
   }

   /**
    * A logo always hides the title. Without one, a set HIDE_TITLE decides. Otherwise the result
    * comes from comparing SHOW_TITLE with Boolean.FALSE, so an unset SHOW_TITLE gives false.
    */
   public boolean shouldHideTitle() {
      boolean hideTitle;
      if (this.getLogo() != null) {
         hideTitle = true;
      } else {
         Boolean hide = this.getBoolean2(StyleKey.HIDE_TITLE);
         hideTitle = hide == null ? ci.i_2.b(this.getBoolean2(StyleKey.SHOW_TITLE), Boolean.FALSE) : hide.booleanValue();
      }

      return hideTitle;
   }
}
