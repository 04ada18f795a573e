/*
 * Builds the view model for a navigation destination, choosing among twelve view model types by
 * the integer kind fixed at construction. Every branch follows the same steps. It resolves the
 * destination's context string against the root context through ContextNode.ContextFactory, then
 * requires a non-null node, and some kinds also require a specific node subtype. It then parses
 * the optional params string as a JSON map and passes the node and the map to the chosen
 * constructor. The class argument that create receives plays no part in the choice: kind alone
 * decides which type is returned.
 */
package app.article.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.comments3.CommentsViewModel;
import app.groupedit.ProfilePage;
import app.json.JsonKt;
import app.json.JsonMapKt;
import app.magazine.MagazineViewModel;
import app.posttags.SocialWallViewModel;
import app.reactions.viewmodel.LatestReactionsViewModel;
import app.search4.SearchViewModel;
import app.settings.PreferenceLoaderViewModel;
import app.ticket.TicketPresentation;

import card.CardViewModelHolder;

import com.renmetix.androidcore.android.NavDestinationVariables;

import context.ArticleContext;
import context.ChannelContext;
import context.ContextNode;
import context.ProfileCollectionContext;
import context.RootContext;

import index.IndexViewModel;

import kotlin.jvm.internal.Intrinsics;

import newgroup.NewGroupConversationViewModel;

import java.util.Map;

/**
 * Creates the view model of a navigation destination; {@code kind} selects which one.
 */
public final class DestinationViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Values 0 through 10 each select a fixed view model type, and any other value, including
     * negatives, falls through to the default branch that builds a SocialWallViewModel.
     */
    public final int kind;
    /**
     * Supplies the context string and the optional params string, and both are read again on every
     * call to create.
     */
    public final NavDestinationVariables navDestinationVariables;
    /**
     * Root context that every branch passes to ContextNode.ContextFactory to turn the
     * destination's context string into a node.
     */
    public final RootContext _rootContext;

    /**
     * Kind is stored without any range check. A null navDestinationVariables or rootContext makes
     * the Intrinsics checks throw before either field is set.
     */
    public DestinationViewModelFactory(NavDestinationVariables navDestinationVariables, RootContext rootContext, int kind) {
        this.kind = kind;
        Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
        Intrinsics.checkNotNullParameter(rootContext, "rootContext");
        this.navDestinationVariables = navDestinationVariables;
        this._rootContext = rootContext;
    }

    /**
     * Each call resolves the context and parses params anew, so two calls with the same kind do
     * not share a parsed map. A type mismatch or a null node ends in an exception and never in a
     * null return.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        int kind = this.kind;
        // Null fallback used by every branch when the destination has no params string, so the
        // view models receive null rather than an empty map.
        Map map = null;
        switch (kind) {
            case 0:
                {
                    // Kind 0 accepts only an ArticleContext node. A node of any other type is
                    // treated like null and raises the IllegalStateException below.
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    ArticleContext articleContext;
                    if (contextNode instanceof ArticleContext) {
                        articleContext = (ArticleContext) contextNode;
                    } else {
                        articleContext = null;
                    }
                    if (articleContext == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    // The params string is read as a JSON map through the shared JSON instance.
                    // When params is null, the view model gets the null from the map variable, so
                    // constructors must accept a missing map.
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    return new ArticleDetailViewModel(articleContext, parsed);
                }
            case 1:
                {
                    // Kind 1 accepts a node of any type, as long as it is not null, as do kinds 2,
                    // 6, 7, 9 and 10.
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    if (contextNode == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    return new CommentsViewModel(contextNode, parsed);
                }
            case 2:
                {
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    if (contextNode == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    return new LatestReactionsViewModel(contextNode, parsed);
                }
            case 3:
                {
                    // Kind 3 needs a ChannelContext, so a node of another type fails with
                    // IllegalStateException before params are parsed.
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    ChannelContext channelContext;
                    if (contextNode instanceof ChannelContext) {
                        channelContext = (ChannelContext) contextNode;
                    } else {
                        channelContext = null;
                    }
                    if (channelContext == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    return new MagazineViewModel(channelContext, parsed);
                }
            case 4:
                {
                    // Kinds 4 and 5 both need a ProfileCollectionContext. Any other node type is
                    // rejected the same way as a null node.
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    ProfileCollectionContext collectionContext;
                    if (contextNode instanceof ProfileCollectionContext) {
                        collectionContext = (ProfileCollectionContext) contextNode;
                    } else {
                        collectionContext = null;
                    }
                    if (collectionContext == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    // The resolved node is marked as a destination before the page is built, so
                    // the ProfilePage sees the flag already set when its constructor runs.
                    collectionContext.isDestination = true;
                    return new ProfilePage(collectionContext, parsed);
                }
            case 5:
                {
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    ProfileCollectionContext collectionContext;
                    if (contextNode instanceof ProfileCollectionContext) {
                        collectionContext = (ProfileCollectionContext) contextNode;
                    } else {
                        collectionContext = null;
                    }
                    if (collectionContext == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    // Same flag as in kind 4, set on the node before the conversation view model
                    // receives it.
                    collectionContext.isDestination = true;
                    return new NewGroupConversationViewModel(collectionContext, parsed);
                }
            case 6:
                {
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    if (contextNode == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    // The card holder keeps this map and reads its "style" entry later, when its
                    // style is first needed.
                    return new CardViewModelHolder(contextNode, parsed);
                }
            case 7:
                {
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    if (contextNode == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    return new SearchViewModel(contextNode, parsed);
                }
            case 8:
                {
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    if (contextNode == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    // Here the node is only null-checked and then cast. A non-channel node
                    // therefore fails with ClassCastException rather than the
                    // IllegalStateException used by the other branches.
                    return new TicketPresentation((ChannelContext) contextNode, parsed);
                }
            case 9:
                {
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    if (contextNode == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    return new IndexViewModel(contextNode, parsed);
                }
            case 10:
                {
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    if (contextNode == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    return new PreferenceLoaderViewModel(contextNode, parsed);
                }
            // Reached for every kind outside 0 through 10. Like kind 3, it requires a
            // ChannelContext.
            default:
                {
                    ContextNode contextNode = ContextNode.ContextFactory.create(navDestinationVariables.getContext(), this._rootContext);
                    ChannelContext channelContext;
                    if (contextNode instanceof ChannelContext) {
                        channelContext = (ChannelContext) contextNode;
                    } else {
                        channelContext = null;
                    }
                    if (channelContext == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    String params = navDestinationVariables.getParams();
                    Map parsed = params != null ? (Map) JsonKt.getJson().b(JsonMapKt.MAP_TYPE).b(params) : map;
                    return new SocialWallViewModel(channelContext, parsed);
                }
        }
    }
}
