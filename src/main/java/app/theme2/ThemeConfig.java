/*
 * Resolves style values for a named theme from a raw key/value map, falling back along a fixed
 * key-to-key table and finally to built-in defaults. The static block builds that table from 36
 * explicit pairs plus label-suffix rules, and also collects the keys whose labels end in color or
 * font. ThemeResolver.load takes a theme's own map from the remote config or from the social-type
 * themes in defaults. It then follows parent links through the remote themes map toward "main" and
 * wraps the merged maps in a new ThemeConfig. getValue looks up a key by its label, follows
 * fallbackKeys recursively, and ends at ThemeResolver.defaultValue.
 */
package app.theme2;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.config3.AppConfig;

import app.json.JsonMapKt;

import kotlin.jvm.functions.Function0;

import coroutines.CancellableContinuations;

import internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.util.AnalyticsUtils;

import kotlin.Lazy;

import kotlin.Pair;

import kotlin.text.StringsKt;

import collections.MapBuilder;

public final class ThemeConfig
{
   /**
    * Raw settings keyed by StyleKey label; may be null, in which case every lookup goes to
    * fallbacks and defaults.
    */
   public final Map<String, Object> values;
   /**
    * Holds a SpacingLevel parsed from the "spacing" entry on first read.
    */
   public final Lazy spacing;
   /**
    * Holds a Spacing value parsed from the "cornerRadius" entry on first read.
    */
   public final Lazy cornerRadius;
   public final LinkedHashMap cache;
   /**
    * Maps a key to the key it inherits from when the theme map has no value for it; built once in
    * the static block and never changed afterwards.
    */
   public static final Map<StyleKey, StyleKey> fallbackKeys;
   public static final ArrayList<StyleKey> colorKeys;
   public static final ArrayList<StyleKey> fontKeys;
   /**
    * Lazily built map from post-type apiValue to ThemeConfig, produced by SocialThemes.
    */
   public static final Lazy defaults;

   /**
    * Returns the theme's own value for the key's label if it is non-null, otherwise the result of
    * the same lookup for the fallback key. Example: TOP_BAR_COLOR with no entry goes to BAR_COLOR,
    * then to TEXT_BACKGROUND_COLOR, and if none of these are set it ends with the light/dark
    * default map for TEXT_BACKGROUND_COLOR.
    */
   public final Object getValue(StyleKey styleKey)
   {
      Object value;
      Object obj = values;
      if(obj == null)
         value = null;
      else
         value = ((Map)obj).get(styleKey.label);
      if(value != null)
         return value;
      StyleKey fallbackKey = fallbackKeys.get(styleKey);
      // A key mapped to itself is treated as having no fallback, so the lookup does not recurse on
      // the same key.
      if(fallbackKey != null && fallbackKey == styleKey)
         fallbackKey = null;
      if(fallbackKey != null)
         return getValue(fallbackKey);
      // Keys with no usable fallback get the built-in default, which may be null.
      return ThemeResolver.defaultValue(styleKey);
   }

