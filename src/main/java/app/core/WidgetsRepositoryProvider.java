/*
 * Zero-argument factory that builds a WidgetsClient from three parts: the app component's
 * networkClient, the model's contentSource, and a WidgetFileCache on "widgets.js" in the cache
 * directory.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.config.RetrofitServiceFactory;

import java.io.File;

import app.util.AnalyticsUtils;

import widgets.WidgetsClient;
import widgets.WidgetFileCache;

public final class WidgetsRepositoryProvider extends Lambda implements Function0 {
    public final CoreApplicationModel this$0;

    public WidgetsRepositoryProvider(CoreApplicationModel coreApplicationModel) {
        super(0);
        this.this$0 = coreApplicationModel;
    }

    @Override
    public final Object invoke() {
        Context applicationContext = this.this$0.getContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        RetrofitServiceFactory retrofitServiceFactory = this.this$0.contentSource;
        Intrinsics.checkNotNullParameter(retrofitServiceFactory, "platformServices");
        // The app component is looked up from the application context on each invoke. A new
        // WidgetFileCache object is created each time, always for the same file path.
        return new WidgetsClient(AnalyticsUtils.getAppComponent(applicationContext).networkClient, retrofitServiceFactory, new WidgetFileCache(applicationContext, new File(applicationContext.getCacheDir(), "widgets.js")));
    }
}
