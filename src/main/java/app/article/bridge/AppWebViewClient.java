/*
 * Intercepts a WebView's navigations and subresource requests, and turns URLs with app-specific
 * schemes into in-app actions or locally served content. Both shouldOverrideUrlLoading variants
 * pass every navigation to handleUrl. handleUrl maps the URL scheme through findActionType and
 * LookupTables.actionMap to a handler, and most handlers launch a coroutine or hand an action to
 * the app graph's viewEvents. Both shouldInterceptRequest variants map the scheme the same way and
 * call resolveResource, which builds responses from Glide downloads, theme icons, bundled or
 * downloaded CSS, JS and fonts, a token-signed video link, or a content URI. A null response lets
 * the WebView fetch the URL itself, while the shared emptyResponse answers the request with no
 * content.
 */
package app.article.bridge;

import links.ExternalLinkType;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.w0_2;
import androidx.lifecycle.a1_2;

import app.util.AnalyticsUtils;

import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.article.blocks.MediaType;
import app.config.HttpUtils;
import app.config.RetrofitServiceFactory;
import app.config3.AppConfig;
import app.config3.EncryptedFileCache;
import app.content.BasicProfile;
import app.core.CoreLiveData;
import app.media.MediaUrlLoader;
import app.settings2.PreferencesStore;
import app.strings.TextKey;
import app.strings.Translator;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.ui.MediaUtils;

import codes.ActionCode;

import context.ArticleContext;
import context.BasicProfileContext;

import h7.u0_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;

import media.upload.VimeoClient;

import app.tokeninjection.TokenInjector;
import app.ui.WindowSize;

import rk.k1;
import rk.l0_2;
import rk.r1_2;

import app.bookmarks.StringConcat;

import widgets.WidgetFileCache;


/**
 * WebViewClient that serves app resources for the custom URL schemes and handles in-app link actions.
 */
public final class AppWebViewClient extends WebViewClient {
    /**
     * Opened by cssResponse and by the font and image branches of resolveResource; paths given to
     * it are relative to the APK's assets folder.
     */
    public final AssetManager assets;
    public final Context context;
    /**
     * Returned wherever a custom-scheme resource cannot be produced. Because it is non-null, the
     * WebView does not fall back to loading the URL itself, and one instance is shared by all such
     * requests.
     */
    public final WebResourceResponse emptyResponse;
    /**
     * Holds the article context weakly so this client does not keep it reachable; handleUrl's
     * fifth case does nothing while this is null or its referent has been cleared.
     */
    public WeakReference<ArticleContext> hostRef;

    /**
     * Registers an HTTP client factory with AnalyticsUtils and prepares emptyResponse. The context
     * is also used later for app graph lookups, assets, the cache and files folders, and the
     * package manager.
     */
    public AppWebViewClient(Context context) {
        this.context = context;
        this.assets = context.getAssets();
        // A Function0 whose invoke builds a fresh OkHttpClient from the shared HttpUtils builder,
        // with a TokenInjector built from the app graph's notifications and authStore.
        final class ClientFactory extends ci.j_2 implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                TokenInjector interceptor = new TokenInjector(AnalyticsUtils.getAppGraph(AppWebViewClient.this.context).notifications, AnalyticsUtils.getAppGraph(AppWebViewClient.this.context).authStore, null);
                okhttp3.OkHttpClient.Builder builder = HttpUtils.createOkHttpClientBuilder();
                // Adding the injector to interceptors() before the client is built means every
                // call made through that client passes through it.
                builder.interceptors().add(interceptor);
                return new okhttp3.OkHttpClient(builder);
            }