   public ThemeConfig(String name, Map<String, ? extends Object> map)
   {
      Intrinsics.checkNotNullParameter(name, "name");
      values = (Map<String, Object>) map;
      // Scans SpacingLevel for a label equal to the "spacing" string and returns the match, or
      // NORMAL when the map is null, the string is null or no label matches.
      final class SpacingLookup extends Lambda implements Function0
      {
         @Override
         public final Object invoke()
         {
            SpacingLevel spacing = SpacingLevel.NORMAL;
            Map<String, Object> obj = values;
            SpacingLevel spacingLevel = spacing;
            if(obj != null)
            {
               StyleKey.Companion companion = StyleKey.Companion;
               String s = JsonMapKt.selectValue("spacing", obj, true).castTo(String.class, true);
               spacingLevel = spacing;
               if(s != null)
               {
                  SpacingLevel[] values = SpacingLevel.values();
                  for(SpacingLevel level : values)
                  {
                     if(Intrinsics.areEqual(level.label, s))
                     {
                        // Clearing the default marks that a match was found, so the check after
                        // the loop keeps the matched level instead of restoring NORMAL.
                        spacing = null;
                        spacingLevel = level;
                        break;
                     }
                  }
               }
            }
            if(spacing != null)
               spacingLevel = spacing;
            return spacingLevel;
         }

         SpacingLookup()
         {
            super(0);
         }
      }
      // The scan is deferred until the Lazy is first read, after values has been assigned.
      Lazy spacingLazy = AnalyticsUtils.lazy(new SpacingLookup());
      spacing = spacingLazy;
      // Same matching scheme for the "fontSize" string against TextSize labels, with
      // TextSize.NORMAL as the default.
      final class TextSizeLookup extends Lambda implements Function0
      {
         @Override
         public final Object invoke()
         {
            TextSize textSize = TextSize.NORMAL;
            Map<String, Object> obj = values;
            TextSize textSize2 = textSize;
            if(obj != null)
            {
               StyleKey.Companion companion = StyleKey.Companion;
               String s = JsonMapKt.selectValue("fontSize", obj, true).castTo(String.class, true);
               textSize2 = textSize;
               if(s != null)
               {
                  TextSize[] values = TextSize.values();
                  for(TextSize size : values)
                  {
                     if(Intrinsics.areEqual(size.label, s))
                     {
                        textSize = null;
                        textSize2 = size;
                        break;
                     }
                  }
               }
            }
            if(textSize != null)
               textSize2 = textSize;
            return textSize2;
         }

         TextSizeLookup()
         {
            super(0);
         }
      }
      AnalyticsUtils.lazy(new TextSizeLookup());
      // Same matching scheme for the "cornerRadius" string, using the Spacing enum rather than
      // SpacingLevel, with Spacing.NONE as the default.
      final class CornerRadiusLookup extends Lambda implements Function0
      {
         @Override
         public final Object invoke()
         {
            Spacing spacing = Spacing.NONE;
            Map<String, Object> obj = values;
            Spacing spacing2 = spacing;
            if(obj != null)
            {
               StyleKey.Companion companion = StyleKey.Companion;
               String s = JsonMapKt.selectValue("cornerRadius", obj, true).castTo(String.class, true);
               spacing2 = spacing;
               if(s != null)
               {
                  Spacing[] values = Spacing.values();
                  for(Spacing level : values)
                  {
                     if(Intrinsics.areEqual(level.label, s))
                     {
                        spacing = null;
                        spacing2 = level;
                        break;
                     }
                  }
               }
            }
            if(spacing != null)
               spacing2 = spacing;
            return spacing2;
         }

         CornerRadiusLookup()
         {
            super(0);
         }
      }
      Lazy cornerRadiusLazy = AnalyticsUtils.lazy(new CornerRadiusLookup());
      cornerRadius = cornerRadiusLazy;
      // Starts empty; LinkedHashMap keeps entries in insertion order.
      cache = new LinkedHashMap();
   }

