/*
 * Unboxes a Boolean through one shared singleton; ArticleViewModel uses it with the session
 * store's refreshing value to build uiState. A null input throws NullPointerException.
 */
package app.agenda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleFlagMapper extends Lambda implements Function1 {
    public static final ArticleFlagMapper INSTANCE;

    @Override
    public final Object invoke(Object value) {
        return ((Boolean) value).booleanValue();
    }

    static {
        ArticleFlagMapper mapper = new ArticleFlagMapper();
        INSTANCE = mapper;
    }

    public ArticleFlagMapper() {
        super(1);
    }
}
