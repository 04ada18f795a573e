/*
 * Style resolver for the blocked-content view. It holds lazily supplied icon, title, message and
 * button title, reports a default column span of 64, and raises body font sizes on tablets. The
 * tablet flag is read once in the constructor from the app's isTablet boolean resource.
 */
package app.list;

import java.util.Map;

import context.ContextNode;
import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

public final class BlockedContentList extends StyleResolver {

    public final kotlin.Lazy blockedIcon;
    public final kotlin.Lazy buttonTitle;
    public final boolean isTablet;
    public final int itemLimit;
    public final kotlin.Lazy message;
    public final kotlin.Lazy title;

    public BlockedContentList(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(contextNode, map, null);
        ci.i_2.g(contextNode, "context");
        this.isTablet = contextNode.getRootContext().services.app.context.getResources().getBoolean(com.renmetix.afklmeventapp.R.bool.isTablet);
        this.itemLimit = 64;
        this.blockedIcon = n7.a0_2.d0(BlockedIconProvider.INSTANCE);
        this.title = n7.a0_2.d0(new BlockedTitleProvider(contextNode));
        this.message = n7.a0_2.d0(new BlockedMessageProvider(contextNode));
        this.buttonTitle = n7.a0_2.d0(new BlockedButtonTitleProvider(contextNode));
    }

    /**
     * Returns itemLimit, which the constructor fixes at 64.
     */
    @Override
    public final int getDefaultColumnSpan() {
        return this.itemLimit;
    }

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        // Only tablets get an override map, which gives BODY_FONT the sizes 16, 18 and 20. On
        // other devices this returns null.
        Map overrides;
        if (this.isTablet) {
            overrides = h7.u0_2.C(new kotlin.Pair<>(StyleKey.BODY_FONT, new FontSizeSet(16.0f, 18.0f, 20.0f)));
        } else {
            overrides = null;
        }
        return overrides;
    }
}