   static
   {
      new ThemeConfig("main", null);
      // Explicit fallbacks form chains, for example AUTHOR_FONT to META_FONT to BODY_FONT, and
      // TAB_BAR_COLOR to BAR_COLOR to TEXT_BACKGROUND_COLOR.
      Pair[] pairs = new Pair[36];
      StyleKey selectedBackground = StyleKey.SELECTED_BACKGROUND_COLOR;
      StyleKey selectedText = StyleKey.SELECTED_TEXT_COLOR;
      Pair pair = new Pair(selectedText, StyleKey.LIGHT_TEXT_COLOR);
      pairs[0] = pair;
      pairs[1] = new Pair(selectedBackground, StyleKey.THEME_COLOR);
      pairs[2] = new Pair(StyleKey.TEXT_SELECTED_BACKGROUND_COLOR, StyleKey.THEME_COLOR);
      pairs[3] = new Pair(StyleKey.ICON_COLOR, StyleKey.THEME_COLOR);
      pairs[4] = new Pair(StyleKey.SELECTED_ICON_COLOR, StyleKey.THEME_COLOR);
      StyleKey unselectedIcon = StyleKey.UNSELECTED_ICON_COLOR;
      StyleKey textColor = StyleKey.TEXT_COLOR;
      pairs[5] = new Pair(unselectedIcon, textColor);
      pairs[6] = new Pair(StyleKey.TEXT_FIELD_BAR_BACKGROUND_COLOR, StyleKey.BACKGROUND_COLOR);
      pairs[7] = new Pair(StyleKey.LINK_TEXT_COLOR, StyleKey.THEME_COLOR);
      pairs[8] = new Pair(StyleKey.MENTION_COLOR, StyleKey.THEME_COLOR);
      pairs[9] = new Pair(StyleKey.BORDER_COLOR, StyleKey.SEPARATOR_COLOR);
      pairs[10] = new Pair(StyleKey.DISABLED_COLOR, StyleKey.SEPARATOR_COLOR);
      pairs[11] = new Pair(StyleKey.SUBTITLE_FONT, StyleKey.TITLE_FONT);
      pairs[12] = new Pair(StyleKey.META_FONT, StyleKey.BODY_FONT);
      pairs[13] = new Pair(StyleKey.AUTHOR_FONT, StyleKey.META_FONT);
      pairs[14] = new Pair(StyleKey.DATE_FONT, StyleKey.META_FONT);
      pairs[15] = new Pair(StyleKey.SOURCE_FONT, StyleKey.META_FONT);
      pairs[16] = new Pair(StyleKey.AUTHOR_TEXT_COLOR, StyleKey.META_TEXT_COLOR);
      pairs[17] = new Pair(StyleKey.DATE_TEXT_COLOR, StyleKey.META_TEXT_COLOR);
      pairs[18] = new Pair(StyleKey.SOURCE_TEXT_COLOR, StyleKey.META_TEXT_COLOR);
      pairs[19] = new Pair(StyleKey.BAR_COLOR, StyleKey.TEXT_BACKGROUND_COLOR);
      pairs[20] = new Pair(StyleKey.TOP_BAR_COLOR, StyleKey.BAR_COLOR);
      pairs[21] = new Pair(StyleKey.TOP_BAR_ICON_COLOR, StyleKey.THEME_COLOR);
      pairs[22] = new Pair(StyleKey.TOP_BAR_TEXT_COLOR, StyleKey.TITLE_TEXT_COLOR);
      pairs[23] = new Pair(StyleKey.TOP_BAR_FONT, StyleKey.TITLE_FONT);
      pairs[24] = new Pair(StyleKey.TOOL_BAR_COLOR, StyleKey.THEME_COLOR);
      pairs[25] = new Pair(StyleKey.TOOL_BAR_ICON_COLOR, StyleKey.LIGHT_TEXT_COLOR);
      pairs[26] = new Pair(StyleKey.ACTIVE_DOT_COLOR, StyleKey.THEME_COLOR);
      pairs[27] = new Pair(StyleKey.TAB_BAR_COLOR, StyleKey.BAR_COLOR);
      pairs[28] = new Pair(StyleKey.TAB_BAR_ICON_COLOR, StyleKey.THEME_COLOR);
      pairs[29] = new Pair(StyleKey.TAB_BAR_INACTIVE_ICON_COLOR, textColor);
      pairs[30] = new Pair(StyleKey.COMMENT_BUBBLE_BACKGROUND_COLOR, StyleKey.TEXT_BACKGROUND_COLOR);
      pairs[31] = new Pair(StyleKey.MESSAGE_PRIMARY_BUBBLE_BACKGROUND_COLOR, StyleKey.THEME_COLOR);
      pairs[32] = new Pair(StyleKey.MESSAGE_PRIMARY_BUBBLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR);
      pairs[33] = new Pair(StyleKey.MESSAGE_PRIMARY_BUBBLE_HIGHLIGHT_COLOR, textColor);
      pairs[34] = new Pair(StyleKey.MESSAGE_SECONDARY_BUBBLE_TEXT_COLOR, textColor);
      pairs[35] = new Pair(StyleKey.MESSAGE_SECONDARY_BUBBLE_HIGHLIGHT_COLOR, StyleKey.THEME_COLOR);
      // Kept mutable so the suffix loop below can add entries before the table is frozen.
      Map mutableFallbacks = MapBuilder.mutableMapOf(pairs);
      // Keys in this list never get a suffix-derived fallback, even if their label ends in
      // textcolor or font. They act as roots of the chains and resolve directly to their own
      // defaults, so TITLE_FONT, for example, keeps its own default instead of passing to FONT.
      List excluded = CancellableContinuations.listOf(new StyleKey[]{textColor, StyleKey.LIGHT_TEXT_COLOR, StyleKey.WARNING_TEXT_COLOR, StyleKey.FONT, StyleKey.DATE_FORMAT, StyleKey.TITLE_FONT, StyleKey.TITLE_TEXT_COLOR});
      StyleKey[] values = StyleKey.values();
      // Keys without an explicit fallback fall back by the ending of their config name
      for(StyleKey key : values)
      {
         if(!mutableFallbacks.containsKey(key) && !excluded.contains(key))
         {
            // Locale.US keeps the lowercasing independent of the device locale, so suffix matching
            // gives the same result everywhere.
            String lower = key.label.toLowerCase(Locale.US);
            Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(locale)");
            StyleKey fallback;
            // A label such as footerTextColor lowercases to footertextcolor and gets TEXT_COLOR; a
            // key matching none of the three endings gets no entry.
            if(StringsKt.endsWith(lower, "textcolor", false))
               fallback = StyleKey.TEXT_COLOR;
            else if(StringsKt.endsWith(lower, "font", false))
               fallback = StyleKey.FONT;
            else if(StringsKt.endsWith(lower, "dateformat", false))
               fallback = StyleKey.DATE_FORMAT;
            else
               fallback = null;
            if(fallback != null)
               mutableFallbacks.put(key, fallback);
         }
      }
      // The finished table is copied into fallbackKeys, and only that copy is read from here on.
      fallbackKeys = MapBuilder.toMap(mutableFallbacks);
      StyleKey[] values2 = StyleKey.values();
      ArrayList styleKeys = new ArrayList();
      for(StyleKey key : values2)
      {
         // Ignores case, so labels ending in Color or color are both collected.
         if(StringsKt.endsWith(key.label, "color", true))
            styleKeys.add(key);
      }
      colorKeys = styleKeys;
      StyleKey[] values3 = StyleKey.values();
      ArrayList fontKeyList = new ArrayList();
      for(StyleKey key : values3)
      {
         // Ignores case in the same way, collecting every key whose label ends in font.
         if(StringsKt.endsWith(key.label, "font", true))
            fontKeyList.add(key);
      }
      fontKeys = fontKeyList;
      // The social themes are built only when defaults is first read.
      defaults = AnalyticsUtils.lazy(SocialThemes.INSTANCE);
   }

