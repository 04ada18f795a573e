/*
 * Renders a widget media item as an empty marker element carrying its widget type and instance id,
 * or nothing when either is missing.
 */
package app.article.blocks;

import app.json.JsonMapKt;
import app.markup.HtmlElement;

import context.ArticleContext;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WidgetItem extends MediaItem {

    public WidgetItem(Map data, MediaType type) {
        super(data, type);
    }

    /**
     * Renders a placeholder div only when both the widget type and its instance id are present.
     */
    @Override
    public final Object renderHtml(ArticleContext articleContext, Continuation<? super String> continuation) {
        String widgetType = getWidgetType();
        String html = null;
        // Returns null when widgettype or instance is absent; both are read again from the map
        // below, so the attributes carry the values just checked.
        if (widgetType != null && JsonMapKt.selectValue("instance", data, true).asType(String.class, false) != null) {
            LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();
            attributes.put("class", "o4c-widget " + getWidgetType());
            attributes.put("data-id", JsonMapKt.selectValue("instance", data, true).asType(String.class, false));
            attributes.put("data-type", getWidgetType());
            html = new HtmlElement(3, attributes, null, 4).render();
        }
        return html;
    }

    public final String getWidgetType() {
        // The key is all-lowercase widgettype, unlike the camelCase keys such as isLocal and
        // mimeType read elsewhere.
        return JsonMapKt.selectValue("widgettype", data, true).asType(String.class, false);
    }
}
