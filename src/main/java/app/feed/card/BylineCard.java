/*
 * Adds a byline to the card style resolver: two lists of tool bar actions read from style keys,
 * plus per-action casing flags and fonts. parseToolbarItems turns a configured list into
 * ToolbarAction values by matching each entry against each action's key. It first reads the
 * setting as plain strings and, if that throws, as maps with a "type" entry. The left and right
 * getters fall back to fixed defaults when nothing is configured, and subclasses override them.
 * Some casing and font methods choose a style key by the action's ordinal, so reordering
 * ToolbarAction constants changes which flag or font they read.
 */
package app.feed.card;

import c9.g_2;

import ci.i_2;

import context.ArticleContext;

import h7.u0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.theme2.FontSpec;
import app.theme2.StyleKey;

import app.json.JsonMapKt;

import ui.chip.ToolbarAction;

public class BylineCard extends CardBase {

    public final List<String> sectionOrder = g_2.L(new String[]{"byline", "media", "title", "body"});

    public BylineCard(ArticleContext context, Map map) {
        super(context, map);
        i_2.g(context, "context");
    }

    /**
     * Returns null when the setting is absent, so callers can tell an unset list from an empty
     * one. Unknown codes are skipped and duplicates kept: if one action has key "date" and none
     * has "x", the list ["date", "x", "date"] yields that action twice.
     */
    public final ArrayList parseToolbarItems(StyleKey styleKey) {
        ArrayList arrayList = null;
        ToolbarAction action;
        // Any Throwable from the string read or the loop discards the partly built list and the
        // map form below rebuilds the result from scratch.
        try {
            Iterable iterableArray = getStringList(styleKey);
            if (iterableArray != null) {
                ArrayList items = new ArrayList();
                Iterator it = iterableArray.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    String code = (String) next;
                    i_2.g(code, "code");
                    ToolbarAction[] toolbarActionArrValues = ToolbarAction.values();
                    int length = toolbarActionArrValues.length;
                    int i = 0;
                    // Linear search over ToolbarAction.values(): the first action whose key passes
                    // i_2.b wins, and running off the end leaves action null.
                    while (true) {
                        if (i >= length) {
                            action = null;
                            break;
                        }
                        action = toolbarActionArrValues[i];
                        if (i_2.b(action.key, code)) {
                            break;
                        }
                        i++;
                    }
                    if (action != null) {
                        items.add(action);
                    }
                }
                arrayList = items;
            }
        } catch (Throwable unused) {
            // Fall back to reading the items as maps carrying a "type" entry.
            Iterable iterable = (List) resolveProperty(styleKey).getAs(List.class, true);
            if (iterable != null) {
                arrayList = new ArrayList();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    // Each element is cast to Map and its "type" entry read as a String; a missing
                    // type leaves action null, so the entry is skipped.
                    String str = (String) JsonMapKt.selectValue("type", (Map) it2.next(), true).getAs(String.class, true);
                    if (str != null) {
                        ToolbarAction[] toolbarActionArrValues2 = ToolbarAction.values();
                        int length2 = toolbarActionArrValues2.length;
                        int i5 = 0;
                        while (true) {
                            if (i5 >= length2) {
                                action = null;
                                break;
                            }
                            action = toolbarActionArrValues2[i5];
                            if (i_2.b(action.key, str)) {
                                break;
                            }
                            i5++;
                        }
                    } else {
                        action = null;
                    }
                    if (action != null) {
                        arrayList.add(action);
                    }
                }
            }
        }
        return arrayList;
    }

    public List<ToolbarAction> getLeftBylineItems() {
        ArrayList<ToolbarAction> toolbarItems = parseToolbarItems(StyleKey.BYLINE_LEFT_ITEMS);
        // With nothing configured, the left side defaults to a list built from the SOURCE action.
        return toolbarItems != null ? toolbarItems : g_2.K(ToolbarAction.SOURCE);
    }

    public List<ToolbarAction> getRightBylineItems() {
        ArrayList<ToolbarAction> toolbarItems = parseToolbarItems(StyleKey.BYLINE_RIGHT_ITEMS);
        if (toolbarItems != null) {
            return toolbarItems;
        }
        // With no right list, SHOW_LARGE_DATE picks the default: true gives AUTHOR, while false or
        // unset gives DATE.
        Boolean boolean2 = getBoolean2(StyleKey.SHOW_LARGE_DATE);
        return g_2.K((boolean2 != null ? boolean2.booleanValue() : false) ? ToolbarAction.AUTHOR : ToolbarAction.DATE);
    }

    /**
     * Ordinals 5, 6 and 7 select the author, source and date lowerCase flags. Any other ordinal,
     * or an unset flag, gives false. Unlike isLowerCaseItem, this method keys on ordinal rather
     * than on the constants.
     */
    public final boolean isLowerCase(ToolbarAction toolbarAction) {
        StyleKey styleKey;
        Boolean boolean2;
        i_2.g(toolbarAction, "toolBarItemType");
        int iOrdinal = toolbarAction.ordinal();
        if (iOrdinal != 5) {
            if (iOrdinal != 6) {
                if (iOrdinal != 7) {
                    boolean2 = Boolean.FALSE;
                } else {
                    styleKey = StyleKey.LOWER_CASE_DATE;
                    boolean2 = getBoolean2(styleKey);
                }
            } else {
                styleKey = StyleKey.LOWER_CASE_SOURCE;
                boolean2 = getBoolean2(styleKey);
            }
        } else {
            styleKey = StyleKey.LOWER_CASE_AUTHOR;
            boolean2 = getBoolean2(styleKey);
        }
        if (boolean2 != null) {
            return boolean2.booleanValue();
        }
        return false;
    }

    /**
     * Uses the same ordinal mapping as isLowerCase, reading the upperCase flags instead.
     */
    public final boolean isUpperCase(ToolbarAction toolbarAction) {
        StyleKey styleKey;
        Boolean boolean2;
        i_2.g(toolbarAction, "toolBarItemType");
        int iOrdinal = toolbarAction.ordinal();
        if (iOrdinal != 5) {
            if (iOrdinal != 6) {
                if (iOrdinal != 7) {
                    boolean2 = Boolean.FALSE;
                } else {
                    styleKey = StyleKey.UPPER_CASE_DATE;
                    boolean2 = getBoolean2(styleKey);
                }
            } else {
                styleKey = StyleKey.UPPER_CASE_SOURCE;
                boolean2 = getBoolean2(styleKey);
            }
        } else {
            styleKey = StyleKey.UPPER_CASE_AUTHOR;
            boolean2 = getBoolean2(styleKey);
        }
        if (boolean2 != null) {
            return boolean2.booleanValue();
        }
        return false;
    }

    @Override // app.theme2.StyleResolver
    public Map<StyleKey, StyleKey> getAliases() {
        // Only the tool bar icon colour is keyed here; AuthorCard replaces this map with a
        // three-entry one.
        return u0_2.C(new kotlin.Pair<>(StyleKey.TOOL_BAR_ICON_COLOR, StyleKey.TEXT_COLOR));
    }

    /**
     * Ordinal 5 gets the author font, 7 the date font, and 6 a style resolved from SOURCE_FONT
     * with SOURCE_TEXT_COLOR. Every other action gets null, so callers must handle a missing
     * style.
     */
    public final FontSpec getToolBarItemStyle(ToolbarAction toolbarAction) {
        i_2.g(toolbarAction, "toolBarItemType");
        int iOrdinal = toolbarAction.ordinal();
        if (iOrdinal == 5) {
            return getAuthorFont();
        }
        if (iOrdinal != 6) {
            if (iOrdinal != 7) {
                return null;
            }
            return getDateFont();
        }
        return resolveTextStyle(StyleKey.SOURCE_FONT, StyleKey.SOURCE_TEXT_COLOR);
    }

    /**
     * Whether a tool bar label is shown in lower case: author, source and date labels follow their
     * lowerCase style flags, as getToolBarItemStyle picks their fonts; other items keep their case.
     */
    public final boolean isLowerCaseItem(ToolbarAction toolbarAction) {
        StyleKey key = toolbarAction == ToolbarAction.AUTHOR ? StyleKey.LOWER_CASE_AUTHOR
                : toolbarAction == ToolbarAction.SOURCE ? StyleKey.LOWER_CASE_SOURCE
                : toolbarAction == ToolbarAction.DATE ? StyleKey.LOWER_CASE_DATE : null;
        // Both an unset flag and false give false, because only Boolean.TRUE matches.
        return key != null && Boolean.TRUE.equals(getBoolean2(key));
    }

    /** Whether a tool bar label is shown in upper case, by the same items' upperCase style flags. */
    public final boolean isUpperCaseItem(ToolbarAction toolbarAction) {
        StyleKey key = toolbarAction == ToolbarAction.AUTHOR ? StyleKey.UPPER_CASE_AUTHOR
                : toolbarAction == ToolbarAction.SOURCE ? StyleKey.UPPER_CASE_SOURCE
                : toolbarAction == ToolbarAction.DATE ? StyleKey.UPPER_CASE_DATE : null;
        return key != null && Boolean.TRUE.equals(getBoolean2(key));
    }
}
