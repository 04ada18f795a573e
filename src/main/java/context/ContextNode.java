/*
 * Base node of the context tree that describes where a screen sits. Each node links to its parent,
 * and getRootContext finds the RootContext in the chain whose services object holds the app-wide
 * helpers. Most getters here find that root by walking from this node through a ContextIterable
 * and then read one field of its services. Subclasses override the title, subtitle, sameness and
 * parcelable hooks. ContextFactory turns a saved ContextParcelable back into a node chain,
 * rebuilding parents before children.
 */
package context;

import android.os.Parcelable;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.core.CoreLiveData;

import app.config.ConditionEvaluator;
import app.config3.AppConfig;
import app.alerts.AlertDialogs;
import app.core.CoreApplicationModel;
import app.schedule2.ScheduleInserts;
import app.strings.Translator;
import app.user.profile.User;
import app.user.profile.UserProfileRepository;
import analytics.Analytics;
import content.navigation.ContentNavigation;

import com.renmetix.androidcore.engine.context.parcelable.CommentContextParcelable;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import com.renmetix.androidcore.engine.feature.SearchEngine;
import com.renmetix.androidcore.engine.taxonomy.TaxonomyEntry;
import com.renmetix.androidcore.engine.timeline.ArticleDetail;

import app.article.Channel;
import app.article.Comment2;
import app.article.Conversation2;
import app.article.ContactProfile;
import app.article.ProfileCollection;
import app.article.FeedSection;
import app.bookmarks.ArticleListType;
import app.content.BasicProfile;
import taxonomy.Taxonomy;
import taxonomy.TaxonomyCache;
import taxonomy.TaxonomyRepository;

import java.util.List;

import o5.g8_2;

public class ContextNode {
	/**
	 * ContextFactory sets this from the parcelable's renderer flag when a node is restored.
	 */
	public boolean shouldHideTabBar;

	/**
	 * The constructor accepts null here, and getRootContext expects the chain to reach a
	 * RootContext.
	 */
	public final ContextNode parent;

	/**
	 * Lazily maps the concrete subclass to a ContextType, with the checks running in order; any
	 * subclass not matched, such as ProfileContext, gets null.
	 */
	public final kotlin.Lazy typeLazy$delegate;

	/**
	 * Each getter below calls getRootContext afresh, building a new ContextIterable from this
	 * node, so no service reference is cached on the node.
	 */
	public final app.core.ContentNavigator getNavigator() {
		return this.getRootContext().services.app.navigation;
	}

	public final AlertDialogs getAlertDialogs() {
		return this.getRootContext().services.app.permissions;
	}

	public final Analytics getAnalytics() {
		return this.getRootContext().services.app.clock;
	}

	public final CoreApplicationModel getSessionStore() {
		return this.getRootContext().services.app.appModel;
	}

	public final ConditionEvaluator getConditionEvaluator() {
		return this.getRootContext().services.helpers;
	}

	/**
	 * Returns the app's viewEvents live data, into which the contact tap handlers dispatch their
	 * activity actions.
	 */
	public final CoreLiveData getRemoteConfig() {
		return this.getRootContext().services.app.viewEvents;
	}

	public final CoreDatabase getDatabase() {
		return this.getRootContext().services.app.database;
	}

	public final AppConfig getAppConfig() {
		return this.getRootContext().services.remoteConfig;
	}

	// Looks the root context up among this node and its ancestors.
	public final RootContext getRootContext() {
		return (RootContext) rh.t_2.D0(new ContextIterable(this, true));
	}

	public final ScheduleInserts getInserts() {
		return this.getRootContext().services.app.scheduleRepository;
	}

	/**
	 * Returns the repository's cached taxonomy, or else tries to build it from the cache file. A
	 * missing file, a read error or a null parse result gives null, and that null is stored too,
	 * so the next call tries the file again. For example, a first call with no file stores null,
	 * and once the file exists a later call parses it and caches the result.
	 */
	public final Taxonomy loadTaxonomy() {
		TaxonomyRepository store = this.getRootContext().services.app.taxonomyRepository;
		Taxonomy taxonomy = store.cached;
		if (taxonomy == null) {
			try {
				TaxonomyCache cache = store.cache;
				cache.getClass();
				String content;
				try {
					if (cache.file.exists()) {
						content = n7.a0_2.l0(cache.file);
					} else {
						content = null;
					}
				} catch (Throwable error) {
					// A read failure is logged and treated like an absent file rather than ending
					// the load.
					Log.w("Config", "Failed to load cached taxonomy", error);
					content = null;
				}

				List<TaxonomyEntry> entries;
				if (content != null && (entries = TaxonomyRepository.parser.parse(content)) != null) {
					taxonomy = new Taxonomy(entries);
				} else {
					taxonomy = null;
				}

				// This line is reached only when parsing did not throw; a parse that throws skips
				// it and leaves the cached value unchanged.
				store.cached = taxonomy;
			} catch (Throwable error) {
				Log.w("Intrinsics", "Error caught", error);
				taxonomy = null;
			}
		}

		return taxonomy;
	}

