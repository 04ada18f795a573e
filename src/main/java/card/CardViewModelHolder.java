/*
 * Destination view model that holds a card's style and its view model, both created lazily. The
 * style is built from the "style" entry of the params map, and the view model is built from the
 * params, the root context and the style taken from the style holder.
 */
package card;

import app.util.AnalyticsUtils;

import app.json.JsonMapKt;
import app.ui.BaseViewModel;

import app.util.LazyValue;

import context.ContextNode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class CardViewModelHolder extends BaseViewModel {
    public final ContextNode context;
    public final Map<String, Object> params;
    public final LazyValue style;
    public final LazyValue viewModel;

    public CardViewModelHolder(ContextNode context, Map<String, ? extends Object> params) {
        super(context);
        this.context = context;
        this.params = (Map<String, Object>) params;
        final class StyleInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                CardViewModelHolder host = CardViewModelHolder.this;
                Map<String, Object> map = host.params;
                // When params are null the style gets a null map. Otherwise the "style" entry is
                // selected from params and read as a map.
                return new CardStyle(host.context, map == null ? null : JsonMapKt.selectValue("style", map, true).valueAs(Map.class, false));
            }

            public StyleInitializer() {
                super(0);
            }
        }
        this.style = AnalyticsUtils.lazy(new StyleInitializer());
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                CardViewModelHolder host = CardViewModelHolder.this;
                // The card view model takes its style through the style holder, so reading the
                // view model also triggers the style initializer if it has not yet run.
                return new CardViewModel(host.params, host.context.getRootContext(), (CardStyle) CardViewModelHolder.this.style.getValue());
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel = AnalyticsUtils.lazy(new ViewModelInitializer());
    }
}
