/*
 * Holds the Pebble loader, syntax, caches, locale and parser and evaluation options used for
 * template loading, and builds a PebbleEngine from the same loader, syntax, locale and caches.
 * getTemplate turns a name into the loader's cache key and looks it up in loadedTemplates. It runs
 * a TemplateLoadFunction only on a cache miss, so each key is lexed and parsed once while the
 * cache keeps the entry.
 */
package template.engine;

import io.pebbletemplates.pebble.PebbleEngine;
import io.pebbletemplates.pebble.cache.CacheKey;
import io.pebbletemplates.pebble.cache.PebbleCache;
import io.pebbletemplates.pebble.error.LoaderException;
import io.pebbletemplates.pebble.extension.ExtensionRegistry;
import io.pebbletemplates.pebble.lexer.Syntax;
import io.pebbletemplates.pebble.loader.Loader;
import io.pebbletemplates.pebble.parser.ParserOptions;
import io.pebbletemplates.pebble.template.EvaluationOptions;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class TemplateFactory {
    public final hp.b_2 logger;

    public final Loader<?> templateLoader;

    public final Syntax tokenizerFactory;

    public final boolean autoReload;

    public final ExecutorService executor;

    public final PebbleCache<CacheKey, Object> templateCache;
    public final PebbleCache<Object, sg.h_2>
        loadedTemplates;
    public final Locale locale;
    public final ExtensionRegistry configuration;
    public final ParserOptions renderer;
    public final EvaluationOptions resolver;
    /** Evaluation host of the templates this factory builds (Pebble templates render through an engine). */
    public final PebbleEngine engine;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public TemplateFactory(final Loader loader,
                           final Syntax tokenizerFactory,
                           final Locale locale,
                           final PebbleCache templateCache,
                           final PebbleCache loadedTemplates,
                           final ExtensionRegistry configuration, final ParserOptions renderer,
                           final EvaluationOptions resolver) {
        this.logger = hp.c_2.e(TemplateFactory.class);
        this.templateLoader = loader;
        this.tokenizerFactory = tokenizerFactory;
        // autoReload is fixed at false and executor at null; no constructor argument sets them.
        this.autoReload = false;
        this.locale = locale;
        this.templateCache = templateCache;
        this.executor = null;
        this.loadedTemplates = loadedTemplates;
        this.configuration = configuration;
        this.renderer = renderer;
        this.resolver = resolver;
        // The names cross over here: the templateCache argument becomes the engine's tag cache,
        // and loadedTemplates becomes its template cache, the same cache that getTemplate fills.
        this.engine = new PebbleEngine.Builder().loader(loader).syntax(tokenizerFactory).defaultLocale(locale)
                .tagCache(templateCache).templateCache(loadedTemplates).build();
    }

    public TemplateFactory() {
        throw null;
    }

    public final sg.h_2 getTemplate(final String templateName) {
        final Loader<?> loader = templateLoader;
        // A null name returns null before the loader is checked, so a null name never throws.
        if (templateName == null) { return null; }
        if (loader == null) { throw new LoaderException(null, "Loader has not yet been specified."); }
        // The key comes from the loader, so any names the loader maps to the same key share one
        // cache entry.
        final Object sourceKey = loader.createCacheKey(templateName);
        return (sg.h_2) loadedTemplates.computeIfAbsent(sourceKey, new TemplateLoadFunction(this, templateName, loader, sourceKey));
    }
}
