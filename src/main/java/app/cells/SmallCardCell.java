/*
 * Smallest ArticleCellBase variant: it sets column span 11 and base style id 7 and inherits every
 * other lookup.
 */
package app.cells;

import context.ChannelContext;
import java.util.Map;

public final class SmallCardCell extends ArticleCellBase {
    @Override
    public final int getDefaultColumnSpan() {
        return 11;
    }

    @Override
    public final int getBaseStyleId() {
        return 7;
    }

    public SmallCardCell(ChannelContext context, Map<String, ? extends Object> input) {
        super(context, input);
    }
}
