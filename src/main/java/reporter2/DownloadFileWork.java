/*
 * Runs one file download for FileDownloadWorker: it reads SOURCE_URI and DESTINATION_FILENAME from
 * the work input, builds an ImageApi client whose progress listener drives a notification and the
 * optional callback, and writes the response into the documents folder of the cache dir. create
 * copies the captured worker, parameters and callback into a new instance, and invoke runs
 * invokeSuspend on that copy at once. The outcome is Success with FILE_URI, Retry on a 5xx status,
 * or Failure with the source and file name, plus ERROR_CODE for HTTP errors. Progress, completion
 * and cancel calls all use the hash of the work id as the notification id.
 */
package reporter2;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.config.RetrofitServiceFactory;
import app.core.AppComponent;
import app.media.ImageApi;
import app.notifications.LocalNotification;
import app.notifications.NotificationHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ci.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.util.AnalyticsUtils;

import kotlin.Pair;
import kotlin.Unit;

import retrofit2.Response;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import okhttp3.ResponseBody;

@DebugMetadata(c = "com.renmetix.androidcore.engine.workers.DownloadFileWorker$doWork$2", f = "DownloadFileWorker.kt", l = {}, m = "invokeSuspend")
public final class DownloadFileWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkerParameters $parameters;
    public final Function1<Data, Unit> $progressCallback;
    public final FileDownloadWorker this$0;

    public DownloadFileWork(FileDownloadWorker downloadFileWorker, WorkerParameters workerParameters, Function1<? super Data, Unit> progressCallback, Continuation continuation) {
        super(2, continuation);
        this.this$0 = downloadFileWorker;
        this.$parameters = workerParameters;
        this.$progressCallback = (Function1<Data, Unit>) progressCallback;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new DownloadFileWork(this.this$0, this.$parameters, this.$progressCallback, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invokeSuspend has no suspension points, so invoke returns the final
        // ListenableWorker.Result directly.
        return ((DownloadFileWork)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        AppComponent appComponent = AnalyticsUtils.getAppComponent(this.this$0.applicationContext);
        // Without SOURCE_URI the whole download block is skipped and control falls through to the
        // Failure built at the end.
        String source = this.$parameters.getInputData().getString("SOURCE_URI");
        if (source != null) {
            WorkerParameters parameters = this.$parameters;
            FileDownloadWorker worker = this.this$0;
            Function1<Data, Unit> callback = this.$progressCallback;
            // name may be null: the notification then shows "null", and new File(directory, null)
            // throws inside the try below, which ends in Failure.
            String name = parameters.getInputData().getString("DESTINATION_FILENAME");
            // The notification id is derived from the work id, so later cancel calls can recompute
            // it without storing it.
            int notificationId = parameters.getId().hashCode();
            NotificationHelper notificationHelper = new NotificationHelper(worker.applicationContext);
            LocalNotification localnotification = new LocalNotification(Integer.valueOf(notificationId), "Downloading", String.valueOf(name));
            // The listener gets the same base notification and helper, so its progress updates
            // replace this notification and do not add new ones.
            DownloadProgressListener listener = new DownloadProgressListener(name, callback, parameters, localnotification, notificationHelper);
            RetrofitServiceFactory serviceFactory = RetrofitServiceFactory.Builder.create(appComponent.notifications, appComponent.dispatcher, appComponent.authStore, listener, false);
            String baseUrl = appComponent.networkClient.getConfiguration().baseUrl;
            Intrinsics.checkNotNull(baseUrl);
            ImageApi filedownloadApi = (ImageApi) serviceFactory.createService(ImageApi.class, baseUrl);
            Uri fileUri = Uri.parse(source);
            // The o4c_art value is read before the URI is rebuilt, so the token survives even
            // though the parameter is stripped from the URL.
            String token = fileUri != null ? fileUri.getQueryParameter("o4c_art") : null;
            if (token != null && fileUri != null) {
                // The token is passed to the request on its own, so it is removed from the URL
                ArrayList<Pair> queryParams = new ArrayList<>();
                for (String paramName : fileUri.getQueryParameterNames()) {
                    if (!"o4c_art".equals(paramName)) {
                        queryParams.add(new Pair<>(paramName, fileUri.getQueryParameter(paramName)));
                    }
                }
                // Example: for ?a=1&a=2&o4c_art=x the name set holds a and o4c_art,
                // getQueryParameter returns the first value, and the rebuilt query is ?a=1;
                // repeated parameters therefore keep only their first value.
                Map map = MapsKt.toMap((Iterable) queryParams);
                // clearQuery keeps scheme, host and path, and only the collected parameters are
                // appended again.
                Uri.Builder builder = fileUri.buildUpon().clearQuery();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                }
                fileUri = builder.build();
            }
            String fileUriString = fileUri.toString();
            String accept = "application/pdf";
            Response<ResponseBody> response;
            try {
                // The call runs synchronously on the worker thread. An IOException is rethrown
                // unchecked outside the later try block, so it escapes this method instead of
                // becoming a Failure result.
                response = filedownloadApi.streamImage(fileUriString, accept, token).execute();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            if (!response.raw().isSuccessful()) {
                Log.e("DownloadFileWorker", "Failed to download " + name + " : " + response.errorBody());
                int responseCode = response.raw().code();
                // Example: 503 cancels the progress notification and returns Retry for another
                // attempt; 404 shows an error notification and returns Failure; 498 only cancels
                // the notification before returning Failure.
                if (500 <= responseCode && responseCode < 600) {
                    new NotificationHelper(worker.applicationContext).cancelNotification(parameters.getId().hashCode());
                    return new ListenableWorker.Result.Retry();
                } else if (responseCode != 498) {
                    // The error notice is derived from the progress notification, so it reuses the
                    // same id and replaces it.
                    notificationHelper.showNotification(LocalNotification.copy$default(localnotification, "Download Error", "There was an error downloading " + name, null, 0, 89));
                } else {
                    NotificationHelper notificationHelper2 = new NotificationHelper(worker.applicationContext);
                    notificationHelper2.cancelNotification(parameters.getId().hashCode());
                }
                // Every non-retried HTTP error ends here, with the raw status code in ERROR_CODE.
                Pair[] errorPairs = new Pair[3];
                errorPairs[0] = new Pair<>("SOURCE_URI", parameters.getInputData().getString("SOURCE_URI"));
                errorPairs[1] = new Pair<>("DESTINATION_FILENAME", parameters.getInputData().getString("DESTINATION_FILENAME"));
                errorPairs[2] = new Pair<>("ERROR_CODE", Integer.valueOf(response.raw().code()));
                Data.Builder dataBuilder4 = new Data.Builder();
                for (Pair pair : errorPairs) {
                    String key4 = (String) pair.getFirst();
                    dataBuilder4.put(key4, pair.getSecond());
                }
                Data output3 = dataBuilder4.build();
                return new ListenableWorker.Result.Failure(output3);
            }
            // Read by the finally block: it stays false on every path except the Success return.
            boolean completed = false;
            try {
                ResponseBody responseBody = (ResponseBody) response.body();
                // If the body is null, the try ends without returning, the finally cancels the
                // notification, and execution reaches the generic Failure at the end.
                if (responseBody != null) {
                    File directory = new File(worker.applicationContext.getCacheDir(), "documents");
                    // The result of mkdir is not checked; if the directory cannot be made, the
                    // write below throws and the catch returns Failure.
                    if (!directory.exists()) {
                        directory.mkdir();
                    }
                    File stout = new File(directory, name);
                    // Rejects names that resolve outside the documents folder. Example:
                    // "../prefs.xml" resolves into the cache dir itself and throws. An empty name
                    // resolves to the folder with no trailing separator, so it is rejected too.
                    if (!stout.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator)) {
                        throw new IllegalArgumentException("Invalid destination file name: " + name);
                    }
                    AnalyticsUtils.writeToFile(stout, responseBody.byteStream());
                    // The final 100 is sent here because the progress listener never reports more
                    // than 95.
                    if (callback != null) {
                        Pair[] progressPairs = new Pair[3];
                        progressPairs[0] = new Pair<>("SOURCE_URI", parameters.getInputData().getString("SOURCE_URI"));
                        progressPairs[1] = new Pair<>("DESTINATION_FILENAME", parameters.getInputData().getString("DESTINATION_FILENAME"));
                        progressPairs[2] = new Pair<>("DOWNLOAD_PROGRESS", Integer.valueOf(100));
                        Data.Builder dataBuilder = new Data.Builder();
                        for (Pair pair : progressPairs) {
                            String key = (String) pair.getFirst();
                            dataBuilder.put(key, pair.getSecond());
                        }
                        callback.invoke(dataBuilder.build());
                    }
                    // Progress is set to 100 on the shared notification before it is replaced by
                    // the completion notice below.
                    notificationHelper.showNotification(LocalNotification.copy$default(localnotification, null, null, null, 100, 111));
                    // The authority is the package name plus .fileprovider and must match a
                    // declared FileProvider whose paths cover the documents folder; otherwise
                    // getUriForFile throws, and the catch turns that into Failure.
                    Uri uri = FileProvider.getUriForFile(worker.applicationContext, worker.applicationContext.getPackageName() + ".fileprovider", stout);
                    Intent fileIntent = new Intent("android.intent.action.VIEW");
                    // The MIME type comes from the content resolver for the provider URI and can
                    // be null, in which case the intent carries only the URI.
                    fileIntent.setDataAndType(uri, worker.applicationContext.getContentResolver().getType(uri));
                    fileIntent.addFlags(1);
                    PendingIntent pendingIntent = PendingIntent.getActivity(worker.applicationContext, 0, fileIntent, 201326592);
                    // The completion notice carries the view intent, so tapping it opens the
                    // downloaded file.
                    notificationHelper.showNotification(LocalNotification.copy$default(localnotification, "Download completed", String.valueOf(name), pendingIntent, 0, 65));
                    Pair[] resultPairs = new Pair[3];
                    resultPairs[0] = new Pair<>("SOURCE_URI", parameters.getInputData().getString("SOURCE_URI"));
                    resultPairs[1] = new Pair<>("DESTINATION_FILENAME", parameters.getInputData().getString("DESTINATION_FILENAME"));
                    resultPairs[2] = new Pair<>("FILE_URI", uri.toString());
                    Data.Builder dataBuilder2 = new Data.Builder();
                    for (Pair pair : resultPairs) {
                        String key2 = (String) pair.getFirst();
                        dataBuilder2.put(key2, pair.getSecond());
                    }
                    Data output = dataBuilder2.build();
                    // Set just before returning so the finally block leaves the completion
                    // notification in place.
                    completed = true;
                    return new ListenableWorker.Result.Success(output);
                }
            }
            catch (Throwable e2) {
                Log.e("DownloadFileWorker", "Error writing file", e2);
                Pair[] failurePairs = new Pair[2];
                failurePairs[0] = new Pair<>("SOURCE_URI", parameters.getInputData().getString("SOURCE_URI"));
                failurePairs[1] = new Pair<>("DESTINATION_FILENAME", parameters.getInputData().getString("DESTINATION_FILENAME"));
                Data.Builder dataBuilder3 = new Data.Builder();
                for (Pair pair : failurePairs) {
                    String key3 = (String) pair.getFirst();
                    dataBuilder3.put(key3, pair.getSecond());
                }
                Data output2 = dataBuilder3.build();
                return new ListenableWorker.Result.Failure(output2);
            }
            finally {
                // This runs on every exit from the try block. The notification with this id is
                // cancelled unless the completion notice was shown.
                if (!completed) {
                    new NotificationHelper(worker.applicationContext).cancelNotification(parameters.getId().hashCode());
                }
            }
        }
        // Reached when SOURCE_URI is missing or the response body was null; in both cases the
        // output has no error code.
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("SOURCE_URI", this.$parameters.getInputData().getString("SOURCE_URI"));
        pairs[1] = new Pair<>("DESTINATION_FILENAME", this.$parameters.getInputData().getString("DESTINATION_FILENAME"));
        Data.Builder dataBuilder5 = new Data.Builder();
        for (Pair pair : pairs) {
            String key5 = (String) pair.getFirst();
            dataBuilder5.put(key5, pair.getSecond());
        }
        Data output4 = dataBuilder5.build();
        return new ListenableWorker.Result.Failure(output4);
    }
}
