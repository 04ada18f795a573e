/*
 * Context for one search engine that writes results through the content DAO and reads them back as
 * a paged source. storeResults writes rows with ids hashed from their URLs and positions offset by
 * the page start. loadEngine deletes the engine's rows by key, and createPagingSource maps the
 * stored rows through ResultMapper. Engine settings come from two chained lazies: engineConfig
 * reads the "engines.<key>" map out of the SearchConfig held in dataSource.
 */
package context;

import androidx.lifecycle.a1_2;

import app.list.SearchPage;
import app.bookmarks.FeatureConfig;
import app.bookmarks.SearchConfig;
import app.grid2.CellItem;
import app.config.DateUtils2;
import app.article.SearchResult2;
import app.strings.Translator;
import app.json.JsonMapKt;
import rh.n_2;
import invalidation.ResultMapper;
import androidx.paging.DataSource;
import app.util.AnalyticsUtils;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.feature.SearchEngine;
import com.renmetix.androidcore.engine.search.json.SearchResponse;
import com.renmetix.androidcore.engine.search.json.SearchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class SearchContext extends ContextNode {
	public final SearchEngine engine;
	/**
	 * Holds a SearchConfig built from the app config, not a paging source.
	 */
	public final Lazy dataSource;
	/**
	 * Evaluating this also builds dataSource, because it reads the settings from it; the value may
	 * be null.
	 */
	public final Lazy engineConfig;

	public SearchContext(SearchEngine engine, ContextNode parent) {
		super(parent);

		this.engine = engine;
		dataSource = AnalyticsUtils.lazy(new SearchConfigFactory());
		engineConfig = AnalyticsUtils.lazy(new EnginesLookup());
	}

	@Override
	public final String getSubtitle() {
		Translator context = getTranslator();
		SearchEngine engine = this.engine;
		String label = engine.getLabel();
		// The engine's label is used if it has one, else its key; the chosen string goes through
		// the translator's lookup.
		return context.lookup(label == null ? engine.getKey() : label);
	}

	@Override
	public final ContextParcelable toParcelable() {
		ContextNode parent;
		return new ContextParcelable(ContextType.SEARCH_ENGINE, engine, (parent = this.parent) != null ? parent.toParcelable() : null, false);
	}

	public Object loadEngine(Continuation<? super Unit> continuation) {
		// Deletes stored content for this engine's key. Returns the suspension marker when the DAO
		// suspends, otherwise Unit.
		Object b = getDatabase().getContentDao().deleteByKey(engine.getKey(), continuation);
		return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
	}

	public Object createPagingSource(SearchPage page, Continuation<? super DataSource.Factory<Integer, CellItem>> continuation) {
		// Rows are selected by engine key, and each one is mapped through ResultMapper with this
		// context.
		return getDatabase().getContentDao().searchResults(engine.getKey()).map(new ResultMapper(6, this));
	}

	public Object storeResults(SearchResponse response, int offset, Continuation<? super Unit> continuation) {
		Collection collection = response.results;
		Object obj;
		// Null or empty results store nothing, and the method returns Unit straight away.
		if ((collection != null && !collection.isEmpty() ? 0 : 1) == 0) {
			Iterable results = response.results;
			ArrayList items = new ArrayList<>(n_2.f0(results, 10));
			int position = 0;
			for (Object item : results) {
				int position2 = position + 1;
				SearchResult result = (SearchResult) item;
				SearchEngine engine = this.engine;
				// Position is the page offset plus the index: offset 20 with three results stores
				// 20, 21 and 22.
				int offset2 = position + offset;
				// The id comes from the URL alone, so results that share a URL get the same id.
				String idSHA = DateUtils2.hashOf(result.getUrl());
				String engine2 = engine.getKey();
				String url = result.getUrl();
				String title = result.getTitle();
				String summary = result.getSummary();
				List<String> people = result.getAuthors();
				Date created = result.getCreated();
				String contentType = result.getContentType();
				String contentDescription = result.getContentDescription();
				Collection attachments = result.getAttachments();
				String attachmentsJson;
				// Attachments are serialized only when present; a null or empty list is stored as
				// null.
				if ((attachments != null && !attachments.isEmpty() ? 0 : 1) == 0) {
					attachmentsJson = a1_2.c0(result.getAttachments());
				} else {
					attachmentsJson = null;
				}
				items.add(new SearchResult2(idSHA, engine2, url, title, summary, people, created,
						contentType, contentDescription, attachmentsJson, offset2));
				position = position2;
			}
			obj = getDatabase().getContentDao().insertAll(items, continuation);
			// Passes suspension through; once insertAll completes normally, the method returns
			// Unit.
			if (obj == CoroutineSingletons.COROUTINE_SUSPENDED)
				return obj;
		}
		obj = Unit.INSTANCE;
		return obj;
	}

	final class SearchConfigFactory extends Lambda implements Function0 {
		public SearchConfigFactory() {
			super(0);
		}

		@Override
		public final Object invoke() {
			return new SearchConfig(SearchContext.this.getAppConfig(), SearchContext.this);
		}
	}

	final class EnginesLookup extends Lambda implements Function0 {
		@Override
		public final Object invoke() {
			FeatureConfig data = (SearchConfig) SearchContext.this.dataSource.getValue();
			String engine = SearchContext.this.engine.getKey();
			Map map = data.getSettings();
			// Without settings there is no engine config, so the result is null.
			if (map == null) {
				return null;
			}
			// Looks up "engines." followed by the engine key and reads the value as a map.
			return (Map) JsonMapKt.selectValue(Intrinsics.stringPlus("engines.", engine), map, true).getAs(Map.class, true);
		}

		public EnginesLookup() {
			super(0);
		}
	}
}