	/**
	 * Returns the profile live data's current value, which is null until one has been set.
	 */
	public final User getNavigationState() {
		return (User)this.getUserProfileRepository().getProfileLiveData().getValue();
	}

	public final UserProfileRepository getUserProfileRepository() {
		return this.getRootContext().services.app.syncScheduler;
	}

	public ContextNode(final ContextNode parent) {
		this.parent = parent;
		this.typeLazy$delegate = n7.a0_2.d0(() -> {
				ContextType type;
				if (this instanceof ArticleContext) {
					type = ContextType.ARTICLE;
				} else if (this instanceof ChannelContext) {
					type = ContextType.CHANNEL;
				} else if (this instanceof ComponentContext) {
					type = ContextType.COMPONENT;
				} else if (this instanceof SearchContext) {
					type = ContextType.SEARCH_ENGINE;
				} else {
					type = null;
				}

				return type;
			});
	}

	/**
	 * Base nodes have no title stream; subclasses that show a title override this.
	 */
	public LiveData<String> getTitleLiveData() {
		return null;
	}

	/**
	 * Creates a new navigation helper bound to the root on each call; ClickOnViewAction uses it to
	 * open a context from a tapped view.
	 */
	public final ContentNavigation createDataSource() {
		return new ContentNavigation(this.getRootContext());
	}

	public final Translator getTranslator() {
		return this.getAppConfig().createThemeConfig();
	}

	/**
	 * Returns null by default, like getTitleLiveData and getSubtitle.
	 */
	public LiveData<String> getSubtitleLiveData() {
		return null;
	}

	// Set on a context opened as a top-level screen (e.g. from the settings)
	private boolean rootLevel;

	// The data source of the list a screen shows of this node: the channel list's (its view model sets it)
	public app.channellist.FollowedChannels dataSource;

	public boolean isRootLevel() {
		return rootLevel;
	}

	public void setRootLevel(boolean rootLevel) {
		this.rootLevel = rootLevel;
	}

	/**
	 * The contact view model's navigation bar reads this as its subtitle, and the base value is
	 * null.
	 */
	public String getSubtitle() {
		return null;
	}

	/**
	 * Hands out the same mutable profile live data that getNavigationState reads, so values posted
	 * here change what that getter returns.
	 */
	public final androidx.lifecycle.MutableLiveData<User> getViewModelStore() {
		return this.getUserProfileRepository().getProfileLiveData();
	}

	/**
	 * MagazineDiffCallback uses this to decide whether two pages are the same item; the base
	 * compares the two nodes with ci.i_2.b, and subclasses can override it.
	 */
	public boolean isSameContext(final ContextNode other) {
		return ci.i_2.b(this, other);
	}

	/**
	 * Returns null by default, and a null parcelable passed to ContextFactory.create yields null.
	 */
	public ContextParcelable toParcelable() {
		return null;
	}

