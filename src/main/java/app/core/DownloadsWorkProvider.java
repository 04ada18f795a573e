/*
 * Zero-argument function that, on each invoke, takes the application context from the captured
 * CoreApplicationModel and returns what e2.l_2 gives for the name "WORK_DOWNLOADS".
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DownloadsWorkProvider extends Lambda implements Function0 {
    public final CoreApplicationModel this$0;

    public DownloadsWorkProvider(CoreApplicationModel coreApplicationModel) {
        super(0);
        this.this$0 = coreApplicationModel;
    }

    @Override
    public final Object invoke() {
        return e2.l_2.c(this.this$0.getContext()).e("WORK_DOWNLOADS");
    }
}
