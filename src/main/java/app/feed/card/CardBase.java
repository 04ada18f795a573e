/*
 * Forms the common style resolver for feed cards. It fixes a default column span and a theme
 * resource id, reads a read-status flag that defaults to on, and builds the card's meta fields
 * from style configuration. getMetaFields reads META_FIELDS as a list of kind names, or, if that
 * read throws, as maps with a "type" entry. Each recognised kind becomes a DateMetaField,
 * CalendarMetaField or LocationMetaField bound to the card's ArticleContext. Subclasses override
 * getDefaultColumnSpan, while getThemeResId is final.
 */
package app.feed.card;

import app.article.bridge.CalendarMetaField;
import app.article.bridge.DateMetaField;
import app.article.bridge.LocationMetaField;
import app.article.bridge.MetaField;

import app.json.JsonMapKt;

import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import context.ArticleContext;

import ci.i_2;

import enums.EnumOrdinals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.article.bridge.FieldKind;

import o5.g8_2;

import rh.v_2;

public class CardBase extends StyleResolver {

    /**
     * BylineCard keeps this span, while AuthorCard, CompactCard and LargeCard override the getter
     * with 24, 19 and 22.
     */
    public final int columnSpan = 17;

    public final int themeResId = 16;

    public final Icon icon = Icon.VIDEO;

    public CardBase(ArticleContext context, Map map) {
        super(context, map, null);
        i_2.g(context, "context");
    }

    @Override // app.theme2.StyleResolver
    public int getDefaultColumnSpan() {
        return this.columnSpan;
    }

    @Override // app.theme2.StyleResolver
    public final int getThemeResId() {
        return this.themeResId;
    }

    /**
     * An unset flag leaves the indicator shown; only an explicit false hides it.
     */
    public final boolean showReadStatusIndicator() {
        Boolean boolean2 = getBoolean2(StyleKey.SHOW_READ_STATUS_INDICATOR);
        if (boolean2 != null) {
            return boolean2.booleanValue();
        }
        return true;
    }

    /**
     * Returns v_2.s only when META_FIELDS yields no list in either form. Unknown names are
     * skipped, so a list of only unknown names gives an empty ArrayList instead.
     */
    public final List<MetaField> getMetaFields() {
        int time;
        List listEmptyList = null;
        ArrayList arrayList;
        MetaField dateMetaField;
        try {
            Iterable iterableArray = getStringList(StyleKey.META_FIELDS);
            if (iterableArray != null) {
                arrayList = new ArrayList();
                Iterator it = iterableArray.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    String str = (String) next;
                    // Each candidate code minus one indexes FieldKind.values(), and that
                    // constant's name() is checked against the string with i_2.b; 0 is kept as the
                    // no-match value.
                    int[] iArrM = EnumOrdinals.values(4);
                    int length = iArrM.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            time = 0;
                            break;
                        }
                        time = iArrM[i];
                        if (i_2.b(FieldKind.values()[time - 1].name(), str)) {
                            break;
                        }
                        i++;
                    }
                    if (time != 0) {
                        ArticleContext articleContext = (ArticleContext) this.context;
                        i_2.g(articleContext, "context");
                        // Ordinals 0 and 1 both build a DateMetaField, with first argument 1 and 0
                        // respectively; 2 builds a calendar field and 3 a location field. Any
                        // other ordinal throws g8_2, which inside this try sends control to the
                        // map-form fallback.
                        int ordinal = EnumOrdinals.ordinal(time);
                        if (ordinal == 0) {
                            dateMetaField = new DateMetaField(1, articleContext);
                        } else if (ordinal == 1) {
                            dateMetaField = new DateMetaField(0, articleContext);
                        } else if (ordinal == 2) {
                            dateMetaField = new CalendarMetaField(articleContext);
                        } else if (ordinal == 3) {
                            dateMetaField = new LocationMetaField(articleContext);
                        } else {
                            throw new g8_2();
                        }
                    } else {
                        dateMetaField = null;
                    }
                    if (dateMetaField != null) {
                        arrayList.add(dateMetaField);
                    }
                }
                listEmptyList = arrayList;
            }
        } catch (Throwable unused) {
            // Fall back to reading the fields as maps carrying a "type" entry.
            Iterable iterable = (List) resolveProperty(StyleKey.META_FIELDS).getAs(List.class, true);
            if (iterable != null) {
                arrayList = new ArrayList();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    String str2 = (String) JsonMapKt.selectValue("type", (Map) next2, true).getAs(String.class, true);
                    if (str2 != null) {
                        int[] iArrM2 = EnumOrdinals.values(4);
                        int length2 = iArrM2.length;
                        int i5 = 0;
                        while (true) {
                            if (i5 >= length2) {
                                time = 0;
                                break;
                            }
                            time = iArrM2[i5];
                            if (i_2.b(FieldKind.values()[time - 1].name(), str2)) {
                                break;
                            }
                            i5++;
                        }
                        if (time != 0) {
                            ArticleContext articleContext = (ArticleContext) this.context;
                            i_2.g(articleContext, "context");
                            int ordinal = EnumOrdinals.ordinal(time);
                            if (ordinal == 0) {
                                dateMetaField = new DateMetaField(1, articleContext);
                            } else if (ordinal == 1) {
                                dateMetaField = new DateMetaField(0, articleContext);
                            } else if (ordinal == 2) {
                                dateMetaField = new CalendarMetaField(articleContext);
                            } else if (ordinal == 3) {
                                dateMetaField = new LocationMetaField(articleContext);
                            } else {
                                // This throw happens inside the catch block, so nothing here
                                // catches it and it reaches the caller.
                                throw new g8_2();
                            }
                        } else {
                            dateMetaField = null;
                        }
                    } else {
                        dateMetaField = null;
                    }
                    if (dateMetaField != null) {
                        arrayList.add(dateMetaField);
                    }
                }
                listEmptyList = arrayList;
            }
        }
        return listEmptyList != null ? listEmptyList : v_2.s;
    }
}