   public static final class ThemeResolver
   {
      /**
       * Returns either a plain string or a map with "light" and "dark" entries, so callers must
       * handle both shapes. Keys not listed follow fallbackKeys: for instance, TOP_BAR_COLOR
       * passes to BAR_COLOR and then to TEXT_BACKGROUND_COLOR, which returns its light/dark map.
       */
      public static Object defaultValue(StyleKey styleKey)
      {
         switch(styleKey)
         {
            case TEXT_BACKGROUND_COLOR:
               return MapBuilder.mapOf(new Pair("light", "#ffffff"), new Pair("dark", "#1C1C1E"));
            case SEPARATOR_COLOR:
               return MapBuilder.mapOf(new Pair("light", "#D4D4D6"), new Pair("dark", "#353538"));
            case BACKGROUND_COLOR:
               return MapBuilder.mapOf(new Pair("light", "#F2F2F7"), new Pair("dark", "#000000"));
            case MESSAGE_SECONDARY_BUBBLE_BACKGROUND_COLOR:
               return MapBuilder.mapOf(new Pair("light", "#dddddd"), new Pair("dark", "#333333"));
            case SYSTEM_MESSAGE_BACKGROUND_COLOR:
               return MapBuilder.mapOf(new Pair("light", "#bbbbbb"), new Pair("dark", "#333333"));
            case WARNING_TEXT_COLOR:
               return "#E88B00";
            case WARNING_COLOR:
               return MapBuilder.mapOf(new Pair("light", "#fef4e4"), new Pair("dark", "#180f00"));
            case SUCCESS_COLOR:
               return "#00A505";
            case ERROR_COLOR:
               return "#ff2600";
            case THEME_COLOR:
               return "#042f68";
            case SECTION_TITLE_COLOR:
               return MapBuilder.mapOf(new Pair("light", "#86868A"), new Pair("dark", "#cdced5"));
            case LIGHT_TEXT_COLOR:
               return "#ffffff";
            case BADGE_COLOR:
               return "#ff0000";
            case TITLE_TEXT_COLOR:
               return MapBuilder.mapOf(new Pair("light", "#222222"), new Pair("dark", "#ffffff"));
            case FONT:
               return "Arial";
            case TITLE_FONT:
               // A warning is logged each time the title font default is used.
               Log.w("Theme", "for titleFont");
               return "Arial-Bold";
            case TEXT_COLOR:
               return MapBuilder.mapOf(new Pair("light", "#000000"), new Pair("dark", "#ffffff"));
            case ALTERNATIVE_THEME_COLOR:
               return "#4269d1";
            default:
               StyleKey fallbackKey = fallbackKeys.get(styleKey);
               if(fallbackKey != null && fallbackKey == styleKey)
                  fallbackKey = null;
               if(fallbackKey != null)
                  return defaultValue(fallbackKey);
               // A key with no listed default and no fallback has no default at all.
               return null;
         }
      }

