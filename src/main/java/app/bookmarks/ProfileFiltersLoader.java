/*
 * Deferred extraction of the "canCreateConversationWithProfileMatchingFilters" list, run by
 * ConversationConfig's lazy field on first access.
 */
package app.bookmarks;

import java.util.List;
import java.util.Map;

import app.json.JsonMapKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileFiltersLoader extends Lambda implements Function0 {
    public final Map<String, Object> map;

    public ProfileFiltersLoader(Map<String, ? extends Object> source) {
        super(0);
        // Keeps the map reference, so the key is read when invoke runs rather than at
        // construction.
        this.map = (Map<String, Object>) source;
    }

    @Override
    public final Object invoke() {
        return (List) JsonMapKt.selectValue("canCreateConversationWithProfileMatchingFilters", this.map, true).castTo(List.class, false);
    }
}
