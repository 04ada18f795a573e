/*
 * Builds the view model for a navigation destination, with KEY choosing which one. Each branch
 * creates a ContextNode from the destination's context and storeProvider, and checks its type
 * where the model needs one. It turns the optional params string into a Map and passes both to the
 * model's constructor. A null or wrongly typed context raises IllegalStateException. Key 1 and the
 * default branch also build a helper from the "style" entry of params.
 */
package app.agenda;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.renmetix.androidcore.android.NavDestinationVariables;

import java.util.Map;

import app.birthdays.BirthdaysViewModel;
import app.debug.DebugInfoViewModel;
import app.json.JsonKt;
import app.json.JsonMapKt;
import app.magazine2.MagazineDetailViewModel;
import app.mediapager.MediaPagerViewModel;
import app.navbar.NavigationBarBuilder;
import app.navbar.SectionConfig;
import plugin.PluginViewModel;

import context.ArticleContext;
import context.BirthdaysContext;
import context.ChannelContext;
import context.ContextNode;
import context.RootContext;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Source of the destination's context and params string, read again on each create call.
     */
    public final NavDestinationVariables navVariables;
    /**
     * Root context used to create the destination's ContextNode; unlike navVariables, it is never
     * null-checked.
     */
    public final RootContext storeProvider;
    /**
     * 0 gives ArticleViewModel, 1 DebugInfoViewModel, 2 MagazineDetailViewModel, 3
     * MediaPagerViewModel, 4 BirthdaysViewModel, and any other value PluginViewModel.
     */
    public final int KEY;

    @Override
    public final <T extends ViewModel> T create(Class<T> aClass) {
        // Only KEY decides; the result is cast to T without a check, so KEY must match the class
        // the caller asks for.
        switch (this.KEY) {
            case 0: {
                ContextNode node = ContextNode.ContextFactory.create(this.navVariables.getContext(), this.storeProvider);
                // ArticleViewModel needs a ChannelContext; any other node type is replaced by
                // null, so it fails the same way as a missing one.
                if (node instanceof ChannelContext) {
                } else {
                    node = null;
                }

                ContextNode channelContext = node;
                if (channelContext == null) {
                    // Raised when the context is missing or of the wrong type, for example KEY 0
                    // with an ArticleContext.
                    throw new IllegalStateException("Required value was null.".toString());
                } else {
                    String params = this.navVariables.getParams();
                    // Absent params give a null map; otherwise the string becomes a Map through
                    // the adapter for JsonMapKt.mapType obtained from JsonKt.getMoshi().
                    return (T) (new ArticleViewModel((ChannelContext) channelContext, params != null ? (Map) JsonKt.getMoshi().b(JsonMapKt.mapType).b(params) : null));
                }
            }
            case 1: {
                ContextNode context = ContextNode.ContextFactory.create(this.navVariables.getContext(), this.storeProvider);
                // Any non-null context is accepted here, with no type check.
                if (context != null) {
                    String params = this.navVariables.getParams();
                    Map params1 = params != null ? (Map) JsonKt.getMoshi().b(JsonMapKt.mapType).b(params) : null;
                    // The navigation bar builder gets the "style" entry of params as a Map, or
                    // null when params is absent.
                    NavigationBarBuilder navBarBuilder = new NavigationBarBuilder(this.storeProvider,
                            params1 != null ? JsonMapKt.selectValue("style", params1, true).castTo(Map.class, true) : null);
                    return (T) (new DebugInfoViewModel(context, navBarBuilder));
                } else {
                    throw new IllegalStateException("Required value was null.".toString());
                }
            }
            case 2: {
                ContextNode node1 = ContextNode.ContextFactory.create(this.navVariables.getContext(), this.storeProvider);
                // MagazineDetailViewModel needs an ArticleContext; any other node type becomes
                // null and fails below.
                if (node1 instanceof ArticleContext) {
                } else {
                    node1 = null;
                }

                ContextNode articleContext = node1;
                if (articleContext == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                } else {
                    String params = this.navVariables.getParams();
                    return (T) (new MagazineDetailViewModel((ArticleContext) articleContext, params != null ? (Map) JsonKt.getMoshi().b(JsonMapKt.mapType).b(params) : null));
                }
            }
            case 3: {
                ContextNode mediaPagerContext = ContextNode.ContextFactory.create(this.navVariables.getContext(), this.storeProvider);
                // As with key 1, any non-null context is accepted.
                if (mediaPagerContext != null) {
                    String params = this.navVariables.getParams();
                    return (T) (new MediaPagerViewModel(mediaPagerContext, params != null ? (Map) JsonKt.getMoshi().b(JsonMapKt.mapType).b(params) : null));
                } else {
                    throw new IllegalStateException("Required value was null.".toString());
                }
            }
            case 4: {
                ContextNode context = ContextNode.ContextFactory.create(this.navVariables.getContext(), this.storeProvider);
                // Only a BirthdaysContext passes; anything else ends in IllegalStateException.
                if (context instanceof BirthdaysContext) {
                } else {
                    context = null;
                }

                ContextNode birthdaysContext = context;
                if (birthdaysContext == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                } else {
                    String params = this.navVariables.getParams();
                    return (T) (new BirthdaysViewModel((BirthdaysContext) birthdaysContext, params != null ? (Map) JsonKt.getMoshi().b(JsonMapKt.mapType).b(params) : null));
                }
            }
            // Every KEY other than 0 to 4, including 5, lands here.
            default: {
                ContextNode source = ContextNode.ContextFactory.create(this.navVariables.getContext(), this.storeProvider);
                if (source != null) {
                    String params = this.navVariables.getParams();
                    Map params1 = params != null ? (Map) JsonKt.getMoshi().b(JsonMapKt.mapType).b(params) : null;
                    // SectionConfig gets the same "style" map, and PluginViewModel receives both
                    // it and the whole params map.
                    SectionConfig sourceConfig = new SectionConfig(source, params1 != null ?
                            JsonMapKt.selectValue("style", params1, true).castTo(Map.class, true) : null);
                    return (T) (new PluginViewModel(source, params1, sourceConfig));
                } else {
                    throw new IllegalStateException("Required value was null.".toString());
                }
            }
        }
    }

    public ViewModelFactory(NavDestinationVariables navDestinationVariables, RootContext storeProvider, int KEY) {
        this.KEY = KEY;
        // Every branch does the same thing: navDestinationVariables must be non-null or Intrinsics
        // throws, while storeProvider is stored unchecked, even when null.
        switch (this.KEY) {
            case 1: {
                Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
                this.navVariables = navDestinationVariables;
                this.storeProvider = storeProvider;
            } break;
            case 2: {
                Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
                this.navVariables = navDestinationVariables;
                this.storeProvider = storeProvider;
            } break;
            case 3: {
                Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
                this.navVariables = navDestinationVariables;
                this.storeProvider = storeProvider;
            } break;
            case 4: {
                Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
                this.navVariables = navDestinationVariables;
                this.storeProvider = storeProvider;
            } break;
            case 5: {
                Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
                this.navVariables = navDestinationVariables;
                this.storeProvider = storeProvider;
            } break;
            default: {
                Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
                this.navVariables = navDestinationVariables;
                this.storeProvider = storeProvider;
            } break;
        }
    }
}
