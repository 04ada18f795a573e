/*
 * Turns download progress into WorkManager progress Data and a refreshed notification for a single
 * download. DownloadFileWork builds it with the file name, optional callback, work parameters,
 * base notification and helper, and passes it to the service factory. onProgress sends the same
 * lowered value to the callback, when there is one, and to the notification; onComplete only logs
 * the file name.
 */
package reporter2;

import android.util.Log;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import app.config.ProgressListener;
import app.notifications.LocalNotification;
import app.notifications.NotificationHelper;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

public final class DownloadProgressListener implements ProgressListener {
    public final LocalNotification $baseNotification;
    public final Function1<Data, Unit> $callback;
    public final String $fileName;
    public final NotificationHelper $notificationHelper;
    public final WorkerParameters $parameters;

    public DownloadProgressListener(String string, Function1<? super Data, Unit> function1, WorkerParameters workerParameters, LocalNotification localNotification, NotificationHelper notificationHelper) {
        this.$fileName = string;
        this.$callback = (Function1<Data, Unit>) function1;
        this.$parameters = workerParameters;
        this.$baseNotification = localNotification;
        this.$notificationHelper = notificationHelper;
    }

    @Override
    public void onComplete() {
        Log.i("DownloadFileWorker", "onAttachmentDownloadedFinished: " + this.$fileName);
    }

    @Override
    public void onProgress(int n2) {
        // Reported progress is kept 5 below the incoming value, but not below 0, so 100 becomes 95.
        // The worker sends the final 100 itself after the file is written.
        int n3 = Math.max(0, n2 - 5);
        Function1<Data, Unit> function1 = this.$callback;
        if (function1 != null) {
            // The Data mirrors the worker's input keys, so observers can match a progress update
            // to its source and destination.
            Pair[] pairs = new Pair[]{new Pair<>("SOURCE_URI", this.$parameters.getInputData().getString("SOURCE_URI")), new Pair<>("DESTINATION_FILENAME", this.$parameters.getInputData().getString("DESTINATION_FILENAME")), new Pair<>("DOWNLOAD_PROGRESS", Integer.valueOf(n3))};
            Data.Builder builder = new Data.Builder();
            int count = pairs.length;

            for(int index = 0; index < count; ++index) {
                Pair v = pairs[index];
                String key = (String)v.getFirst();
                Object value = v.getSecond();
                builder.put(key, value);
            }

            function1.invoke(builder.build());
        }

        // The notification is rebuilt from the base each time with the same lowered value, so it
        // shows exactly what the callback received.
        LocalNotification notification = LocalNotification.copy$default(this.$baseNotification, null, null, null, n3, 111);
        this.$notificationHelper.showNotification(notification);
    }
}