            ClientFactory() {
                super(0);
            }
        }
        // The factory is only handed to AnalyticsUtils; this class never calls invoke itself.
        AnalyticsUtils.registerClientFactory(new ClientFactory());
        // All three arguments are null, so this response carries no MIME type, no encoding and no
        // body.
        this.emptyResponse = new WebResourceResponse(null, null, null);
    }

    /**
     * Walks ExternalLinkType.allValues() in order and returns the first value for which ci.i_2.b
     * reports a hit on that value's scheme and the given one. It returns 0 when there is no hit,
     * and every caller treats 0 as a scheme the app does not handle.
     */
    public static int findActionType(String scheme) {
        int[] allValues = ExternalLinkType.allValues();
        int result = 0;
        for (int value : allValues) {
            if (ci.i_2.b(ExternalLinkType.getScheme(value), scheme)) {
                result = value;
                // Stopping at the first hit means that if two link types shared a scheme, the one
                // earlier in allValues would win.
                break;
            }
        }
        return result;
    }

    /**
     * Decides what a tapped URL does, since WebView navigation is always suppressed. The scheme is
     * mapped to a link type, the link type to an action number through LookupTables.actionMap, and
     * the action picks a branch. Action numbers without a case here fall to the default branch,
     * which treats str as an ordinary link. These include 0 from unset table entries, -1 for
     * unknown schemes, and 6 to 11. No branch returns a value.
     */
    public final void handleUrl(WebView webView, String str) {
        Uri parse = Uri.parse(str);
        int fallback = 0;
        String scheme;
        int linkType;
        // Uri.parse does not validate its input, so a string without a scheme gets here with
        // getScheme null and is given link type 0.
        if (parse != null && (scheme = parse.getScheme()) != null) {
            linkType = findActionType(scheme);
        } else {
            linkType = 0;
        }
        // noMatch is the typeMap result used in case 3 when the type query names no ActionCode, so
        // such links end in the error log.
        int noMatch = -1;
        int action;
        // A URL with no scheme, or one that findActionType does not know, gets action -1. No case
        // handles -1, so it goes to the default branch.
        if (linkType == 0) {
            action = -1;
        } else {
            // Indexes actionMap by ActionCode.toIndex of the link type. For example, an index
            // holding 3 selects case 3, while an index left unset in LookupTables yields 0 and the
            // default branch.
            action = LookupTables.actionMap[ActionCode.toIndex(linkType)];
        }
        // Assigned during each launch below before being passed on as the parent context.
        kotlin.coroutines.CoroutineContext parentContext = null;
        switch (action) {
            // Case 1 reads its target from the url query parameter and opens it through
            // OpenInBrowserCoroutine. A URL without that parameter is ignored.
            case 1: {
                Uri parse2 = Uri.parse(str);
                if (parse2 != null) {
                    String queryParameter = parse2.getQueryParameter("url");
                    if (queryParameter != null) {
                        // The lambda ignores its scope argument and runs a new
                        // OpenInBrowserCoroutine with the continuation it receives, so the
                        // coroutine machinery drives any suspension.
                        kotlin.jvm.functions.Function2 block = (scope, continuation) -> new OpenInBrowserCoroutine(this, queryParameter).run((kotlin.coroutines.Continuation) continuation);
                        // Launch the block as a standalone coroutine on the default dispatcher
                        if ((3 & 1) != 0) {
                            parentContext = uh.g_2.s;
                        }
                        int start;
                        // Both bit tests use the constant 3, so each one is true: parentContext is
                        // always uh.g_2.s and start is always 1.
                        if ((3 & 2) != 0) {
                            start = 1;
                        } else {
                            start = 0;
                        }
                        kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, parentContext, true);
                        kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = l0_2.a;
                        // The DefaultScheduler from l0_2.a is added only when the combined context
                        // is not already that scheduler and holds nothing under the uh.e_2.a_2.s
                        // key. A context that already has an entry there keeps it.
                        if (coroutineContext != dispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                            coroutineContext = coroutineContext.plus(dispatcher);
                        }
                        rk.a_2<kotlin.Unit> coroutine;
                        // start is never 2 here, so fallback (0) decides the test and an r1_2 is
                        // always created rather than a k1. k0 then starts it with start 1, the
                        // coroutine itself and the block.
                        if ((start == 2 ? 1 : fallback) != 0) {
                            coroutine = new k1(coroutineContext, block);
                        } else {
                            coroutine = new r1_2(coroutineContext, true);
                        }
                        coroutine.k0(start, coroutine, block);
                    }
                }
                return;
            }
            // Case 2 hands the whole URL string to MediaUtils.loadFileResource without parsing it
            // here.
            case 2:
                MediaUtils.loadFileResource(this.context, str);
                return;
            // Case 3 needs both a type and an id query parameter. The type must name an ActionCode
            // from valuesFor(1) whose typeMap entry is 1; any other type is logged as unrecognised
            // and nothing runs.
            case 3: {
                Uri parse3 = Uri.parse(str);
                if (parse3 != null) {
                    String queryParameter = parse3.getQueryParameter("type");
                    if (queryParameter != null) {
                        int[] actionCodes = ActionCode.valuesFor(1);
                        int length = actionCodes.length;
                        int index = 0;
                        int actionCode;
                        // Linear search over valuesFor(1). actionCode stays 0 when the loop runs
                        // past the end, and the check below turns 0 into noMatch.
                        while (true) {
                            if (index >= length) {
                                actionCode = 0;
                                break;
                            }
                            actionCode = actionCodes[index];
                            if (ci.i_2.b(ActionCode.name(actionCode), queryParameter)) {
                                break;
                            }
                            index++;
                        }
                        // typeMap holds 1 only at index 0, so only the ActionCode whose toIndex is
                        // 0 passes. Any other code that was found yields 0 and is logged.
                        if ((actionCode != 0 ? LookupTables.typeMap[ActionCode.toIndex(actionCode)] : noMatch) == 1) {
                            String queryParameter2 = parse3.getQueryParameter("id");
                            // A recognised type without an id is dropped silently, without a log
                            // entry.
                            if (queryParameter2 == null) {
                                return;
                            }
                            // Starts HandleUrlCoroutine with the id. The launch steps that follow
                            // are the same constant-driven sequence as in case 1, so an r1_2 runs
                            // the block with start 1.
                            kotlin.jvm.functions.Function2 block = (scope, continuation) -> new HandleUrlCoroutine(this, queryParameter2).run((kotlin.coroutines.Continuation) continuation);
                            // Launch the block as a standalone coroutine on the default dispatcher
                            if ((3 & 1) != 0) {
                                parentContext = uh.g_2.s;
                            }
                            int start;
                            if ((3 & 2) != 0) {
                                start = 1;
                            } else {
                                start = 0;
                            }
                            kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, parentContext, true);
                            kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = l0_2.a;
                            if (coroutineContext != dispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                                coroutineContext = coroutineContext.plus(dispatcher);
                            }
                            rk.a_2<kotlin.Unit> coroutine;
                            if ((start == 2 ? 1 : fallback) != 0) {
                                coroutine = new k1(coroutineContext, block);
                            } else {
                                coroutine = new r1_2(coroutineContext, true);
                            }
                            coroutine.k0(start, coroutine, block);
                            return;
                        }
                        // Reached only when the type named no ActionCode or mapped to a typeMap
                        // value other than 1.
                        Log.e("WebViewClient", ci.i_2.l(queryParameter, "Unrecognised action type - "));
                        return;
                    }
                }
                return;
            }
            // Case 4 opens media. The url and type parameters are both required, and the search
            // below must find a MediaType for the type tag; otherwise the link is ignored without
            // logging.
            case 4: {
                Uri parse4 = Uri.parse(str);
                if (parse4 == null) {
                    return;
                }
                String queryParameter = parse4.getQueryParameter("url");
                if (queryParameter == null) {
                    return;
                }
                String typeTag = parse4.getQueryParameter("type");
                if (typeTag == null) {
                    return;
                }
                MediaType[] values = MediaType.values();
                int length2 = values.length;
                int i3 = 0;
                MediaType mediaType;
                while (true) {
                    if (i3 >= length2) {
                        mediaType = null;
                        break;
                    }
                    mediaType = values[i3];
                    if (ci.i_2.b(mediaType.tag, typeTag)) {
                        break;
                    }
                    i3++;
                }
                // An unmatched type tag ends the tap silently.
                if (mediaType == null) {
                    return;
                }
                String str2;
                // mediaTypeMap holds 1 only at ordinal 18, so only that MediaType gets a dedicated
                // viewer package. Every other type leaves str2 null and goes to
                // OpenExternalMediaCoroutine.
                switch (LookupTables.mediaTypeMap[mediaType.ordinal()]) {
                    case 1:
                        str2 = "com.microsoft.stream";
                        break;
                    default:
                        str2 = null;
                        break;
                }
                boolean z;
                if (str2 != null) {
                    PackageManager packageManager = this.context.getPackageManager();
                    // getPackageInfo throws when the package is not installed. Any throwable here
                    // is read as "not installed" instead of failing the tap.
                    try {
                        packageManager.getPackageInfo(str2, 1);
                        z = true;
                    } catch (Throwable unused) {
                        z = false;
                    }
                } else {
                    z = false;
                }
                // With the package installed, the URL is wrapped in an ACTION_VIEW intent
                // restricted to that package, so no app chooser is involved. The intent is then
                // handed in a StartIntentAction, along with the viewEvents actions, to a1_2.i.
                if (z) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(queryParameter));
                    intent.setPackage("com.microsoft.stream");
                    CoreLiveData liveData = AnalyticsUtils.getAppGraph(this.context).viewEvents;
                    StartIntentAction startIntentAction = new StartIntentAction(intent);
                    a1_2.i(liveData.actions, startIntentAction);
                    return;
                }
                // Without the package, the url parameter goes to OpenExternalMediaCoroutine,
                // launched with the same sequence as in case 1.
                kotlin.jvm.functions.Function2 block = (scope, continuation) -> new OpenExternalMediaCoroutine(this, queryParameter).run((kotlin.coroutines.Continuation) continuation);
                // Launch the block as a standalone coroutine on the default dispatcher
                if ((3 & 1) != 0) {
                    parentContext = uh.g_2.s;
                }
                int start;
                if ((3 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, parentContext, true);
                kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = l0_2.a;
                if (coroutineContext != dispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                    coroutineContext = coroutineContext.plus(dispatcher);
                }
                rk.a_2<kotlin.Unit> coroutine;
                if ((start == 2 ? 1 : fallback) != 0) {
                    coroutine = new k1(coroutineContext, block);
                } else {
                    coroutine = new r1_2(coroutineContext, true);
                }
                coroutine.k0(start, coroutine, block);
                return;
            }
            // Case 5 loads a profile into this WebView. It needs a parsable URL, a live
            // ArticleContext from hostRef and a host part, and returns quietly if any of these is
            // missing.
            case 5: {
                Uri parse5 = Uri.parse(str);
                if (parse5 == null) {
                    return;
                }
                WeakReference<ArticleContext> ref = this.hostRef;
                if (ref == null) {
                    return;
                }
                ArticleContext articleContext = ref.get();
                if (articleContext == null) {
                    return;
                }
                String host = parse5.getHost();
                if (host == null) {
                    return;
                }
                // The URL host becomes the second field of a BasicProfile whose other fields are
                // all null. For example, a URL whose authority is abc gives a profile built from
                // abc.
                BasicProfileContext profileContext = new BasicProfileContext(new BasicProfile(null, host, null, null, null, null), articleContext);
                // The block captures articleContext directly, so the context stays reachable until
                // the coroutine finishes even though hostRef holds it weakly.
                kotlin.jvm.functions.Function2 block = (scope, continuation) -> new LoadUrlInWebViewCoroutine(articleContext, profileContext, webView).run((kotlin.coroutines.Continuation) continuation);
                // Launch the block as a standalone coroutine on the default dispatcher
                if ((3 & 1) != 0) {
                    parentContext = uh.g_2.s;
                }
                int start;
                if ((3 & 2) != 0) {
                    start = 1;
                } else {
                    start = 0;
                }
                kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, parentContext, true);
                kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = l0_2.a;
                if (coroutineContext != dispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                    coroutineContext = coroutineContext.plus(dispatcher);
                }
                rk.a_2<kotlin.Unit> coroutine;
                if ((start == 2 ? 1 : fallback) != 0) {
                    coroutine = new k1(coroutineContext, block);
                } else {
                    coroutine = new r1_2(coroutineContext, true);
                }
                coroutine.k0(start, coroutine, block);
                return;
            }
            // Default handles every other action, including -1 and 0. A URL that
            // HttpUtils.parseUrl accepts goes to HandleUrlLinkCoroutine with both the raw string
            // and the parsed form.
            default: {
                okhttp3.HttpUrl parseUrl = HttpUtils.parseUrl(str);
                if (parseUrl != null) {
                    kotlin.jvm.functions.Function2 block = (scope, continuation) -> new HandleUrlLinkCoroutine(this, str, parseUrl).run((kotlin.coroutines.Continuation) continuation);
                    // Launch the block as a standalone coroutine on the default dispatcher
                    if ((3 & 1) != 0) {
                        parentContext = uh.g_2.s;
                    }
                    int start;
                    if ((3 & 2) != 0) {
                        start = 1;
                    } else {
                        start = 0;
                    }
                    kotlin.coroutines.CoroutineContext coroutineContext = rk.w_2.a(uh.g_2.s, parentContext, true);
                    kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = l0_2.a;
                    if (coroutineContext != dispatcher && coroutineContext.get(uh.e_2.a_2.s) == null) {
                        coroutineContext = coroutineContext.plus(dispatcher);
                    }
                    rk.a_2<kotlin.Unit> coroutine;
                    if ((start == 2 ? 1 : fallback) != 0) {
                        coroutine = new k1(coroutineContext, block);
                    } else {
                        coroutine = new r1_2(coroutineContext, true);
                    }
                    coroutine.k0(start, coroutine, block);
                } else {
                    // A string that parseUrl rejects is wrapped in an OpenLinkAction, which also
                    // receives this client, and handed with the viewEvents actions to a1_2.i.
                    CoreLiveData liveData = AnalyticsUtils.getAppGraph(this.context).viewEvents;
                    OpenLinkAction openLinkAction = new OpenLinkAction(str, this);
                    a1_2.i(liveData.actions, openLinkAction);
                }
                return;
            }
        }
    }

    /**
     * Wraps the asset at path str in a UTF-8 text/css response. If opening fails, the error is
     * logged and emptyResponse is returned, so callers never receive null. The opened stream is
     * handed to the response rather than read here.
     */
    public final WebResourceResponse cssResponse(String str) {
        WebResourceResponse webResourceResponse;
        try {
            webResourceResponse = new WebResourceResponse("text/css", "UTF-8", this.assets.open(str));
        } catch (Throwable th) {
            Log.w("Intrinsics", "Error caught", th);
            webResourceResponse = null;
        }
        return webResourceResponse == null ? this.emptyResponse : webResourceResponse;
    }

    /**
     * Builds the response for one intercepted request, where i is the link type from
     * findActionType and case i - 1 picks the handler; for example, i = 5 gives case 4, the named
     * resources. A null return lets the WebView load the URL normally, and emptyResponse answers
     * it with nothing. Any throwable not handled inside a case is rethrown unchanged through
     * sneakyThrow.
     */
    public final WebResourceResponse resolveResource(WebView webView, int i, Uri uri) {
        try {
            // 0 means the scheme is not handled, and both callers filter it out. If 0 arrives
            // anyway, throw null raises a NullPointerException, which the outer catch rethrows.
            if (i == 0) {
                throw null;
            }
            int defaultSize = 0;
            switch (i - 1) {
                // Image download needs url, originalWidth and originalHeight, and qk.o.p0 must
                // give a non-null value for both sizes. Otherwise a warning is logged and
                // emptyResponse is returned.
                case 0: {
                    String queryParameter = uri.getQueryParameter("url");
                    String queryParameter7 = uri.getQueryParameter("originalWidth");
                    Integer width;
                    // A missing dimension stays null and stops the load below.
                    if (queryParameter7 == null) {
                        width = null;
                    } else {
                        width = qk.o.p0(queryParameter7);
                    }
                    String queryParameter8 = uri.getQueryParameter("originalHeight");
                    Integer height;
                    if (queryParameter8 == null) {
                        height = null;
                    } else {
                        height = qk.o.p0(queryParameter8);
                    }
                    if (queryParameter != null && width != null && height != null) {
                        try {
                            // Glide fetches the image into a file at the original dimensions, and
                            // submit().get() blocks the calling thread until the file is ready or
                            // the load fails.
                            com.bumptech.glide.RequestBuilder<File> request = com.bumptech.glide.Glide.with(webView.getContext()).asFile()
                                    .load(queryParameter).override(width, height);
                            com.bumptech.glide.load.Option<Integer> sizeOption = MediaUrlLoader.requestedSizeOption;
                            Context context5 = webView.getContext();
                            WindowSize windowSize = AnalyticsUtils.getAppGraph(context5).connectionState.getValue();
                            // The window width from the app graph's connectionState goes into
                            // requestedSizeOption, with 0 when no WindowSize is known.
                            // includeWidthInKeyOption is set to false, and app_logo is Glide's
                            // error drawable.
                            Integer imageSize = windowSize != null ? windowSize.width : null;
                            File file4 = request.set(sizeOption,
                                    imageSize != null ? imageSize.intValue() : defaultSize).set(MediaUrlLoader.includeWidthInKeyOption, Boolean.FALSE)
                                    .error(com.renmetix.afklmeventapp.R.drawable.app_logo).submit().get();
                            FileInputStream fileInputStream = new FileInputStream(file4);
                            // The MIME type is the bare "image" with no subtype, and the file
                            // stream is passed on still open.
                            return new WebResourceResponse("image", null, fileInputStream);
                        } catch (Throwable th4) {
                            Log.e("WebView", "Could not load image due to fatal error.", th4);
                            return this.emptyResponse;
                        }
                    }
                    Log.w("WebView", ci.i_2.l(uri, "Missing expected url parameters cannot load image @ "));
                    return this.emptyResponse;
                }
                // This case logs and returns null, so the WebView goes on to request the URL
                // itself.
                case 2:
                    Log.e("ArticleWebViewClient", "Loading o4c-show-image is not implemented");
                    return null;
                // Icon rendering requires name, while color is optional. A color value that
                // Color.parseColor rejects is logged and ignored instead of failing the request.
                case 3: {
                    String queryParameter4 = uri.getQueryParameter("name");
                    Integer num;
                    try {
                        String queryParameter3 = uri.getQueryParameter("color");
                        if (queryParameter3 != null) {
                            num = Color.parseColor(ci.i_2.l(queryParameter3, "#"));
                        } else {
                            num = null;
                        }
                    } catch (Throwable th2) {
                        Log.w("Intrinsics", "Error caught", th2);
                        num = null;
                    }
                    String message;
                    if (queryParameter4 == null) {
                        message = ci.i_2.l(uri, "Missing expected url parameters cannot load icon @ ");
                    } else {
                        // Lookup order is first the current AppConfig image for the name in the
                        // app's dark-mode setting, then the Icon found by scanning iconName
                        // values, then a bare LocalImageResource built from the name. After this
                        // block image is never null.
                        AppConfig appConfig = AnalyticsUtils.getAppGraph(this.context).configStore.getCurrentConfig();
                        LocalImageResource image;
                        if (appConfig == null) {
                            image = null;
                        } else {
                            image = appConfig.getImage(queryParameter4, AnalyticsUtils.getAppGraph(this.context).appModel.darkMode);
                        }
                        if (image == null) {
                            Icon[] values = Icon.values();
                            int length = values.length;
                            int i2 = 0;
                            Icon icon;
                            while (true) {
                                if (i2 >= length) {
                                    icon = null;
                                    break;
                                }
                                icon = values[i2];
                                if (ci.i_2.b(icon.iconName, queryParameter4)) {
                                    break;
                                }
                                i2++;
                            }
                            if (icon == null) {
                                image = null;
                            } else {
                                image = icon.toLocalImage();
                            }
                            if (image == null) {
                                image = new LocalImageResource(null, queryParameter4);
                            }
                        }
                        Context context3 = webView.getContext();
                        // A drawable that cannot be loaded falls through to a warning naming both
                        // the icon and the request URI.
                        Drawable drawable = image.loadDrawable(context3);
                        if (drawable != null) {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // The drawable goes through a2.a_2.y, and the result is passed with
                            // the optional color to a1_2.Z and compressed to PNG in memory. PNG is
                            // lossless, so the quality argument of 0 has no effect.
                            a1_2.Z(a2.a_2.y(drawable, 0, 0, 7), num)
                                    .compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                            byte[] bytes = byteArrayOutputStream.toByteArray();
                            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                            return new WebResourceResponse("image/png", null, byteArrayInputStream);
                        }
                        message = "Cannot find icon '" + queryParameter4 + "' @ " + uri;
                    }
                    Log.w("WebView", message);
                    return this.emptyResponse;
                }
                // Named resources: fixed names are served first, and any other name is looked up
                // according to the type parameter, as a font or as a PNG asset.
                case 4: {
                    Log.d("WebView", ci.i_2.l(uri, "Trying to load html-resource @ "));
                    String queryParameter5 = uri.getQueryParameter("name");
                    String queryParameter6 = uri.getQueryParameter("type");
                    // Without a name nothing can match, so the method goes straight to the "No
                    // match" warning.
                    if (queryParameter5 != null) {
                        switch (queryParameter5) {
                            case "project.css": {
                                // project.css prefers a copy under templates in the app files
                                // folder. It falls back to a bundled asset whose path is built
                                // from build_assets/ and the same relative path, with a failed
                                // open swallowed. If neither source gives a stream, emptyResponse
                                // is returned.
                                File filesDirectory = AnalyticsUtils.getFilesDirectory(this.context);
                                File cssFile = new File(filesDirectory, "templates/project.css");
                                if (!cssFile.exists()) {
                                    cssFile = null;
                                }
                                InputStream cssStream;
                                if (cssFile == null) {
                                    cssStream = null;
                                } else {
                                    cssStream = new FileInputStream(cssFile);
                                }
                                if (cssStream == null) {
                                    InputStream assetStream = null;
                                    try {
                                        assetStream = this.assets.open(ci.i_2.l("templates/project.css", "build_assets/"));
                                    } catch (Exception unused) {
                                    }
                                    cssStream = assetStream;
                                }
                                if (cssStream == null) {
                                    Log.w("WebView", "Could not find cache resource 'templates/project.css'");
                                    return this.emptyResponse;
                                }
                                return new WebResourceResponse("text/css", "UTF-8", cssStream);
                            }
                            case "core.css":
                                return cssResponse("css/core.css");
                            // widgets.js is read from a file in the cache folder through the
                            // WidgetFileCache's encryptedFileProvider, and only when that file
                            // exists; otherwise the page gets emptyResponse.
                            case "widgets.js": {
                                Context appContext = this.context;
                                File cacheDir = appContext.getCacheDir();
                                File file = new File(cacheDir, "widgets.js");
                                EncryptedFileCache widgetFileCache = new WidgetFileCache(appContext, file);
                                if (file.exists()) {
                                    q1.a_2.a_3 inputStream = ((q1.a_2) widgetFileCache.encryptedFileProvider.getValue()).a();
                                    return new WebResourceResponse("text/css", "UTF-8", inputStream);
                                }
                                return this.emptyResponse;
                            }
                            // The remaining fixed names map to bundled files under js/ through
                            // cssResponse, which logs and returns emptyResponse if an asset is
                            // missing.
                            case "jquery-3.4.1.min.js":
                                return cssResponse("js/jquery-3.4.1.min.js");
                            case "core.js":
                                return cssResponse("js/core.js");
                            case "intersection-observer.js":
                                return cssResponse("js/intersection-observer.js");
                            default:
                                break;
                        }
                        // Names not listed above need a type. With no type, or a type other than
                        // font or asset, the request ends in the "No match" warning.
                        if (queryParameter6 != null) {
                            if (ci.i_2.b(queryParameter6, "font")) {
                                // Font lookup tries name.ttf and then name.otf under the files
                                // folder's fonts directory, and only after that the bundled
                                // build_assets/fonts folder.
                                File filesDirectory2 = AnalyticsUtils.getFilesDirectory(this.context);
                                String ttfPath = StringConcat.concat("fonts/", queryParameter5, ".ttf");
                                File fontFile = new File(filesDirectory2, ttfPath);
                                // isWithin rejects a name whose resolved path leaves the fonts
                                // directory. For example, the name ../templates/x gives
                                // fonts/../templates/x.ttf, which resolves to
                                // files/templates/x.ttf and is refused.
                                if (!fontFile.exists() || !isWithin(new File(filesDirectory2, "fonts"), fontFile)) {
                                    fontFile = null;
                                }
                                if (fontFile == null) {
                                    File filesDirectory3 = AnalyticsUtils.getFilesDirectory(this.context);
                                    String otfPath = StringConcat.concat("fonts/", queryParameter5, ".otf");
                                    fontFile = new File(filesDirectory3, otfPath);
                                    if (!fontFile.exists() || !isWithin(new File(filesDirectory3, "fonts"), fontFile)) {
                                        fontFile = null;
                                    }
                                }
                                FileInputStream fileInputStream2;
                                if (fontFile == null) {
                                    fileInputStream2 = null;
                                } else {
                                    fileInputStream2 = new FileInputStream(fontFile);
                                }
                                InputStream fontStream = null;
                                if (fileInputStream2 == null) {
                                    try {
                                        // Bundled fonts are checked against the directory listing
                                        // with rh.k_2.g0 before opening, with .ttf tried first. An
                                        // IO failure here is swallowed and leaves fontStream null.
                                        String[] list = this.assets.list("build_assets/fonts");
                                        if (list != null) {
                                            if (rh.k_2.g0(ci.i_2.l(".ttf", queryParameter5), list)) {
                                                fontStream = this.assets.open("build_assets/fonts/" + queryParameter5 + ".ttf");
                                            } else if (rh.k_2.g0(ci.i_2.l(".otf", queryParameter5), list)) {
                                                fontStream = this.assets.open("build_assets/fonts/" + queryParameter5 + ".otf");
                                            }
                                        }
                                    } catch (Exception unused2) {
                                    }
                                } else {
                                    fontStream = fileInputStream2;
                                }
                                // Neither the files folder nor the bundled assets gave a stream
                                // for this name.
                                if (fontStream == null) {
                                    Log.w("WebView", "Could not find font resource '" + queryParameter5 + "'");
                                    return this.emptyResponse;
                                }
                                // The Access-Control-Allow-Origin * header lets a page from any
                                // origin use the font, because CSS font loading requires CORS
                                // approval for cross-origin responses.
                                Map headers = u0_2.C(new kotlin.Pair<>("Access-Control-Allow-Origin", "*"));
                                return new WebResourceResponse("font", "UTF-8", 200, "OK", headers, fontStream);
                            }
                            if (ci.i_2.b(queryParameter6, "asset")) {
                                // The asset type serves images/name.png from the APK assets. A
                                // failed open is logged and gives emptyResponse.
                                String imagePath = "images/" + queryParameter5 + ".png";
                                WebResourceResponse assetResponse = null;
                                try {
                                    InputStream open = this.assets.open(imagePath);
                                    assetResponse = new WebResourceResponse("image/png", null, open);
                                } catch (Throwable th3) {
                                    Log.w("Intrinsics", "Error caught", th3);
                                }
                                if (assetResponse == null) {
                                    assetResponse = this.emptyResponse;
                                }
                                return assetResponse;
                            }
                        }
                    }
                    Log.w("WebView", "No match found for resource '" + queryParameter5 + "' of type " + queryParameter6 + ".");
                    return this.emptyResponse;
                }
                // Video link: the link parameter must parse as an HTTP URL. A VimeoClient built
                // from the app graph's networkClient and platformServices then fetches a token for
                // it, and without a token the result is emptyResponse.
                case 6: {
                    String queryParameter10 = uri.getQueryParameter("link");
                    if (queryParameter10 != null) {
                        okhttp3.HttpUrl parseUrl = HttpUtils.parseUrl(queryParameter10);
                        if (parseUrl != null) {
                            PreferencesStore preferences = AnalyticsUtils.getAppGraph(this.context).networkClient;
                            RetrofitServiceFactory retrofitFactory = AnalyticsUtils.getAppGraph(this.context).platformServices;
                            VimeoClient vimeoClient = new VimeoClient(preferences, retrofitFactory);
                            // The token fetch is a coroutine run through w0_2.Z, and its result is
                            // cast to String.
                            String token = (String) w0_2.Z((scope, continuation) -> new FetchTokenCoroutine(vimeoClient, parseUrl).run((kotlin.coroutines.Continuation) continuation));
                            if (token != null) {
                                okhttp3.HttpUrl.Builder urlBuilder = parseUrl.newBuilder();
                                // The token is added as the tempt query parameter before the URL
                                // passes through authService.appendUrlParams.
                                urlBuilder.addQueryParameter("tempt", token);
                                okhttp3.HttpUrl tokenUrl = urlBuilder.build();
                                String resolvedUrl = AnalyticsUtils.getAppGraph(this.context).authService.appendUrlParams(tokenUrl).toString();
                                Map headers = u0_2.C(new kotlin.Pair<>("Access-Control-Allow-Origin", "*"));
                                // The body is the text that a1_2.c0 returns for a one-entry map
                                // from url to the resolved link, encoded with qk.a_2.b. It is sent
                                // as text/html with status 200 and the same open CORS header used
                                // for fonts.
                                String body = a1_2.c0(u0_2.C(new kotlin.Pair<>("url", resolvedUrl)));
                                ByteArrayInputStream bodyStream = null;
                                // If a1_2.c0 gives null, the response still has status 200 but no
                                // body stream.
                                if (body != null) {
                                    byte[] bytes = body.getBytes(qk.a_2.b);
                                    bodyStream = new ByteArrayInputStream(bytes);
                                }
                                return new WebResourceResponse("text/html", "utf-8", 200, "OK", headers, bodyStream);
                            }
                        }
                    }
                    return this.emptyResponse;
                }
                // Content URI: the uri parameter is opened through the ContentResolver, and the
                // MIME type comes from getType. Any failure is logged and becomes emptyResponse.
                case 7: {
                    String queryParameter2 = uri.getQueryParameter("uri");
                    if (queryParameter2 != null) {
                        try {
                            Uri parse = Uri.parse(queryParameter2);
                            if (parse != null) {
                                InputStream openInputStream = this.context.getContentResolver().openInputStream(parse);
                                if (openInputStream != null) {
                                    String type = this.context.getContentResolver().getType(parse);
                                    return new WebResourceResponse(type, null, openInputStream);
                                }
                            }
                        } catch (Throwable th) {
                            Log.e("WebView", ci.i_2.l(uri, "Could not load content for "), th);
                        }
                    }
                    return this.emptyResponse;
                }
                // i = 2, i = 6 and any value above 8 land here and are left to the WebView.
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // Runs when the renderer process dies. If a config is loaded, an unknown-error alert with
        // an OK button is shown using that config's translator; without a config nothing is shown.
        Log.e("WebViewClient", "Error loading html - Render Process Gone");
        Context applicationContext = this.context.getApplicationContext();
        AppConfig appConfig = AnalyticsUtils.getAppGraph(applicationContext).configStore.getCurrentConfig();
        if (appConfig != null) {
            Translator translator = appConfig.createThemeConfig();
            Context applicationContext2 = this.context.getApplicationContext();
            AlertDialogs.showAlert(AnalyticsUtils.getAppGraph(applicationContext2).permissions,
                    AlertParams.AlertParamsFactory.createWithOkConfirm(AlertParams.DEFAULT, translator, TextKey.UNKNOWN_ERROR_TITLE, TextKey.UNKNOWN_ERROR_MESSAGE), null, 6);
        }
        // Returning true tells the WebView that the app has handled the loss, so the app process
        // is not terminated; the affected WebView cannot be used again.
        return true;
    }

    /**
     * Request-object variant: only URLs whose scheme maps to a link type reach resolveResource. A
     * null result, whether from an unknown scheme or from a handler, is logged and lets the
     * WebView fetch the URL itself.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        String scheme = webResourceRequest.getUrl().getScheme();
        int findActionType;
        if (scheme == null) {
            findActionType = 0;
        } else {
            findActionType = findActionType(scheme);
        }
        WebResourceResponse resolveResource;
        if (findActionType == 0) {
            resolveResource = null;
        } else {
            Uri url = webResourceRequest.getUrl();
            resolveResource = resolveResource(webView, findActionType, url);
        }
        if (resolveResource == null) {
            Log.d("WebView", ci.i_2.l(webResourceRequest.getUrl(), "Letting web view handle: "));
        }
        return resolveResource;
    }

    /**
     * String variant with the same logic, except that the URL is parsed once for its scheme and
     * again for resolveResource.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        Uri parse = Uri.parse(str);
        String scheme;
        int findActionType;
        if (parse != null && (scheme = parse.getScheme()) != null) {
            findActionType = findActionType(scheme);
        } else {
            findActionType = 0;
        }
        WebResourceResponse resolveResource;
        if (findActionType == 0) {
            resolveResource = null;
        } else {
            Uri parse2 = Uri.parse(str);
            resolveResource = resolveResource(webView, findActionType, parse2);
        }
        if (resolveResource == null) {
            Log.d("WebView", ci.i_2.l(str, "Letting web view handle: "));
        }
        return resolveResource;
    }

    /**
     * Every navigation is claimed by returning true, so the WebView never follows a link itself;
     * handleUrl alone decides whether anything happens.
     */
    @Override
    @TargetApi(24)
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String uri = webResourceRequest.getUrl().toString();
        handleUrl(webView, uri);
        return true;
    }

    /**
     * String variant for older platforms, with the same behaviour.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        handleUrl(webView, str);
        return true;
    }

    // Whether the file lies inside the given base folder once paths are resolved.
    private static boolean isWithin(File base, File file) {
        try {
            // Comparing canonical paths resolves .. segments and symbolic links. The separator is
            // appended so that a sibling folder such as fonts2 does not count as inside fonts.
            String basePath = base.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the base folder.
            return false;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Static tables that translate indices into the branch numbers used by handleUrl. Each array
     * is sized from its source's value count, and every entry not assigned below stays 0.
     */
    public static final class LookupTables {
        public static final int[] actionMap;
        public static final int[] typeMap;
        public static final int[] mediaTypeMap;

        static {
            // actionMap is indexed by ActionCode.toIndex of an ExternalLinkType and fixes which
            // handleUrl case each type reaches. Values 6 to 11 have no case there and so take the
            // default branch.
            int[] iArr = new int[ExternalLinkType.allValues().length];
            iArr[5] = 1;
            iArr[1] = 2;
            iArr[8] = 3;
            iArr[9] = 4;
            iArr[10] = 5;
            iArr[4] = 6;
            iArr[0] = 7;
            iArr[3] = 8;
            iArr[2] = 9;
            iArr[6] = 10;
            iArr[7] = 11;
            actionMap = iArr;
            // typeMap holds 1 only at index 0, the one code that case 3 acts on.
            int[] iArr2 = new int[ActionCode.valuesFor(1).length];
            iArr2[0] = 1;
            typeMap = iArr2;
            // mediaTypeMap marks only ordinal 18, the single MediaType that case 4 sends to a
            // dedicated viewer package.
            int[] iArr3 = new int[MediaType.values().length];
            iArr3[18] = 1;
            mediaTypeMap = iArr3;
        }
    }
}
