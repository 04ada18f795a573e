/*
 * Resolves the style of one view context into concrete values: strings, booleans, numbers,
 * colours, fonts, spacing, corner radius and date patterns. Values come from a merged map of theme
 * values, an alias layer, optional remote-config sections and caller-supplied custom values, with
 * the theme's own values as a final fallback. The merged map, the theme and the derived spacing,
 * radius and font-size choices are kotlin.Lazy fields, computed on the first getValue and reused
 * afterwards. Results of property, colour and font lookups are stored per StyleKey in valueCache.
 * The non-final hooks getBaseStyleId, getDefaultColumnSpan, getThemeResId, getAliases and
 * getSizeOverrides return 0, 1 or null here and decide which layers exist.
 */
package app.theme2;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.lifecycle.a1_2;

import app.article.Source;

import app.config3.AppConfig;

import context.ArticleContext;
import context.ContextNode;

import enums.IntEnums;

import gradient.GradientDirections;

import app.json.JsonMapKt;
import app.json.JsonValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util2.EnumMappers;

public class StyleResolver {
    public final ContextNode context;
    /**
     * Caller-supplied values, added as the last layer of valueSources; may be null.
     */
    public final Map<String, Object> customValues;
    public final ThemeConfig theme;
    /**
     * Per-StyleKey store of JsonValue results shared by several methods. resolveProperty writes
     * raw values, findColor and resolveColor write colour ints, and resolveFont writes a Typeface
     * and size pair, so one key can hold different shapes over time.
     */
    public final LinkedHashMap valueCache;
    /**
     * Theme values followed by valueSources, merged into one map; null when the list handed to
     * mergeAll is empty.
     */
    public final kotlin.Lazy mergedValues;
    /**
     * Alias, remote-config and custom layers without the theme, read by both mergedValues and
     * themeLookup.
     */
    public final kotlin.Lazy valueSources;
    public final kotlin.Lazy themeLookup;
    public final kotlin.Lazy spacingLookup;
    public final kotlin.Lazy cornerRadiusLookup;
    public final kotlin.Lazy fontSizeLookup;
    /**
     * Alias map from getAliases, kept as StyleKey to StyleKey; valueSources also copies it in
     * label form.
     */
    public final kotlin.Lazy aliasLookup;
    /**
     * Per-property size sets from getSizeOverrides, consulted by resolveFont before the defaults.
     */
    public final kotlin.Lazy sizeOverrideLookup;

