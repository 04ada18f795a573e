/*
 * Sets up the comments list as a single column capped at 32 items per limit and per page. It
 * supplies translated text for the input placeholder and for the empty-list title and message. The
 * placeholder is translated once, when the config is built. The title, message and empty icon are
 * wrapped through AnalyticsUtils.lazy around small Function0 providers. Each provider's invoke
 * runs only when its Lazy value is read, which happens in getErrorTitle and getErrorMessage.
 */
package app.comments3;

import java.util.Map;

import app.util.AnalyticsUtils;
import context.ContextNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.list.BaseContentList;
import app.strings.TextKey;
import app.theme2.Icon;
import app.theme2.LocalImageResource;

public final class CommentsEmptyStateConfig
extends BaseContentList {
    public final int itemLimit = 32;
    public final int pageSize = 32;
    public final String placeholderText;
    public final Icon inputType = Icon.SEND;
    public final Lazy emptyTitle5;
    public final Lazy emptyMessage6;
    public final Lazy emptyIcon;

    public CommentsEmptyStateConfig(ContextNode contextNode, Map<String, ? extends Object> params) {
        super(contextNode, params);
        // Translated at construction time, so this text reflects the translator as it was then.
        this.placeholderText = contextNode.getTranslator().translate(TextKey.COMMENTS_PLACEHOLDER);
        // Each provider keeps the context node, so the translator is reached only when the Lazy
        // value is first read rather than here.
        this.emptyTitle5 = AnalyticsUtils.lazy(new EmptyTitleProvider(contextNode));
        this.emptyMessage6 = AnalyticsUtils.lazy(new EmptyMessageProvider(contextNode));
        this.emptyIcon = AnalyticsUtils.lazy(EmptyIconProvider.INSTANCE);
    }

    @Override
    public int getMaxColumns() {
        return 1;
    }

    public int getItemLimit() {
        return this.itemLimit;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    @Override
    public String getErrorTitle() {
        // The error title is the lazily translated empty-comments title. The cast relies on
        // EmptyTitleProvider producing a String.
        return (String)this.emptyTitle5.getValue();
    }

    @Override
    public String getErrorMessage() {
        return (String)this.emptyMessage6.getValue();
    }

    /**
     * Holds no state, so one shared INSTANCE serves every config.
     */
    public static final class EmptyIconProvider
    extends Lambda<LocalImageResource>
    implements Function0<LocalImageResource> {
        public static final EmptyIconProvider INSTANCE = new EmptyIconProvider();

        public EmptyIconProvider() {
            // Passes zero to the Kotlin Lambda base, matching the no-argument invoke below.
            super(0);
        }

        @Override
        public final LocalImageResource invoke() {
            // Builds a new LocalImageResource on each invoke, with a null first argument and the
            // bundled file name.
            return new LocalImageResource(null, "empty_comments.png");
        }
    }

    public static final class EmptyMessageProvider
    extends Lambda<String>
    implements Function0<String> {
        public final ContextNode contextNode;

        public EmptyMessageProvider(ContextNode contextNode) {
            super(0);
            this.contextNode = contextNode;
        }

        @Override
        public final String invoke() {
            // Looks up the translator at call time, so the message follows the context node's
            // current translator.
            return this.contextNode.getTranslator().translate(TextKey.COMMENTS_EMPTY_MESSAGE);
        }
    }

    public static final class EmptyTitleProvider
    extends Lambda<String>
    implements Function0<String> {
        public final ContextNode contextNode;

        public EmptyTitleProvider(ContextNode contextNode) {
            super(0);
            this.contextNode = contextNode;
        }

        @Override
        public final String invoke() {
            return this.contextNode.getTranslator().translate(TextKey.COMMENTS_EMPTY_TITLE);
        }
    }
}
