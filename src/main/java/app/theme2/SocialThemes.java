/*
 * Builds, on first invoke, a map from each listed post type's apiValue to a ThemeConfig named by
 * that same apiValue whose only setting is a themeColor string. ThemeConfig.defaults uses the
 * single shared INSTANCE as its lazy initializer, so this runs once, when defaults is first read.
 * ThemeResolver.load consults that map when the remote config has no theme with the requested
 * name.
 */
package app.theme2;

import app.feed.PostType;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import collections.MapBuilder;

public final class SocialThemes extends Lambda implements Function0
{
   public static final SocialThemes INSTANCE = new SocialThemes();

   @Override
   public final Object invoke()
   {
      // Both Facebook types map to the same color string but still produce separate entries, keyed
      // by their own apiValue.
      Map colors = MapBuilder.mapOf(new Pair(PostType.TWEET, "#4dabe4"), new Pair(PostType.YOUTUBE, "#DA322A"), new Pair(PostType.FACEBOOK_POST, "#0071A1"), new Pair(PostType.FACEBOOK_AD, "#0071A1"), new Pair(PostType.LINKED_IN, "#395185"), new Pair(PostType.INSTAGRAM, "#a139a1"), new Pair(PostType.YAMMER_POST, "#265495"));
      ArrayList destination = new ArrayList(colors.size());
      for(Map.Entry entry : (Set<Map.Entry>)colors.entrySet())
      {
         PostType type = (PostType)entry.getKey();
         String color = (String)entry.getValue();
         String computeTag = type.apiValue;
         Object fallbacks = ThemeConfig.fallbackKeys;
         String themeName = type.apiValue;
         StyleKey.Companion companion = StyleKey.Companion;
         // Only themeColor is set; any other key read through ThemeConfig.getValue falls back
         // through fallbackKeys to the built-in defaults.
         Map configOverrides = maps.MapBuilder.singletonMap(new Pair("themeColor", color));
         ThemeConfig themeConfig = new ThemeConfig(themeName, configOverrides);
         destination.add(new Pair(computeTag, themeConfig));
      }
      return MapBuilder.toMapFromPairs(destination);
   }

   public SocialThemes()
   {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
   }
}