    public StyleResolver(ContextNode context,
                         Map<String, ? extends Object> map,
                         ThemeConfig themeConfig) {
        ci.i_2.g(context, "context");
        this.context = context;
        this.customValues = (Map<String, Object>) map;
        this.theme = themeConfig;

        this.aliasLookup = n7.a0_2.d0(() -> this.getAliases());

        // The list order is the order handed to mergeAll: alias labels, base-style config,
        // column-span config, then custom values. Because the alias map is stored as label to
        // label, looking up an aliased key in the merged map yields the target's label, which
        // resolveProperty then follows.
        this.valueSources = n7.a0_2.d0(() -> {
            ArrayList list = new ArrayList();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Map<StyleKey, StyleKey> map2 = (Map<StyleKey, StyleKey>) this.aliasLookup.getValue();
            if (map2 != null) {
                for (Map.Entry<StyleKey, StyleKey> entry : map2.entrySet()) {
                    linkedHashMap.put(entry.getKey().label, entry.getValue().label);
                }
            }
            // The alias map is added even when empty, so this list never ends up empty.
            list.add(linkedHashMap);

            int baseStyleId = this.getBaseStyleId();
            // Ids 0 and 1 add no remote-config layer; with the default getBaseStyleId of 0, this
            // layer is absent.
            if (baseStyleId != 0 && baseStyleId != 1) {
                AppConfig remoteConfig = this.getRemoteConfig();
                String viewTypeName = EnumMappers.viewTypeName(baseStyleId);
                Map<String, Object> collectConfig = remoteConfig.collectConfig(this.context, viewTypeName);
                if (collectConfig != null) {
                    list.add(collectConfig);
                }
            }

            // A span of 1, the default here, adds no layer; any other span adds the config section
            // for the name EnumMappers.viewTypeName gives that span.
            if (this.getDefaultColumnSpan() != 1) {
                AppConfig appConfig = this.getRemoteConfig();
                int defaultColumnSpan = this.getDefaultColumnSpan();
                Map<String, Object> collectConfig2 =
                        appConfig.collectConfig(this.context,
                                EnumMappers.viewTypeName(defaultColumnSpan));
                if (collectConfig2 != null) {
                    list.add(collectConfig2);
                }
            }

            Map<String, Object> map4 = this.customValues;
            if (map4 != null) {
                list.add(map4);
            }
            return JsonMapKt.mergeAll(list);
        });

        // Theme values sit before valueSources in the list, and reading getTheme here forces
        // themeLookup to run first.
        this.mergedValues = n7.a0_2.d0(() -> {
            Map[] maps = new Map[]{
                    this.getTheme().values,
                    (Map) this.valueSources.getValue()
            };
            List list = rh.k_2.h0(maps);
            return list.isEmpty() ? null : JsonMapKt.mergeAll(list);
        });

        // Picks the theme in this order: the constructor argument, a "theme" string in
        // valueSources, the view-type ".theme" config entry when getThemeResId is non-zero, the
        // plain "theme" config entry, the raw type of an article's source, and finally "main". It
        // reads valueSources rather than resolveProperty, because resolveProperty needs
        // mergedValues, which needs the theme. Going through resolveProperty here would recurse
        // back into this initializer before it has a value.
        this.themeLookup = n7.a0_2.d0(() -> {
            ThemeConfig themeConfig2 = this.theme;
            if (themeConfig2 != null) {
                return themeConfig2;
            }
            Map<String, Object> map5 = (Map<String, Object>) this.valueSources.getValue();
            Object themeValue = map5 != null ? map5.get("theme") : null;
            String string = themeValue instanceof String ? (String) themeValue : null;
            if (string != null) {
                themeConfig2 = ThemeConfig.ThemeResolver.load(string, this.getRemoteConfig());
            } else {
                int themeResId = this.getThemeResId();
                // With the default getThemeResId of 0, this view-type lookup is skipped.
                if (themeResId != 0) {
                    String viewTypeName2 = EnumMappers.viewTypeName(themeResId);
                    String themeKey = viewTypeName2 + ".theme";
                    AppConfig remoteConfig2 = this.getRemoteConfig();
                    JsonValue themeSetting = remoteConfig2.findConfig(this.context, themeKey, Boolean.TRUE);
                    String themeName;
                    if (themeSetting != null) {
                        themeName = themeSetting.castTo(String.class, true);
                    } else {
                        themeName = null;
                    }
                    ThemeConfig themeConfig3;
                    if (themeName != null) {
                        themeConfig3 = ThemeConfig.ThemeResolver.load(themeName, this.getRemoteConfig());
                    } else {
                        themeConfig3 = null;
                    }
                    // A view-type entry that names no loadable theme falls through to the general
                    // "theme" entry below.
                    if (themeConfig3 != null) {
                        return themeConfig3;
                    }
                }

                AppConfig remoteConfig3 = this.getRemoteConfig();
                ContextNode context2 = this.context;
                JsonValue themeSetting2 = remoteConfig3.findConfig(context2, "theme", Boolean.FALSE);
                String string2;
                if (themeSetting2 != null) {
                    string2 = themeSetting2.castTo(String.class, true);
                } else {
                    string2 = null;
                }
                if (string2 == null) {
                    // Fall back to the raw type of the article's source.
                    ArticleContext articleContext =
                            context2 instanceof ArticleContext ? (ArticleContext) context2 : null;
                    if (articleContext != null) {
                        Source source = articleContext.getSource();
                        if (source != null) {
                            string2 = source.getRawType();
                            if (string2 != null) {
                                themeConfig2 = ThemeConfig.ThemeResolver.load(string2, remoteConfig3);
                            }
                        }
                    }
                } else {
                    themeConfig2 = ThemeConfig.ThemeResolver.load(string2, remoteConfig3);
                }
                // Reached when neither the config entry nor the source type exists, or when the
                // one found loads no theme.
                if (themeConfig2 == null) {
                    themeConfig2 = ThemeConfig.ThemeResolver.load("main", this.getRemoteConfig());
                }
            }
            return themeConfig2;
        });

        // For example, a SPACING value of "loose" gives SpacingLevel.LOOSE. A missing value, or
        // one such as "wide" that matches no label, falls back to the theme's spacing.
        this.spacingLookup = n7.a0_2.d0(() -> {
            String value = this.getString(StyleKey.SPACING);
            SpacingLevel spacingLevel = null;
            if (value != null) {
                SpacingLevel[] spacingLevelArr = SpacingLevel.values();
                int length = spacingLevelArr.length;
                for (int i = 0; i < length; i++) {
                    if (ci.i_2.b(spacingLevelArr[i].label, value)) {
                        spacingLevel = spacingLevelArr[i];
                        break;
                    }
                }
            }
            return spacingLevel != null ? spacingLevel : (SpacingLevel) this.getTheme().spacing.getValue();
        });

        // Tries three sources in turn. A string matching a Spacing label gives that constant's
        // spacingDp; otherwise a numeric CORNER_RADIUS value is used as is; otherwise the theme's
        // cornerRadius spacing applies.
        this.cornerRadiusLookup = n7.a0_2.d0(() -> {
            Spacing spacing;
            String value = this.getString(StyleKey.CORNER_RADIUS);
            Integer dp = null;
            if (value != null) {
                Spacing[] spacingArr = Spacing.values();
                int i = 0;
                spacing = null;
                while (i < spacingArr.length) {
                    if (ci.i_2.b(spacingArr[i].label, value)) {
                        spacing = spacingArr[i];
                        break;
                    }
                    i++;
                }
                if (spacing != null) {
                    dp = spacing.spacingDp;
                }
            }
            if (dp == null) {
                Integer cornerRadiusInt = this.getInteger(StyleKey.CORNER_RADIUS);
                if (cornerRadiusInt != null) {
                    dp = cornerRadiusInt;
                } else {
                    dp = ((Spacing) this.getTheme().cornerRadius.getValue()).spacingDp;
                }
            }
            return dp;
        });

        // An unset or unknown FONT_SIZE string gives TextSize.NORMAL; unlike spacing, there is no
        // theme fallback.
        this.fontSizeLookup = n7.a0_2.d0(() -> {
            String value = this.getString(StyleKey.FONT_SIZE);
            TextSize textSize = null;
            if (value != null) {
                TextSize[] textSizes = TextSize.values();
                int length = textSizes.length;
                for (int i = 0; i < length; i++) {
                    if (ci.i_2.b(textSizes[i].label, value)) {
                        textSize = textSizes[i];
                        break;
                    }
                }
            }
            return textSize != null ? textSize : TextSize.NORMAL;
        });

        this.sizeOverrideLookup = n7.a0_2.d0(() -> this.getSizeOverrides());
        // Assigned after the lazies are built. This works because none of them is evaluated during
        // construction, and every reader of valueCache runs later.
        this.valueCache = new LinkedHashMap();
    }