	/**
	 * Stateless factory that restores node chains.
	 */
	public static final class ContextFactory {
		// Rebuilds a context chain from its parcelable form, resolving parents first.
		public static ContextNode create(ContextParcelable parcelable, RootContext rootContext) {
			// The parent defaults to the root, which is used whenever the saved chain has no
			// parent or its parent cannot be rebuilt.
			ContextNode parent = rootContext;
			ci.i_2.g(rootContext, "rootContext");
			// A null parcelable ends the recursion, so a top node with no parent parcelable ends
			// up attached to the default root.
			if (parcelable == null) {
				return null;
			}

			// The ordinal selects the node kind. Data of the wrong class breaks out of the switch
			// so the method returns null, while an unknown ordinal throws g8_2.
			switch(parcelable.getType().ordinal()) {
				case 0:
					// The root is reused rather than copied, so restoring any chain that reaches a
					// type-0 parcelable overwrites the root's flag.
					rootContext.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return rootContext;
				case 1: {
					// For example, an article parcelable whose parent is a type-0 parcelable first
					// gets the root back with its flag set, so the article is attached to the
					// root. With no parent parcelable, this call returns null and the default root
					// is kept.
					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					if (resolvedParent != null) {
						parent = resolvedParent;
					}

					Parcelable data = parcelable.getData();
					ArticleDetail detail;
					if (data instanceof ArticleDetail) {
						detail = (ArticleDetail)data;
					} else {
						detail = null;
					}

					if (detail == null) {
						break;
					}

					Object ignored = ArticleContext.ArticleContextFactory;
					ContextNode context = ArticleContext.ArticleContextFactory.create(detail, parent);
					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return context;
				}
				case 2: {
					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					if (resolvedParent != null) {
						parent = resolvedParent;
					}

					Parcelable data = parcelable.getData();
					Channel channel;
					if (data instanceof Channel) {
						channel = (Channel)data;
					} else {
						channel = null;
					}

					if (channel == null) {
						break;
					}

					ContextNode context = new ChannelContext(channel, parent);
					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return context;
				}
				case 3: {
					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					ContextNode contextParent = resolvedParent != null ? resolvedParent : parent;
					// Component nodes carry no data, so only the parent is restored; the messenger
					// and notifications cases below follow the same pattern.
					ContextNode context = new ComponentContext(contextParent);
					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return context;
				}
				case 4: {
					CommentContextParcelable commentParcelable;
					// The comment case needs the specialised parcelable, and a plain one returns
					// null before any parent is rebuilt.
					if (parcelable instanceof CommentContextParcelable) {
						commentParcelable = (CommentContextParcelable)parcelable;
					} else {
						commentParcelable = null;
					}

					if (commentParcelable == null) {
						break;
					}

					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					if (resolvedParent != null) {
						parent = resolvedParent;
					}

					Comment2 comment = commentParcelable.getComment();
					if (!(comment instanceof Comment2)) {
						comment = null;
					}

					if (comment == null) {
						break;
					}

					CommentContext context = new CommentContext(comment, commentParcelable.getProfile(), parent);
					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					// Copies the parcelable's scroll-to-last-comment flag into the node's
					// highlighted field.
					context.highlighted = commentParcelable.getScrollToLastComment();
					return context;
				}
				case 5: {
					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					if (resolvedParent != null) {
						parent = resolvedParent;
					}

					Parcelable data = parcelable.getData();
					ProfileCollection collection;
					if (data instanceof ProfileCollection) {
						collection = (ProfileCollection)data;
					} else {
						collection = null;
					}

					if (collection == null) {
						break;
					}

					FeedSection type = collection.getType();
					ContextNode context;
					// A collection type with ordinal 5 gets a BirthdaysContext, and every other
					// type becomes a plain ProfileCollectionContext.
					switch (type.ordinal()) {
						case 5:
							context = new BirthdaysContext(collection, parent, true);
							break;
						default:
							context = new ProfileCollectionContext(collection, parent);
							break;
					}

					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return context;
				}
				case 6: {
					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					if (resolvedParent != null) {
						parent = resolvedParent;
					}

					Parcelable data = parcelable.getData();
					BasicProfile profile;
					if (data instanceof BasicProfile) {
						profile = (BasicProfile)data;
					} else {
						profile = null;
					}

					if (profile == null) {
						break;
					}

					ContextNode context = new BasicProfileContext(profile, parent);
					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return context;
				}
				case 7: {
					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					if (resolvedParent != null) {
						parent = resolvedParent;
					}

					Parcelable data = parcelable.getData();
					ContactProfile contact;
					if (data instanceof ContactProfile) {
						contact = (ContactProfile)data;
					} else {
						contact = null;
					}

					if (contact == null) {
						break;
					}

					ContextNode context = new ProfileContext(contact, parent);
					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return context;
				}
				case 8: {
					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					if (resolvedParent != null) {
						parent = resolvedParent;
					}

					Parcelable data = parcelable.getData();
					Conversation2 conversation;
					if (data instanceof Conversation2) {
						conversation = (Conversation2)data;
					} else {
						conversation = null;
					}

					if (conversation == null) {
						break;
					}

					ContextNode context = new ConversationContext(conversation, parent);
					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return context;
				}
				case 9: {
					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					ContextNode contextParent = resolvedParent != null ? resolvedParent : parent;
					ContextNode context = new MessengerContext(contextParent);
					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return context;
				}
				case 10: {
					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					ContextNode contextParent = resolvedParent != null ? resolvedParent : parent;
					ContextNode context = new NotificationsContext(contextParent);
					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return context;
				}
				case 11: {
					ContextNode resolvedParent = create(parcelable.getParentContext(), rootContext);
					if (resolvedParent != null) {
						parent = resolvedParent;
					}

					Parcelable data = parcelable.getData();
					SearchEngine engine;
					if (data instanceof SearchEngine) {
						engine = (SearchEngine)data;
					} else {
						engine = null;
					}

					if (engine == null) {
						break;
					}

					// Engines of type platformArticles get the article search node, and all others
					// get the general search node.
					ContextNode context = engine.getType() == ArticleListType.platformArticles ? new SearchArticlesContext(engine, parent) : new SearchContext(engine, parent);
					context.shouldHideTabBar = parcelable.getRendererShouldHideTabBar();
					return context;
				}
				default:
					throw new g8_2();
			}

			// This is reached only through the breaks above, when the data is missing or of the
			// wrong class.
			return null;
		}
	}

	/** The signed-in user, as getNavigationState gives it; null when nobody is signed in. */
	public final User getCurrentUser() {
		return this.getNavigationState();
	}
}
