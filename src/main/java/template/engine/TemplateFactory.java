package template.engine;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class TemplateFactory {
    public final hp.b_2 logger;

    public final mg.a_2<?> templateLoader;

    public final lg.b_2 tokenizerFactory;

    public final boolean autoReload;

    public final ExecutorService executor;

    public final eg.b_2<eg.a_2, Object> templateCache;
    public final eg.b_2<Object, sg.h_2>
        loadedTemplates;
    public final Locale locale;
    public final gg.c_2 configuration;
    public final rg.d_2 renderer;
    public final sg.d_2 resolver;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public TemplateFactory(final mg.a_2 loader,
                           final lg.b_2 tokenizerFactory,
                           final Locale locale,
                           final eg.b_2 templateCache,
                           final eg.b_2 loadedTemplates,
                           final gg.c_2 configuration, final rg.d_2 renderer,
                           final sg.d_2 resolver) {
        this.logger = hp.c_2.e(TemplateFactory.class);
        this.templateLoader = loader;
        this.tokenizerFactory = tokenizerFactory;
        // This constructor always disables auto reload and leaves the executor null.
        this.autoReload = false;
        this.locale = locale;
        this.templateCache = templateCache;
        this.executor = null;
        this.loadedTemplates = loadedTemplates;
        this.configuration = configuration;
        this.renderer = renderer;
        this.resolver = resolver;
    }

    public TemplateFactory() {
        // The no-argument constructor always throws.
        throw null;
    }

    public final sg.h_2 getTemplate(final String templateName) {
        final mg.a_2<?> loader = templateLoader;
        // A null name returns null even when no loader is set.
        if (templateName == null) { return null; }
        if (loader == null) { throw new fg.c_2("Loader has not yet been specified."); }
        // Templates are cached by the loader's source key, not by name, so names that resolve to
        // the same key share one template.
        final Object sourceKey = loader.b(templateName);
        return (sg.h_2) loadedTemplates.computeIfAbsent(sourceKey, new TemplateLoadFunction(this, templateName, loader, sourceKey));
    }
}
