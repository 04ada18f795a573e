/*
 * Holds the settings and collaborators that template rendering needs. The constructor only stores
 * its arguments and starts no work.
 */
package template;

import app.holder.TaggedHolder;

import loader.TemplateLoader;

import cache.CacheKey;
import cache.CacheOwner;
import text.Escaper;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class TemplateEngine implements Engine {
    public final boolean cacheEnabled;
    public final Locale locale;
    public final TemplateLoader loader;
    public final List<TemplateNode> templates;
    public final Map<String, TemplateNode> namedTemplates;
    public final Escaper escaper;
    public final CacheOwner<CacheKey, Object> valueResolvers;
    public final HelperRegistry helpers;
    public final ExecutorService executor;
    public final TaggedHolder options;

    public TemplateEngine(
        TemplateNode templates,
        boolean caching,
        Locale locale,
        Escaper escaper,
        CacheOwner<CacheKey, Object> valueResolvers,
        ExecutorService executor,
        List<TemplateNode> templateLocators,
        Map<String, TemplateNode> namedTemplates,
        TaggedHolder options,
        TemplateLoader loader,
        HelperRegistry helpers

    ) {
        // The TemplateNode parameter named templates is used only to build a default
        // TemplateLoader when none is passed. The templates field instead receives
        // templateLocators.
        if (loader == null) loader = new TemplateLoader(templates);
        this.cacheEnabled = caching;
        this.locale = locale;
        this.escaper = escaper;
        // The cache, executor, list and maps are stored as the given references, so later changes
        // made by the caller are visible through these fields.
        this.valueResolvers = valueResolvers;
        this.executor = executor;
        this.templates = templateLocators;
        this.namedTemplates = namedTemplates;
        this.options = options;
        this.loader = loader;
        this.helpers = helpers;
    }
}
