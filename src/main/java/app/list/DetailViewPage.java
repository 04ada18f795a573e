/*
 * Style resolver for an empty detail view, built on a RootContext with both other constructor
 * arguments null, that keeps the translated title, message and empty image as LazyValues.
 */
package app.list;

import app.util.AnalyticsUtils;
import app.theme2.StyleResolver;
import app.util.LazyValue;
import context.RootContext;

public final class DetailViewPage extends StyleResolver {

    public final LazyValue title;

    public final LazyValue message;

    public final LazyValue image;

    public DetailViewPage(RootContext context) {
        super(context, null, null);
        title = AnalyticsUtils.lazy(new DetailViewTitleSupplier(context));
        message = AnalyticsUtils.lazy(new DetailViewMessageSupplier(context));
        image = AnalyticsUtils.lazy(EmptyDetailImageSupplier.INSTANCE);
    }
}
