/*
 * Click handler for the button row of AppPreferencesTable. On every click it enqueues the
 * article-image download with true as the second argument and a CONNECTED network requirement,
 * whatever the switches show. willDisappear, by contrast, passes false.
 */
package app.table;

import android.view.View;

import androidx.work.NetworkType;

import reporter2.ArticleImagesDownloadWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadButtonHandler extends FunctionReferenceImpl implements Function1 {
    public DownloadButtonHandler(Object obj) {
        super(1, obj, AppPreferencesTable.class, "onButtonClick", "onButtonClick(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "p0");
        ArticleImagesDownloadWorker.ArticleImagesDownloadScheduler.INSTANCE.enqueue(((AppPreferencesTable) this.receiver).context.services.app.context, true, NetworkType.CONNECTED);
        return Unit.INSTANCE;
    }
}