    public final String formatDate(Date date) {
        ci.i_2.g(date, "date");

        // Pattern choice works as follows. A today-only pattern is used for dates on the current
        // day. Otherwise, the older-date pattern applies to dates in a different calendar year and
        // DATE_FORMAT to the same year. With no usable pattern, today gets "HH:mm" and other dates
        // get "dd MMMM yyyy".
        String d = this.getString(StyleKey.DATE_FORMAT_FOR_TODAY);
        String s2;
        if (d != null && isToday(date)) {
            s2 = d;
        } else {
            String string = this.getString(StyleKey.DATE_FORMAT_MORE_THAN_A_YEAR_AGO);
            String str2 = string;
            if (string != null) {
                Calendar instance = Calendar.getInstance();
                Calendar targetC = Calendar.getInstance();
                targetC.setTime(date);
                // Calendar field 1 is YEAR, so the older-date pattern means another calendar year.
                // A date only one day earlier but in the previous year already gets it, and so
                // does a date in a later year.
                if (instance.get(1) == targetC.get(1)) {
                    str2 = this.getString(StyleKey.DATE_FORMAT);
                }
            } else {
                // Without an older-date pattern, every date that is not today uses DATE_FORMAT.
                str2 = this.getString(StyleKey.DATE_FORMAT);
            }

            // Also reached when the same-year branch finds no DATE_FORMAT, so the hard-coded
            // patterns back both cases.
            if (str2 == null) {
                if (isToday(date)) {
                    str2 = "HH:mm";
                } else {
                    str2 = "dd MMMM yyyy";
                }
            }
            s2 = str2;
        }

        // Month names in "dd MMMM yyyy" follow the remote config's locale. A malformed configured
        // pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat simpleDateFormat2 =
                new SimpleDateFormat(s2, this.getRemoteConfig().getLocale());
        String s3 = simpleDateFormat2.format(date);
        ci.i_2.f(s3, "SimpleDateFormat(dateFor…nfig.locale).format(date)");
        return s3;
    }

