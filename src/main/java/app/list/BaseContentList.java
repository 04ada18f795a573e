/*
 * Resolves a content list's style settings into layout numbers, empty-state and error texts, and
 * inserts. Each getter reads the style data through resolveProperty, getString, getFloat,
 * getInteger or getBoolean2, and falls back to a fixed default when the key is unset. Texts are
 * held in kotlin.Lazy fields set up in the constructor and read through getValue. The empty-state
 * title and message fall back to getErrorTitle and getErrorMessage, so a subclass that overrides
 * those also changes the empty-state fallback. Side paddings chain to getEdgePadding, which chains
 * to a spacing value.
 */
package app.list;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.grid2.LayoutType;
import app.insert.Insert;
import app.json.JsonMapKt;
import app.json.JsonValue;
import app.navbar.NavigationBarBuilder;
import app.theme2.StyleKey;
import context.ContextNode;

public class BaseContentList extends NavigationBarBuilder {

    /**
     * blockedContent's provider builds a BlockedContentList from the same context and data map the
     * constructor received; no getter here reads it.
     */
    public final kotlin.Lazy blockedContent;
    public final kotlin.Lazy emptyMessage;
    public final kotlin.Lazy emptyTitle;
    public final kotlin.Lazy errorMessage;
    public final kotlin.Lazy errorTitle;
    public final kotlin.Lazy loadingLabel;