      // Merges the theme's values with those of its parent chain up to "main"
      public static ThemeConfig load(String name, AppConfig remoteConfig)
      {
         Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
         // A theme from the remote config wins; the social-type themes in defaults are consulted
         // only when the remote config has no theme with this name.
         ThemeConfig config = (ThemeConfig)((Map)remoteConfig.themeMap.getValue()).get(name);
         if(config == null)
            config = (ThemeConfig)((Map)defaults.getValue()).get(name);
         Map<String, Object> values;
         if(config == null)
            values = null;
         else
            values = config.values;
         Map themes = (Map)remoteConfig.themes.getValue();
         // "main" has no parents, and without a remote themes map no parents can be found, so the
         // own values are used unmerged.
         if(Intrinsics.areEqual(name, "main") || themes == null)
            return new ThemeConfig(name, values);
         // The chain starts with the theme's own values, which may be null; parents are appended
         // after them, nearest first.
         ArrayList chain = CancellableContinuations.arrayListOf(new Map[]{values});
         String nextName;
         // A missing or empty "parent" entry makes "main" the first parent.
         if(values != null)
         {
            nextName = JsonMapKt.selectValue("parent", values, true).castTo(String.class, true);
            if(nextName != null && nextName.length() == 0)
               nextName = null;
            if(nextName == null)
               nextName = "main";
         }
         else
            nextName = "main";
         // Records the parent names already looked up; the starting theme's own name is not
         // recorded here.
         ArrayList<String> visited = new ArrayList<String>();
         while(true)
         {
            // A parent name that is absent from the themes map ends the chain without reaching
            // "main". A parent name that was already visited also ends the chain.
            if(visited.contains(nextName))
               break;
            visited.add(nextName);
            // Parents are read from the remote themes map, not from themeMap or defaults.
            Map parentMap = (Map)themes.get(nextName);
            if(parentMap == null)
            {
               break;
            }
            chain.add(parentMap);
            // "main" is always the last link, even if it names a parent of its own.
            if(Intrinsics.areEqual(nextName, "main"))
               break;
            // Unlike the first lookup, this reads "parent" directly; a non-string or empty value
            // also falls back to "main". Example: a theme with parent b, where b names no parent,
            // gives a chain of [own, themes[b], themes[main]] with visited = [b, main].
            Object ourParent = parentMap.get("parent");
            if(ourParent instanceof String)
               nextName = (String)ourParent;
            else
               nextName = null;
            if(nextName != null && nextName.length() == 0)
               nextName = null;
            if(nextName == null)
               nextName = "main";
         }
         Object fallbacks = fallbackKeys;
         // Drops null links, such as the theme's own values when no config was found, before
         // merging.
         ArrayList nonNull = new ArrayList();
         for(Object obj2 : chain)
         {
            if(obj2 != null)
               nonNull.add(obj2);
         }
         // The list passed in keeps the chain order, from the theme's own values to its farthest
         // ancestor.
         Map<String, Object> merged = JsonMapKt.mergeAllReversed(nonNull);
         return new ThemeConfig(name, merged);
      }
   }
}