    public final int resolveColor(StyleKey property) {
        ci.i_2.g(property, "property");
        // findColor covers cached, merged and theme values that parse. Only when it returns null
        // does the code below consult the theme's own colour cache and value, and that path never
        // returns null.
        Integer num = this.findColor(property);
        if (num != null) {
            return num.intValue();
        }

        ThemeConfig themeConfig = this.getTheme();
        // Aliases are applied here because the theme cache and theme values are keyed by the alias
        // target, while valueCache below stays keyed by the requested property.
        Map<StyleKey, StyleKey> map = (Map<StyleKey, StyleKey>) this.aliasLookup.getValue();
        StyleKey str = property;
        if (map != null) {
            StyleKey alias = map.get(str);
            if (alias != null) {
                str = alias;
            }
        }
        boolean darkMode = this.context.getSessionStore().darkMode;
        // The cache belongs to the ThemeConfig, so any resolver holding the same ThemeConfig
        // shares it, and it holds only colours that parsed.
        Object cachedColor = themeConfig.cache.get(str);
        int valueColor;
        if (cachedColor instanceof Integer) {
            valueColor = (Integer) cachedColor;
        } else {
            Object value = themeConfig.getValue(str);
            String colorString = a1_2.y(new JsonValue(value), darkMode);
            if (colorString != null && colorString.length() != 0) {
                Integer colorInt = null;
                try {
                    colorInt = Color.parseColor(colorString);
                } catch (Throwable ignored) {
                }

                if (value != null && colorInt != null) {
                    themeConfig.cache.put(str, colorInt);
                    valueColor = colorInt;
                } else {
                    // Color.YELLOW marks a colour that could not be resolved.
                    valueColor = -256;
                }
            } else {
                // An empty or missing colour string gets the same yellow marker.
                valueColor = -256;
            }
        }

        // Even the yellow marker is cached, so later findColor calls for this property return -256
        // from valueCache instead of resolving again.
        this.valueCache.put(property, new JsonValue(valueColor));
        return valueColor;
    }

    public final Integer findColor(StyleKey property) {
        ci.i_2.g(property, "property");

        JsonValue cachedValue = (JsonValue) this.valueCache.get(property);
        Integer cachedColorInt;
        // A cached entry that is not an integer, such as a raw string stored by resolveProperty,
        // yields null here and triggers a fresh resolve.
        if (cachedValue != null) {
            cachedColorInt = cachedValue.asInteger();
        } else {
            cachedColorInt = null;
        }

        Integer result;
        if (cachedColorInt != null) {
            result = cachedColorInt;
        } else {
            JsonValue prop = this.resolveProperty(property);
            boolean darkMode = this.context.getSessionStore().darkMode;

            String key = a1_2.y(prop, darkMode);
            result = null;
            // Color.parseColor throws IllegalArgumentException for strings it cannot read. The
            // catch turns that into a null result, which is not cached, so a bad value is parsed
            // again on each call.
            if (key != null && key.length() != 0) {
                Integer colorInt = null;
                try {
                    colorInt = Color.parseColor(key);
                } catch (Throwable ignored) {
                }
                if (colorInt != null) {
                    JsonValue jsonValue = new JsonValue(colorInt);
                    this.valueCache.put(property, jsonValue);
                }
                result = colorInt;
            }
        }

        return result;
    }

    public final kotlin.Pair<Typeface, Float> resolveFont(StyleKey property) {
        JsonValue jsonValue = (JsonValue) this.valueCache.get(property);

        kotlin.Pair<Typeface, Float> pairValue;
        if (jsonValue != null) {
            pairValue = jsonValue.castTo(kotlin.Pair.class, true);
        } else {
            pairValue = null;
        }

        // A cached pair is reused; any other cached shape for this key casts to null, and the font
        // is rebuilt.
        if (pairValue != null) {
            return pairValue;
        }
        // getFontFamily goes through resolveProperty, which may first store the raw family string
        // under this same key; the pair stored at the end replaces it.
        String fontFamily = this.getFontFamily(property);

        Float sizeOverride = null;
        Map rawObj = (Map) this.sizeOverrideLookup.getValue();
        if (rawObj != null) {
            FontSizeSet sizeSet = (FontSizeSet) rawObj.get(property);
            // An override set for the property takes precedence; if it lacks the current TextSize,
            // the size is 32.
            if (sizeSet != null) {
                TextSize fontSize = (TextSize) this.fontSizeLookup.getValue();
                ci.i_2.g(fontSize, "fontSize");

                Float overriddenSize = sizeSet.sizes.get(fontSize);
                sizeOverride = overriddenSize == null ? 32.0f : overriddenSize.floatValue();
            }
        }
        float size;
        if (sizeOverride == null) {
            TextSize textSize = (TextSize) this.fontSizeLookup.getValue();
            ci.i_2.g(textSize, "size");

            // Without an override, a property absent from FontSizeSet.defaultFonts gets 16, while
            // one present but lacking the current TextSize gets 32. For example, a property with a
            // default set but no entry for TextSize.NORMAL resolves to 32.
            FontSizeSet defaultFontSizeSet = FontSizeSet.defaultFonts.get(property);
            if (defaultFontSizeSet == null) {
                size = 16.0f;
            } else {
                Float defaultFontSize = defaultFontSizeSet.sizes.get(textSize);
                size = defaultFontSize != null ? defaultFontSize.floatValue() : 32.0f;
            }
        } else {
            size = sizeOverride;
        }

        // An unknown family name gives Typeface.DEFAULT rather than failing.
        Typeface typefaceObj = this.context.getRootContext().services.app.analytics.findFont(fontFamily);
        if (typefaceObj == null) {
            typefaceObj = Typeface.DEFAULT;
        }

        kotlin.Pair<Typeface, Float> result = new kotlin.Pair<>(typefaceObj, size);
        this.valueCache.put(property, new JsonValue(result));
        return result;
    }