    public BaseContentList(ContextNode contextNode, Map<String, ?> data) {
        super(contextNode, data);
        ci.i_2.g(contextNode, "context");
        // Error title and message come from the EMPTY_ERROR_TITLE and EMPTY_ERROR_MESSAGE text
        // keys through their providers.
        this.errorTitle = n7.a0_2.d0(new ErrorTitleProvider(contextNode));
        this.errorMessage = n7.a0_2.d0(new ErrorMessageProvider(contextNode));
        n7.a0_2.d0(EmptyIconProvider.INSTANCE);
        // Title for the empty state: configured text, else the error title
        final class EmptyTitleProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {
            public EmptyTitleProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // A configured EMPTY_TITLE is passed to the translator's lookup as a key. A
                // missing style value and a null lookup both end in getErrorTitle, which a
                // subclass may override.
                String key = BaseContentList.this.getString(StyleKey.EMPTY_TITLE);
                String title;
                if (key == null) {
                    title = null;
                } else {
                    title = contextNode.getTranslator().lookup(key);
                }
                return title == null ? BaseContentList.this.getErrorTitle() : title;
            }
        }
        this.emptyTitle = n7.a0_2.d0(new EmptyTitleProvider());
        // Message for the empty state: configured text, else the error message
        final class EmptyMessageProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {
            public EmptyMessageProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Same pattern as the title: EMPTY_MESSAGE is looked up as a key, and any null
                // result falls back to the possibly overridden getErrorMessage.
                String key = BaseContentList.this.getString(StyleKey.EMPTY_MESSAGE);
                String message;
                if (key == null) {
                    message = null;
                } else {
                    message = contextNode.getTranslator().lookup(key);
                }
                return message == null ? BaseContentList.this.getErrorMessage() : message;
            }
        }
        this.emptyMessage = n7.a0_2.d0(new EmptyMessageProvider());
        this.blockedContent = n7.a0_2.d0(new BlockedContentProvider(contextNode, data));
        this.loadingLabel = n7.a0_2.d0(new LoadingLabelProvider(contextNode));
    }

    /**
     * Uses VERTICAL_GAP as a float, else the getSpacing value for argument 12. ChannelList and
     * BookmarksList replace this getter.
     */
    public float getVerticalGap() {
        Float asFloat = this.resolveProperty(StyleKey.VERTICAL_GAP).asFloat();
        return asFloat == null ? getSpacing().spacingFor(12) : asFloat.floatValue();
    }

    public float getEdgePadding() {
        Float asFloat = this.resolveProperty(StyleKey.EDGE_PADDING).asFloat();
        return asFloat == null ? getSpacing().spacingFor(11) : asFloat.floatValue();
    }

    public float getHorizontalGap() {
        Float asFloat = this.resolveProperty(StyleKey.HORIZONTAL_GAP).asFloat();
        return asFloat == null ? getSpacing().spacingFor(13) : asFloat.floatValue();
    }

    /**
     * An unset SHOW_SCROLL_INDICATOR means false here, while BookmarksList defaults it to true.
     */
    public boolean isShowScrollIndicator() {
        Boolean bool = getBoolean2(StyleKey.SHOW_SCROLL_INDICATOR);
        boolean show = false;
        if (bool != null) {
            show = bool.booleanValue();
        }
        return show;
    }

    /**
     * Uses TOP_EDGE_PADDING if set, else getEdgePadding, so an override of getEdgePadding, as in
     * ChannelList, also changes this fallback. Left and right below follow the same rule.
     */
    public float getTopEdgePadding() {
        Float num = getFloat(StyleKey.TOP_EDGE_PADDING);
        return num == null ? getEdgePadding() : num;
    }

    public final float getLeftEdgePadding() {
        Float num = getFloat(StyleKey.LEFT_EDGE_PADDING);
        return num == null ? getEdgePadding() : num;
    }

    public float getRightEdgePadding() {
        Float num = getFloat(StyleKey.RIGHT_EDGE_PADDING);
        return num == null ? getEdgePadding() : num;
    }

    /**
     * When the style does not set this, the result defaults to true.
     */
    public final boolean isOmitEdgePaddingForSingleColumn() {
        Boolean bool = getBoolean2(StyleKey.OMIT_EDGE_PADDING_FOR_SINGLE_COLUMN);
        return bool == null ? true : bool;
    }

    public String getErrorTitle() {
        return (String) this.errorTitle.getValue();
    }

    public String getErrorMessage() {
        return (String) this.errorMessage.getValue();
    }

    public final String getFilter() {
        return getString(StyleKey.FILTER);
    }

    public final String getEmptyTitle() {
        return (String) this.emptyTitle.getValue();
    }

    public final String getEmptyMessage() {
        return (String) this.emptyMessage.getValue();
    }

    public boolean isFullWidth() {
        return false;
    }

    public LayoutType getLayoutType() {
        return LayoutType.COLUMNS;
    }

    /**
     * Uses MAXIMUM_NUMBER_OF_COLUMNS, default 4. getMinColumnWidth below defaults to 300, and
     * ChannelList lowers that default to 150.
     */
    public int getMaxColumns() {
        Integer num = getInteger(StyleKey.MAXIMUM_NUMBER_OF_COLUMNS);
        return num == null ? 4 : num;
    }

    public float getMinColumnWidth() {
        Float num = getFloat(StyleKey.MINIMUM_WIDTH_FOR_COLUMN);
        return num == null ? 300.0f : num;
    }

    public final String getLoadingLabel() {
        return (String) this.loadingLabel.getValue();
    }

    /**
     * Builds one Insert per map in the INSERTS list and skips maps for which InsertFactory returns
     * null, then filters by condition. When castTo gives null for INSERTS, the result is rh.v_2.s
     * instead of null.
     */
    public final List<Insert> getInserts() {
        Iterable dataList = (List) this.resolveProperty(StyleKey.INSERTS).castTo(List.class, true);
        List list;
        if (dataList == null) {
            list = null;
        } else {
            ArrayList insertList = new ArrayList<>();
            for (Map data : (Iterable<Map>) dataList) {
                Insert insert = Insert.InsertFactory.create(context, data);
                if (insert != null) {
                    insertList.add(insert);
                }
            }
            ArrayList arrayList = new ArrayList<>();
            list = arrayList;
            // Keep only the inserts whose "condition" holds
            for (Object next : insertList) {
                Insert insert = (Insert) next;
                // Each insert is tested with its own context's evaluator, not this list's, and the
                // condition is read from that insert's data map.
                if (insert.context.getConditionEvaluator().evaluateWithUser(JsonMapKt.selectValue("condition", insert.data, true))) {
                    arrayList.add(next);
                }
            }
        }
        return list == null ? rh.v_2.s : list;
    }

    /**
     * A value that is present but not readable as an int returns 1 and ends the search without
     * trying later sources. Example: merged values {compact: {numberOfRows: 3}, portrait:
     * {numberOfRows: 2}} skip compact.portrait, find compact.numberOfRows and return 3.
     */
    public final int getNumberOfRows() {
        StyleKey key = StyleKey.NUMBER_OF_ROWS;
        Map values = (Map) this.mergedValues.getValue();
        JsonValue portraitFallback = null;
        int defaultRows = 1;
        Map compactJson;
        if (values == null) {
            compactJson = null;
        } else {
            compactJson = JsonMapKt.selectValue("compact", values, true).castTo(Map.class, true);
        }
        // Compact settings win, then the portrait value, then the style's own value
        JsonValue selectValue;
        if (compactJson != null) {
            selectValue = JsonMapKt.selectValue("portrait.numberOfRows", compactJson, true);
            // A JSON null is turned into Java null, so the next test treats the key as absent and
            // moves on.
            if (selectValue.isNull()) {
                selectValue = null;
            }
            if (selectValue != null) {
                Integer rows = selectValue.asInt();
                return rows != null ? rows.intValue() : defaultRows;
            }
            selectValue = JsonMapKt.selectValue("numberOfRows", compactJson, true);
            if (selectValue.isNull()) {
                selectValue = null;
            }
            if (selectValue != null) {
                Integer rows = selectValue.asInt();
                return rows != null ? rows.intValue() : defaultRows;
            }
        }
        // Reads mergedValues again. A null map skips the portrait check and leaves only the
        // NUMBER_OF_ROWS value from resolveProperty.
        Map nestedJson = (Map) this.mergedValues.getValue();
        if (nestedJson != null) {
            JsonValue portrait = JsonMapKt.selectValue("portrait.numberOfRows", nestedJson, true);
            if (!portrait.isNull()) {
                portraitFallback = portrait;
            }
        }
        if (portraitFallback != null) {
            selectValue = portraitFallback;
        } else {
            selectValue = this.resolveProperty(key);
        }
        // Also gives 1 when the chosen value cannot be read as an int.
        Integer rows = selectValue.asInt();
        return rows != null ? rows.intValue() : defaultRows;
    }
}