    public final JsonValue resolveProperty(StyleKey style) {
        ci.i_2.g(style, "property");

        JsonValue actualResolved;
        Map<String, JsonValue> rawMap = (Map<String, JsonValue>) this.mergedValues.getValue();
        // selectValue looks the label up in the merged layers; a non-null result returns from
        // inside this branch, and the theme fallback below is skipped.
        if (rawMap != null &&
                !(actualResolved = JsonMapKt.selectValue(style.label, rawMap, true)).isNull()) {
            // A string value naming another key is resolved through that key.
            String s = actualResolved.castTo(String.class, false);
            StyleKey result;

            // For example, a value equal to THEME_COLOR's label returns whatever THEME_COLOR
            // resolves to. Alias entries copied into valueSources take effect through this step.
            if (s != null) {
                StyleKey[] styleKeyArr = StyleKey.values();
                int length = styleKeyArr.length;
                int i = 0;
                stylekeyIf:
                while (true) {
                    if (i >= length) {
                        result = null;
                        break;
                    }

                    result = styleKeyArr[i];
                    if (ci.i_2.b(result.label, s)) {
                        break stylekeyIf;
                    }
                    i++;
                }
            } else {
                result = null;
            }

            // A value naming the key itself is kept as is, which stops direct self-reference. A
            // followed reference is cached only under the target key, by the recursive call.
            if (result != null && result != style) {
                actualResolved = this.resolveProperty(result);
            } else {
                this.valueCache.put(style, actualResolved);
            }

            return actualResolved;
        }

        // Fallback when nothing merged matches: the alias target is applied first, then the
        // theme's raw value is read.
        ThemeConfig theme = this.getTheme();
        Map<StyleKey, StyleKey> map = (Map<StyleKey, StyleKey>) this.aliasLookup.getValue();
        StyleKey resolvedStyle = style;
        if (map != null) {
            resolvedStyle = (StyleKey) map.get(style);
            if (resolvedStyle == null) {
                resolvedStyle = style;
            }
        }

        Object value = theme.getValue(resolvedStyle);
        // Null theme values are not cached. The returned JsonValue wraps null rather than being
        // null, so callers can cast without a null check.
        if (value != null) {
            actualResolved = new JsonValue(value);
            this.valueCache.put(style, actualResolved);
        }

        return new JsonValue(value);
    }

    public final String getFontFamily(StyleKey property) {
        String string = this.getString(property);
        if (string != null) {
            return string;
        }
        // If no string resolves, the theme is read by the unaliased key and only a String counts;
        // otherwise the family is "Arial".
        ThemeConfig theme = this.getTheme();
        Object value = theme.getValue(property);
        String finalString;
        if (value instanceof String) {
            finalString = (String) value;
        } else {
            finalString = null;
        }
        return finalString != null ? finalString : "Arial";
    }

    public static boolean isToday(Date date) {
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date);
        // Fields 1 and 6 are YEAR and DAY_OF_YEAR in the default time zone, so today means the
        // same calendar day, not the last 24 hours.
        if (instance.get(1) != instance2.get(1)) {
            return false;
        }
        if (instance.get(6) != instance2.get(6)) {
            return false;
        }
        return true;
    }

    public Float getMinimumWidth() {
        return this.resolveProperty(StyleKey.MINIMUM_WIDTH).asFloat();
    }

    /**
     * Returning 1 keeps valueSources from adding a column-span layer.
     */
    public int getDefaultColumnSpan() {
        return 1;
    }

    public final String getString(StyleKey property) {
        return this.resolveProperty(property).castTo(String.class, true);
    }

    public final List<String> getStringList(StyleKey property) {
        return this.resolveProperty(property).castTo(List.class, true);
    }

    public final SpacingLevel getSpacing() {
        return (SpacingLevel) this.spacingLookup.getValue();
    }

    /**
     * Backs every is and should flag below; null when the value is unset.
     */
    public final Boolean getBoolean2(StyleKey property) {
        return this.resolveProperty(property).castTo(Boolean.class, true);
    }

    /**
     * Returning 0 keeps valueSources from adding a base-style layer.
     */
    public int getBaseStyleId() {
        return 0;
    }

    public boolean isPreferFullSpan() {
        Boolean hasPreferFullSpan = this.getBoolean2(StyleKey.PREFER_FULL_SPAN);
        Boolean finalBool;
        if (hasPreferFullSpan != null) {
            finalBool = hasPreferFullSpan;
        } else {
            finalBool = false;
        }
        return finalBool;
    }

    public boolean isOmitEdgePadding() {
        Boolean hasOmitEdgePadding = this.getBoolean2(StyleKey.OMIT_EDGE_PADDING);
        Boolean finalBool;
        if (hasOmitEdgePadding != null) {
            finalBool = hasOmitEdgePadding;
        } else {
            finalBool = false;
        }
        return finalBool;
    }

    /**
     * Missing or non-integer values give a span of 1.
     */
    public int getPreferredColumnSpan() {
        Integer hasSpan = this.resolveProperty(StyleKey.PREFERRED_COLUMN_SPAN).asInteger();
        return hasSpan != null ? hasSpan.intValue() : 1;
    }

    /**
     * Computed once per resolver, so later reads return the first result.
     */
    public int getCornerRadius() {
        return ((Number) this.cornerRadiusLookup.getValue()).intValue();
    }

    public final AppConfig getRemoteConfig() {
        return this.context.getAppConfig();
    }

    /**
     * An unset value, or one matching no label among IntEnums.values(4), gives direction 1; a
     * match yielding 0 also becomes 1.
     */
    public int getGradientDirection() {
        String gradientDirectionString = this.getString(StyleKey.GRADIENT_DIRECTION);

        int gradientDirection = 0;
        if (gradientDirectionString != null) {
            for (int i : IntEnums.values(4)) {
                if (ci.i_2.b(GradientDirections.label(i), gradientDirectionString)) {
                    gradientDirection = i;
                    break;
                }
            }
        }

        if (gradientDirection == 0) {
            gradientDirection = 1;
        }
        return gradientDirection;
    }

    public boolean isUpperCaseMeta() {
        Boolean isUpperCaseMeta = this.getBoolean2(StyleKey.UPPER_CASE_META);
        return isUpperCaseMeta != null ? isUpperCaseMeta : false;
    }

    /**
     * 0 is a fully transparent colour, used when no end colour parses.
     */
    public Integer getGradientEndColor() {
        Integer gradientEndColorInt = this.findColor(StyleKey.GRADIENT_END_COLOR);
        Integer finalInt;
        if (gradientEndColorInt != null) {
            finalInt = gradientEndColorInt;
        } else {
            finalInt = 0;
        }
        return finalInt;
    }

    /**
     * Returning 0 skips the view-type theme entry in themeLookup.
     */
    public int getThemeResId() {
        return 0;
    }

    public final ThemeConfig getTheme() {
        return (ThemeConfig) this.themeLookup.getValue();
    }

    public Integer getGradientStartColor() {
        Integer startColorInt = this.findColor(StyleKey.GRADIENT_START_COLOR);

        if (startColorInt != null) {
            return startColorInt;
        }

        // The default start colour is black at alpha 0xA6, about 65% opaque.
        return Color.parseColor("#A6000000");
    }

    public final boolean isLowerCaseTitle() {
        Boolean isLowerCaseTitle = this.getBoolean2(StyleKey.LOWER_CASE_TITLE);
        return isLowerCaseTitle != null ? isLowerCaseTitle : false;
    }

    public int getBackgroundColor() {
        return this.resolveColor(StyleKey.BACKGROUND_COLOR);
    }

    public final boolean isLowerCaseDate() {
        Boolean isLowerCaseDate = this.getBoolean2(StyleKey.LOWER_CASE_DATE);
        return isLowerCaseDate != null ? isLowerCaseDate : false;
    }

    public final boolean isUpperCaseDate() {
        Boolean isUpperCaseDate = this.getBoolean2(StyleKey.UPPER_CASE_DATE);
        return isUpperCaseDate != null ? isUpperCaseDate : false;
    }

    public final boolean isUpperCaseBody() {
        Boolean isUpperCaseBody = this.getBoolean2(StyleKey.UPPER_CASE_BODY);
        return isUpperCaseBody != null ? isUpperCaseBody : false;
    }

    public final boolean isLowerCaseBody() {
        Boolean isLowerCaseBody = this.getBoolean2(StyleKey.LOWER_CASE_BODY);
        return isLowerCaseBody != null ? isLowerCaseBody : false;
    }

    public final boolean isLowerCaseMeta() {
        Boolean isLowerCaseMeta = this.getBoolean2(StyleKey.LOWER_CASE_META);
        return isLowerCaseMeta != null ? isLowerCaseMeta : false;
    }

    public boolean isUpperCaseTitle() {
        Boolean isUpperCaseTitle = this.getBoolean2(StyleKey.UPPER_CASE_TITLE);
        return isUpperCaseTitle != null ? isUpperCaseTitle : false;
    }

    public final Integer getInteger(StyleKey property) {
        return this.resolveProperty(property).asInteger();
    }

    public final Float getFloat(StyleKey property) {
        return this.resolveProperty(property).asFloat();
    }

    /**
     * Visibility flags default to true when unset, while the case and shadow flags default to
     * false.
     */
    public boolean shouldShowAuthor() {
        Boolean shouldShowAuthor = this.getBoolean2(StyleKey.SHOW_AUTHOR);
        return shouldShowAuthor != null ? shouldShowAuthor : true;
    }

    public boolean shouldShowTitle() {
        Boolean shouldShowTitle = this.getBoolean2(StyleKey.SHOW_TITLE);
        return shouldShowTitle != null ? shouldShowTitle : true;
    }

    public boolean shouldShowDate() {
        Boolean shouldShowDate = this.getBoolean2(StyleKey.SHOW_DATE);
        return shouldShowDate != null ? shouldShowDate : true;
    }

    public boolean shouldShowBody() {
        Boolean shouldShowBody = this.getBoolean2(StyleKey.SHOW_BODY);
        return shouldShowBody != null ? shouldShowBody : true;
    }

    public boolean shouldShowMeta() {
        Boolean shouldShowMeta = this.getBoolean2(StyleKey.SHOW_META);
        return shouldShowMeta != null ? shouldShowMeta : true;
    }

    public boolean shouldShowSeparator() {
        Boolean shouldShowSeparator = this.getBoolean2(StyleKey.SHOW_SEPARATOR);
        return shouldShowSeparator != null ? shouldShowSeparator : true;
    }

    public boolean isShadowEnabled() {
        Boolean isShadowEnabled = this.getBoolean2(StyleKey.SHADOW_ENABLED);
        return isShadowEnabled != null ? isShadowEnabled : false;
    }

    /**
     * Returning null means resolveFont uses FontSizeSet.defaultFonts only.
     */
    public Map<StyleKey, FontSizeSet> getSizeOverrides() {
        return null;
    }

    public int getSeparatorColor() {
        return this.resolveColor(StyleKey.SEPARATOR_COLOR);
    }

    public int getTextBackgroundColor() {
        return this.resolveColor(StyleKey.TEXT_BACKGROUND_COLOR);
    }

    public final int getThemeColor() {
        return this.resolveColor(StyleKey.THEME_COLOR);
    }

    public final int getErrorColor() {
        return this.resolveColor(StyleKey.ERROR_COLOR);
    }

    public final int getLightTextColor() {
        return this.resolveColor(StyleKey.LIGHT_TEXT_COLOR);
    }

    public FontSpec getTitleFont() {
        return this.resolveTextStyle(StyleKey.TITLE_FONT, StyleKey.TITLE_TEXT_COLOR);
    }

    public final FontSpec getAuthorFont() {
        return this.resolveTextStyle(StyleKey.AUTHOR_FONT, StyleKey.AUTHOR_TEXT_COLOR);
    }

    public final FontSpec getMetaFont() {
        return this.resolveTextStyle(StyleKey.META_FONT, StyleKey.META_TEXT_COLOR);
    }

    public final FontSpec getDateFont() {
        return this.resolveTextStyle(StyleKey.DATE_FONT, StyleKey.DATE_TEXT_COLOR);
    }

    /**
     * Font and colour each go through their own cached paths, so a FontSpec is rebuilt per call
     * but its parts are not re-resolved.
     */
    public final FontSpec resolveTextStyle(StyleKey font, StyleKey color) {
        kotlin.Pair<Typeface, Float> fontTextSize = this.resolveFont(font);
        Typeface typeface = fontTextSize.getFirst();
        float floatValue = ((Number) fontTextSize.getSecond()).floatValue();
        int colorValue = this.resolveColor(color);

        return new FontSpec(typeface, colorValue, floatValue);
    }

    /**
     * Returning null leaves the alias layer empty, so resolveColor and resolveProperty use keys
     * unchanged.
     */
    public Map<StyleKey, StyleKey> getAliases() {
        return null;
    }

    public final FontSpec getBodyFont() {
        return this.resolveTextStyle(StyleKey.BODY_FONT, StyleKey.BODY_TEXT_COLOR);
    }

    /** The property's colour, as resolveColor gives it. */
    public final int getColor(StyleKey property) {
        return this.resolveColor(property);
    }

    // The names the bindings read these values under.
    public int getElevation() { return this.isShadowEnabled() ? 5 : 0; }
    /**
     * hasShadow, isElevated and the elevation of 5 all follow SHADOW_ENABLED.
     */
    public final boolean hasShadow() { return this.isShadowEnabled(); }
    public int getAccentColor() { return this.getThemeColor(); }
    public int getTintColor() { return this.getThemeColor(); }
    public int getIconColor() { return this.resolveColor(StyleKey.ICON_COLOR); }
    public int getDividerColor() { return this.getSeparatorColor(); }
    public final int backgroundColor() { return this.getBackgroundColor(); }
    public final int getSurfaceColor() { return this.getBackgroundColor(); }
    public final int getContentBackgroundColor() { return this.getBackgroundColor(); }
    public final int failureColor() { return this.getErrorColor(); }
    public final int color(StyleKey property) { return this.resolveColor(property); }
    public final int getImageCornerRadius() { return this.getCornerRadius(); }
    public final Boolean getBoolean(StyleKey property) { return this.getBoolean2(property); }
    public final kotlin.Pair<Typeface, Float> getFont(StyleKey property) { return this.resolveFont(property); }
    public final FontSpec font(StyleKey font, StyleKey color) { return this.resolveTextStyle(font, color); }
    public final FontSpec getTextStyle(StyleKey font, StyleKey color) { return this.resolveTextStyle(font, color); }
    /**
     * Uses TITLE_TEXT_COLOR, so subtitles share the title's colour.
     */
    public FontSpec getSubtitleFont() { return this.resolveTextStyle(StyleKey.SUBTITLE_FONT, StyleKey.TITLE_TEXT_COLOR); }
    public final FontSpec bodyFont() { return this.getBodyFont(); }
    public final FontSpec textStyle() { return this.getBodyFont(); }
    public FontSpec getTextStyle() { return this.getBodyFont(); }
    public final FontSpec getFont() { return this.getBodyFont(); }
    public final FontSpec getTextFont() { return this.getBodyFont(); }
    public final FontSpec getInputFont() { return this.getBodyFont(); }
    public final FontSpec getMessageFont() { return this.getBodyFont(); }
    public final FontSpec getFontSpec() { return this.getBodyFont(); }
    public final FontSpec getStatusFont() { return this.getMetaFont(); }
    public final FontSpec getCaptionFont() { return this.getMetaFont(); }
    public final FontSpec labelFont() { return this.getMetaFont(); }
    public final boolean isTitleUpperCase() { return this.isUpperCaseTitle(); }
    public boolean isUpperCase() { return this.isUpperCaseBody(); }
    public FontSpec getLabelFont() { return this.getMetaFont(); }
    public boolean isTitleAllCaps() { return this.isUpperCaseTitle(); }
    public boolean isTitleUppercase() { return this.isUpperCaseTitle(); }
    public boolean isBodyAllCaps() { return this.isUpperCaseBody(); }
    public boolean isUppercase() { return this.isUpperCaseBody(); }
    public boolean isElevated() { return this.isShadowEnabled(); }
    public boolean shouldShowDivider() { return this.shouldShowSeparator(); }
    public final String getValue(StyleKey property) { return this.getString(property); }
    public final FontSpec resolveFontSpec(StyleKey font, StyleKey color) { return this.resolveTextStyle(font, color); }
    public final int getLineColor() { return this.getSeparatorColor(); }
}
